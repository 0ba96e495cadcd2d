/*
 * Plain data holder for one store's business and audit fields. It has only public fields and no
 * methods, and it is Serializable so an instance can be passed as a whole.
 */
package com.torrivia.entity.store;

import java.io.Serializable;

public class StoreDetailBean implements Serializable {

    public String id;
    public String storeName;
    public String customerCertExpiry;
    public String customerCertExpiryEnd;
    public String headSculpture;
    public String creator;
    public String modifier;
    public String createdTime;
    public String modifiedTime;
    public String businessName;
    public String businessAddress;
    public String businessCertNo;
    public String businessUrl;
    public String createUid;
    public String storeTypeId;
    public String tenantId;
    /**
     * The only non-string field; when it is never set, it keeps the int default of 0.
     */
    public int deleted;
}
