/*
 * Holds one list entry as a flat set of text and int fields, with plain getters and setters and no
 * other logic. Fields for several kinds of content sit side by side, and nothing here requires any
 * of them to be set, so any may be null. getItemType passes the type field to the MultiItemEntity
 * contract of the BaseRecyclerViewAdapterHelper library, whose multi-item adapters use it to pick
 * a view type per row. Serializable lets whole instances be written out by Java serialization.
 */
package com.pridalix.wfus.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Collect implements Serializable, MultiItemEntity {
    /**
     * Three int codes, 1 to 3; nothing in this class checks type, infoType or newsType against
     * them, so any int is stored as given.
     */
    public static final int MODULE = 1;
    public static final int COMMUNITY = 2;
    public static final int NEWS = 3;

    /**
     * infoType is kept apart from type: getItemType reads type only, so changing infoType alone
     * leaves the row's view type as it was.
     */
    private int infoType;
    private String title;
    private String icon;
    /**
     * The amount is kept as text, so no rounding or number format is applied here.
     */
    private String money;
    private String halfwayChineseText;
    private String sectionTimeText;
    /**
     * The if-prefixed flags are Strings, not booleans; no parsing happens here, so callers must
     * compare the text themselves and allow for null.
     */
    private String ifInvalidation;
    private String workWayText;
    private String address;
    private String ifAuthentication;
    private String ifTop;
    private String citiesIdChineseText;
    private String belongId;
    private String id;
    private String modulesCode;
    /**
     * type defaults to 0 until setType runs, and 0 lies outside the 1 to 3 codes above.
     */
    private int type;
    private String description;
    private String publishUserNickname;
    private String commentNum;
    private int newsType;
    private String publishUserHead;
    private String newsSource;

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getPublishUserHead() {
        return publishUserHead;
    }

    public void setPublishUserHead(String publishUserHead) {
        this.publishUserHead = publishUserHead;
    }

    public String getDescription() {
        return description;
    }

    public String getPublishUserNickname() {
        return publishUserNickname;
    }

    public void setPublishUserNickname(String publishUserNickname) {
        this.publishUserNickname = publishUserNickname;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHalfwayChineseText() {
        return halfwayChineseText;
    }

    public void setHalfwayChineseText(String halfwayChineseText) {
        this.halfwayChineseText = halfwayChineseText;
    }

    public String getSectionTimeText() {
        return sectionTimeText;
    }

    public void setSectionTimeText(String sectionTimeText) {
        this.sectionTimeText = sectionTimeText;
    }

    public String getIfInvalidation() {
        return ifInvalidation;
    }

    public void setIfInvalidation(String ifInvalidation) {
        this.ifInvalidation = ifInvalidation;
    }

    public String getWorkWayText() {
        return workWayText;
    }

    public void setWorkWayText(String workWayText) {
        this.workWayText = workWayText;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIfAuthentication() {
        return ifAuthentication;
    }

    public void setIfAuthentication(String ifAuthentication) {
        this.ifAuthentication = ifAuthentication;
    }

    /**
     * This accessor pair is named modualsId but reads and writes the modulesCode field, so code
     * must use these names to reach that value.
     */
    public String getModualsId() {
        return modulesCode;
    }

    public void setModualsId(String modulesCode) {
        this.modulesCode = modulesCode;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCitiesIdChineseText() {
        return citiesIdChineseText;
    }

    public void setCitiesIdChineseText(String citiesIdChineseText) {
        this.citiesIdChineseText = citiesIdChineseText;
    }

    public String getBelongId() {
        return belongId;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfTop() {
        return ifTop;
    }

    public void setIfTop(String ifTop) {
        this.ifTop = ifTop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns type, so an adapter keyed on item type follows whatever setType last stored, 0 if it
     * was never called.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
