/*
 * Carries one event's data: a string that the key-based constructors fill with their key, plus
 * optional list positions, picture, file and option lists, an encoded image, an agent id, an alias
 * and one of two sale detail objects. Each constructor sets only its own subset. Every field it
 * skips keeps Java's default of null, 0 or false until a setter changes it. A reader must
 * therefore know which constructor built an instance before a getter's result means anything.
 * Lists and detail objects are stored by reference, so later changes to the caller's objects show
 * through.
 */
package com.torrivia.entity;

import java.util.List;

public class MessageEvent {


    /**
     * Holds either free text or, for the four constructors that take a key, that key, so
     * getMessage is how a receiver reads the key.
     */
    private String message;

    /**
     * position and childPosition default to 0 when a constructor skips them, and that cannot be
     * told apart from a real first index.
     */
    private int position;
    private int childPosition;
    private int type;
    private List<String> picBeanList;
    private List<UploadFileBean> fileBeanList;
    private String filesUrl;
    /**
     * Because the field is named isEdit, its accessors are isEdit() and setEdit(boolean).
     */
    private boolean isEdit;
    private String base64Image;
    private String agentId;
    private String alias;


    private SaleDetailBean saleDetailBean;
    private SalesDetailBean detailBean;
    private List<EnumBean> enumBeanList;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAlias() {
        return alias;
    }

    public String getBase64Image() {
        return base64Image;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public SalesDetailBean getDetailBean() {
        return detailBean;
    }

    public List<EnumBean> getEnumBeanList() {
        return enumBeanList;
    }

    public List<UploadFileBean> getFileBeanList() {
        return fileBeanList;
    }

    public String getFilesUrl() {
        return filesUrl;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getPicBeanList() {
        return picBeanList;
    }

    public int getPosition() {
        return position;
    }

    public SaleDetailBean getSaleDetailBean() {
        return saleDetailBean;
    }

    public int getType() {
        return type;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public void setDetailBean(SalesDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setEnumBeanList(List<EnumBean> enumBeanList) {
        this.enumBeanList = enumBeanList;
    }

    public void setFileBeanList(List<UploadFileBean> fileBeanList) {
        this.fileBeanList = fileBeanList;
    }

    public void setFilesUrl(String filesUrl) {
        this.filesUrl = filesUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPicBeanList(List<String> picBeanList) {
        this.picBeanList = picBeanList;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSaleDetailBean(SaleDetailBean saleDetailBean) {
        this.saleDetailBean = saleDetailBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MessageEvent(String message, boolean edit) {
        this.message = message;
        isEdit = edit;
    }

    /**
     * A bare null second argument matches this overload and both detail-bean overloads, so Java
     * rejects the call as ambiguous; cast the null to the type you want.
     */
    public MessageEvent(String message, String alias) {
        this.message = message;
        this.alias = alias;
    }

    public MessageEvent(String message, int type, String base64Image, String agentId) {
        this.message = message;
        this.type = type;
        this.base64Image = base64Image;
        this.agentId = agentId;
    }

    public MessageEvent(String message, SalesDetailBean detailBean) {
        this.message = message;
        this.detailBean = detailBean;
    }

    public MessageEvent(String message, SaleDetailBean saleDetailBean) {
        this.message = message;
        this.saleDetailBean = saleDetailBean;
    }

    public MessageEvent(List<EnumBean> enumBeanList, int position, int childPosition, String key) {
        this.enumBeanList = enumBeanList;
        this.position = position;
        this.childPosition = childPosition;
        this.message = key;
    }

    /**
     * The file list comes first and the key second here, while the picture overload below takes
     * the key first and the list fourth.
     */
    public MessageEvent(List<UploadFileBean> fileBeanList, String key, int position, int childPosition, String filesUrl) {
        this.fileBeanList = fileBeanList;
        this.position = position;
        this.childPosition = childPosition;
        this.message = key;
        this.filesUrl = filesUrl;
    }

    public MessageEvent(String key, int position, int childPosition, List<String> picBeanList, String filesUrl) {
        this.picBeanList = picBeanList;
        this.position = position;
        this.childPosition = childPosition;
        this.message = key;
        this.filesUrl = filesUrl;
    }

    /**
     * Sets only the key and the two indices; all lists, detail objects and filesUrl stay null.
     */
    public MessageEvent(String key, int position, int childPosition) {
        this.position = position;
        this.childPosition = childPosition;
        this.message = key;
    }
}
