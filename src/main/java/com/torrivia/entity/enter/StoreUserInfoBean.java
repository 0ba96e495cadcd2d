/*
 * Holds a store user's profile and review state as public fields, Serializable so the object can
 * be passed whole.
 */
package com.torrivia.entity.enter;

import java.io.Serializable;

public class StoreUserInfoBean implements Serializable {

    public String head;
    public String mobile;
    public String realName;
    /**
     * roleId and storeTypeId are ints here, while CompanyEnterBean stores them as Strings, so
     * values must be converted between the two.
     */
    public int roleId;
    public String roleName;
    public int status;
    public String statusContent;
    public String statusText;
    public String storeId;
    public String storeName;
    public int storeTypeId;
    public String type;

    /*企业用户用到的*/
    public String businessAddress;
    /**
     * These fields use the same names as those in CompanyEnterBean, but here all are public and
     * none is set by a constructor.
     */
    public String businessCertNo;
    public String businessName;
    public String businessUrl;
    public String corprateCertExpiry;
    public String corprateCertExpiryEnd;
    public String corprateCertNo;
    public String customerCertExpiry;
    public String customerCertExpiryEnd;
    public String idCard;
    public String idCardHead;
    public String storeTypeName;
}
