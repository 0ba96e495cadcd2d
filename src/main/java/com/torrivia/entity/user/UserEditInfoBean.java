/*
 * Editable user profile data kept as private strings.
 */
package com.torrivia.entity.user;

/**
 * All eleven fields are Strings reached through get/set pairs. Each setter stores its argument as
 * given, with no checks, so null and empty values are kept unchanged.
 */
public class UserEditInfoBean {

    private String businessAddress;
    private String businessName;
    private String businessUrl;
    private String head;
    private String headSculpture;
    private String idCard;
    private String idCardHead;
    private String nickname;
    /**
     * roleId and roleName are stored separately, and nothing here keeps the two consistent with
     * each other.
     */
    private String roleId;
    private String roleName;
    /**
     * storeId is only a string reference here; the store's own details live in StoreDetailBean.
     */
    private String storeId;

    /**
     * The accessors below follow the field order, one getter then one setter for each field.
     */
    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getHeadSculpture() {
        return headSculpture;
    }

    public void setHeadSculpture(String headSculpture) {
        this.headSculpture = headSculpture;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardHead() {
        return idCardHead;
    }

    public void setIdCardHead(String idCardHead) {
        this.idCardHead = idCardHead;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
