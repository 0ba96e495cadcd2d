/*
 * Holds an ID-card OCR result: the recognised personal fields, face and card-region geometry, the
 * fake-check flag, status and image urls. The two date getters return display text: empty stays
 * empty, dashed text is kept, and compact text gains dashes, with an end date of 长期 passed
 * through.
 */
package com.torrivia.entity.oss;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class OcrIDBaseResponse<T> implements Serializable {

    public FaceRectDTO face_rect;
    public List<CardRegionDTO> card_region;
    public List<FaceRectVerticesDTO> face_rect_vertices;

    public String nationality;
    public String birth;
    public String config_str;
    public String address;
    public String issue;
    /**
     * Both dates start as the empty string, so an unset field makes its getter return empty;
     * TextUtils.isEmpty also covers a field assigned null.
     */
    public String end_date = "";
    public String start_date = "";
    public String sex;
    public String name;
    public String num;
    public String faceUrl; // 人像图片url
    public String backUrl; // 反面图片url
    public Integer angle;
    public String message;
    public boolean success;
    public Boolean is_fake;
    public String request_id;

    public String getEnd_date() {
        if(TextUtils.isEmpty(end_date)){
            return "";
        }
        // An exact match only; unlike OcrBaseResponse.getValid_period, a year of 2999 or text
        // merely containing 长期 gets no special case and falls to the dash or insert branches.
        if (end_date.equals("长期")) {
            return "长期";
        } else {
            if (end_date.contains("-")) {
                return end_date;
            } else {
                // yyyyMMdd -> yyyy-MM-dd
                StringBuffer sb = new StringBuffer(end_date);
                // Offset 7 counts the dash added at 4: 20301231 becomes 2030-1231, then
                // 2030-12-31; undashed text shorter than six characters makes an insert throw
                // StringIndexOutOfBoundsException.
                sb.insert(4, "-");
                sb.insert(7, "-");
                return sb.toString();
            }
        }
    }

    public String getStart_date() {
        if(TextUtils.isEmpty(start_date)){
            return "";
        }
        // start_date has no 长期 case; any value containing a dash is returned unchanged.
        if (start_date.contains("-")) {
            return start_date;
        } else {
            // yyyyMMdd -> yyyy-MM-dd
            StringBuffer sb = new StringBuffer(start_date);
            sb.insert(4, "-");
            sb.insert(7, "-");
            return sb.toString();
        }
    }

    /**
     * The face is given as a centre, a size and a rotation angle, while face_rect_vertices and
     * card_region are lists of x, y points.
     */
    public static class FaceRectDTO {

        public CenterDTO center;
        public SizeDTO size;
        public Integer angle;

        public static class CenterDTO {

            public Integer x;
            public Integer y;
        }

        public static class SizeDTO {

            public Integer width;
            public Integer height;
        }
    }

    public static class FaceRectVerticesDTO {

        public Integer x;
        public Integer y;
    }

    public static class CardRegionDTO {

        public Integer x;
        public Integer y;
    }
}
