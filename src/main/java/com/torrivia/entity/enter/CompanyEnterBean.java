/*
 * Collects the fields of a settlement application and offers two constructors for two submission
 * shapes. The nine-argument one sets the certificate, identity, roleId and storeId fields and
 * leaves the business fields, customer certificate dates, storeName and storeTypeId null. The
 * sixteen-argument one sets every field except storeId. Setters let callers change any field after
 * construction, and getters return values as stored.
 */
package com.torrivia.entity.enter;

//企业用户入驻提交参数
public class CompanyEnterBean {

    /**
     * Each field is a String, dates included, so no format is enforced and nothing checks that an
     * End date falls after its start.
     */
    private String businessAddress;
    private String businessCertNo;
    private String businessName;
    private String businessUrl;
    private String corprateCertExpiry;
    private String corprateCertExpiryEnd;
    private String corprateCertNo;
    private String customerCertExpiry;
    private String customerCertExpiryEnd;
    private String head;
    private String idCard;
    private String idCardHead;
    private String realName;
    private String roleId = null;//个人 46 企业 45
    private String storeName;
    /**
     * The explicit null matches Java's default, so storeTypeId and storeId stay null unless a
     * constructor or setter assigns them.
     */
    private String storeTypeId = null;
    private String storeId = null;

    /**
     * All nine parameters are Strings, so two swapped arguments still compile and land in the
     * wrong fields; pass them in the declared order. storeId is set only here, never by the other
     * constructor.
     */
    public CompanyEnterBean(String corprateCertExpiry, String corprateCertExpiryEnd, String corprateCertNo, String head,
                            String idCard, String idCardHead, String realName, String roleId,
                            String storeId) {
        this.corprateCertExpiry = corprateCertExpiry;
        this.corprateCertExpiryEnd = corprateCertExpiryEnd;
        this.corprateCertNo = corprateCertNo;
        this.head = head;
        this.idCard = idCard;
        this.idCardHead = idCardHead;
        this.realName = realName;
        this.roleId = roleId;
        this.storeId = storeId;
    }

    /**
     * Takes all sixteen parameters as Strings in declared order, so a swapped pair compiles
     * silently. storeName and storeTypeId are set only here, and storeId is left null. Because
     * there is no no-argument constructor, instances can only be built through one of these two.
     */
    public CompanyEnterBean(String businessAddress, String businessCertNo, String businessName,
                            String businessUrl, String corprateCertExpiry, String corprateCertExpiryEnd,
                            String corprateCertNo, String customerCertExpiry, String customerCertExpiryEnd,
                            String head, String idCard, String idCardHead, String realName, String roleId,
                            String storeName, String storeTypeId) {
        this.businessAddress = businessAddress;
        this.businessCertNo = businessCertNo;
        this.businessName = businessName;
        this.businessUrl = businessUrl;
        this.corprateCertExpiry = corprateCertExpiry;
        this.corprateCertExpiryEnd = corprateCertExpiryEnd;
        this.corprateCertNo = corprateCertNo;
        this.customerCertExpiry = customerCertExpiry;
        this.customerCertExpiryEnd = customerCertExpiryEnd;
        this.head = head;
        this.idCard = idCard;
        this.idCardHead = idCardHead;
        this.realName = realName;
        this.roleId = roleId;
        this.storeName = storeName;
        this.storeTypeId = storeTypeId;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getBusinessCertNo() {
        return businessCertNo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public String getCorprateCertExpiry() {
        return corprateCertExpiry;
    }

    public String getCorprateCertExpiryEnd() {
        return corprateCertExpiryEnd;
    }

    public String getCorprateCertNo() {
        return corprateCertNo;
    }

    public String getCustomerCertExpiry() {
        return customerCertExpiry;
    }

    public String getCustomerCertExpiryEnd() {
        return customerCertExpiryEnd;
    }

    public String getHead() {
        return head;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardHead() {
        return idCardHead;
    }

    public String getRealName() {
        return realName;
    }

    public String getRoleId() {
        return roleId;
    }

    /**
     * Returns null for an object built with the sixteen-argument constructor unless setStoreId was
     * called.
     */
    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * Returns null for an object built with the nine-argument constructor unless setStoreTypeId
     * was called.
     */
    public String getStoreTypeId() {
        return storeTypeId;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public void setBusinessCertNo(String businessCertNo) {
        this.businessCertNo = businessCertNo;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public void setCorprateCertExpiry(String corprateCertExpiry) {
        this.corprateCertExpiry = corprateCertExpiry;
    }

    public void setCorprateCertExpiryEnd(String corprateCertExpiryEnd) {
        this.corprateCertExpiryEnd = corprateCertExpiryEnd;
    }

    public void setCorprateCertNo(String corprateCertNo) {
        this.corprateCertNo = corprateCertNo;
    }

    public void setCustomerCertExpiry(String customerCertExpiry) {
        this.customerCertExpiry = customerCertExpiry;
    }

    public void setCustomerCertExpiryEnd(String customerCertExpiryEnd) {
        this.customerCertExpiryEnd = customerCertExpiryEnd;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardHead(String idCardHead) {
        this.idCardHead = idCardHead;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreTypeId(String storeTypeId) {
        this.storeTypeId = storeTypeId;
    }
}
