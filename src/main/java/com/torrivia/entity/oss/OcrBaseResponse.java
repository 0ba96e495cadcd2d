/*
 * Holds an OCR response for a document together with the call's code, message, request id and
 * image url, reusing the box types nested in OcrBean. Two getters turn date text into display
 * form: compact dates gain dashes, and unlimited validity collapses to 长期.
 */
package com.torrivia.entity.oss;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class OcrBaseResponse<T> implements Serializable{
    public String name;
    public String person;
    public String captial;
    public String address;
    public String type;
    public String business;
    public String reg_num;
    public String establish_date;
    public String valid_period;
    public Boolean is_gray;
    public List<OcrBean.StampsDTO> stamps;
    public OcrBean.TitleDTO title;
    public String config_str;
    public OcrBean.StampDTO stamp;
    public String capital;
    public OcrBean.EmblemDTO emblem;
    public OcrBean.QrcodeDTO qrcode;
    public Integer angle;
    public int code;
    public String message;
    public String request_id;
    public boolean success;
    public String url;

    public String getEstablish_date() {
        // Null or empty input yields an empty string, so the getter never returns null.
        if (TextUtils.isEmpty(establish_date)) {
            return "";
        }
        if (establish_date.contains("-")) {
            return establish_date;
        } else {
            // yyyyMMdd -> yyyy-MM-dd
            StringBuffer sb = new StringBuffer(establish_date);
            // The second offset is 7, not 6, because the first insert already lengthened the text:
            // 20190315 becomes 2019-0315, then 2019-03-15. Undashed input shorter than six
            // characters makes an insert throw StringIndexOutOfBoundsException.
            sb.insert(4, "-");
            sb.insert(7, "-");
            return sb.toString();
        }
    }

    public String getValid_period() {
        if (TextUtils.isEmpty(valid_period)) {
            return "";
        }
        // a year of 2999 stands for an unlimited validity
        if (valid_period.contains("2999") || valid_period.contains("长期")) {
            return "长期";
        } else if (valid_period.contains("-")) {
            return valid_period;
        } else {
            // yyyyMMdd -> yyyy-MM-dd
            StringBuffer sb = new StringBuffer(valid_period);
            sb.insert(4, "-");
            sb.insert(7, "-");
            return sb.toString();
        }

    }
}
