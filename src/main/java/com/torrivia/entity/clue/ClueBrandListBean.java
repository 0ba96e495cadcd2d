/*
 * Holds one brand record as a mutable bean: every field is private and is reached only through a
 * plain getter and setter pair. No accessor checks, converts or copies anything, so each value is
 * stored and returned exactly as given.
 */
package com.torrivia.entity.clue;

public class ClueBrandListBean {

    /**
     * createdTime and modifiedTime are primitive longs, so they default to 0 when never set, and a
     * 0 cannot be told apart from an unset time.
     */
    private long createdTime;
    private String creator;
    /**
     * deleted is kept as an int rather than a boolean and defaults to 0; any int passes through
     * the setter unchecked.
     */
    private int deleted;
    private String hideType;
    private String id;
    private String letters;
    private String logo;
    private long modifiedTime;
    private String modifier;
    private String name;
    private String py;
    /**
     * version defaults to 0 when the source supplies no value.
     */
    private int version;
    private String zjId;

    public long getCreatedTime() {
        return createdTime;
    }

    public String getCreator() {
        return creator;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getHideType() {
        return hideType;
    }

    public String getId() {
        return id;
    }

    public String getLetters() {
        return letters;
    }

    public String getLogo() {
        return logo;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public String getModifier() {
        return modifier;
    }

    public String getName() {
        return name;
    }

    public String getPy() {
        return py;
    }

    public int getVersion() {
        return version;
    }

    public String getZjId() {
        return zjId;
    }

    /**
     * Setters accept any value, null included, and overwrite the field with no side effects.
     */
    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setHideType(String hideType) {
        this.hideType = hideType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setZjId(String zjId) {
        this.zjId = zjId;
    }
}
