/*
 * Describes one car-seeking request in detail. It implements Serializable so it can be passed
 * whole, together with its nested quote entries and a list of summaries of the same type.
 */
package com.torrivia.entity.clue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeekCarDetailBean implements Serializable {

    public String id;
    public String brandId;
    public String brand;
    public String seriesId;
    public String series;
    public String modelId;
    public String model;
    public String province;
    public String provinceId;
    public String city;
    public String cityId;
    public String carOuterColor;
    public String carInnerColor;
    /**
     * officialPrice is a long here, while FindCarListBean keeps the same field as a String.
     */
    public long officialPrice;
    public String userName;
    public String createdTime;
    public int isUrgent;
    public String userImg;
    public String productId;
    public String remark;

    //满座 1满座
    public int isClosed;
    /**
     * quoteNum is a String here but an int in FindCarListBean, so a value copied between the two
     * must be converted.
     */
    public String quoteNum;
    public String storeName;
    public String mobile;
    public String mobileSensitive;
    public String uid;

    public String effectiveDate;
    public String effectiveStartTime;

    public boolean isMyself;//供应商只能看自己的报价信息
    public boolean isSelfPush;//供应商自己推送的
    public boolean selfPush;//只能看自己的报价信息

    public boolean isQuote;//列表点击报价设置的值，详情不回来
    public String quoteId;//供应商自己的报价信息详情返回
    public String region;

    /**
     * Starts as an empty list, so callers can iterate it without a null check unless it is
     * replaced with null; quotesList, by contrast, starts null.
     */
    public List<SeekCarDetailBean> findCarQuoteIntroVoList = new ArrayList<>();
    public List<QuotesListBean> quotesList;//报价列表，供应商自己的没有

    //是否打开详情 不回来，方便显示mobileSensitive+mobile
    public boolean showDetail;

    /**
     * Declared as a non-static inner class, so each instance holds a reference to an enclosing
     * SeekCarDetailBean and can only be created through one. Serializing an instance therefore
     * also serializes that outer object.
     */
    public class QuotesListBean implements Serializable {
        public String storeName;
        public String createdTimeStr;

        public String quoteId;//供应商自己的详情返回也会有
        /**
         * The long createdTime sits alongside the display string createdTimeStr.
         */
        public long createdTime;//报价时间用于排序

        //是否打开详情 不回来
        public boolean showDetail;
    }
}
