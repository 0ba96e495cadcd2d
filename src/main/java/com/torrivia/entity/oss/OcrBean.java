/*
 * Holds a parsed OCR result for a document: recognised text fields, the status code, request id
 * and success flag, and bounding boxes for detected regions such as title, stamps, emblem and QR
 * code.
 */
package com.torrivia.entity.oss;

import java.util.List;

public class OcrBean {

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
    /**
     * stamps holds every detected stamp box, while stamp holds a single one.
     */
    public List<StampsDTO> stamps;
    public TitleDTO title;
    public String config_str;
    public StampDTO stamp;
    public String capital;
    public EmblemDTO emblem;
    public QrcodeDTO qrcode;
    public Integer angle;
    public int code;
    public String request_id;
    public Boolean success;

    /**
     * Each nested box class has the same four Integer fields, left, top, width and height, boxed
     * so an absent value stays null; they are separate types, and OcrBaseResponse reuses them for
     * its own fields.
     */
    public static class TitleDTO {

        public Integer left;
        public Integer top;
        public Integer width;
        public Integer height;
    }

    public static class QrcodeDTO {

        public Integer left;
        public Integer top;
        public Integer width;
        public Integer height;
    }

    public static class EmblemDTO {

        public Integer left;
        public Integer top;
        public Integer width;
        public Integer height;
    }

    public static class StampsDTO {

        public Integer left;
        public Integer top;
        public Integer width;
        public Integer height;
    }

    public static class StampDTO {

        public Integer left;
        public Integer top;
        public Integer width;
        public Integer height;
    }
}
