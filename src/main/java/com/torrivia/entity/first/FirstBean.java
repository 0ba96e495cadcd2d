/*
 * Gathers the data for one home page: a store name, a paged list of cars, a statistics block and
 * two lists.
 */
package com.torrivia.entity.first;

import com.torrivia.entity.ListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FirstBean implements Serializable {

    public String storeName;
    /**
     * carSourceVOPage and storeStatisticDataVO start null, unlike the two lists below.
     */
    public ListBean<FirstCarBean> carSourceVOPage;
    public FirstNumBean storeStatisticDataVO;


    /**
     * Both lists start empty, so iteration needs no null check unless a null replaces them.
     */
    public List<FirstBrandBean> browseBrandVOList = new ArrayList<>();//浏览最多的品牌数据
    public List<FirstFactoryBean> hostFactoryVOList = new ArrayList<>();//主营厂商
}
