/*
 * Holds one published listing as a serializable bean: mostly string fields for ids, titles, texts
 * and times, two ints for view counts and visibility, and three booleans. The only constructor
 * fills seven string fields at once, and every other field stays null, 0 or false until its setter
 * runs. modulesCode is reachable both through its own accessors and through
 * getModualsId/setModualsId, so writes through either pair land in the same field. Every method
 * other than the constructor reads or writes one field.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

public class Publish implements Serializable {
    private String address;
    private String belongId;
    private String icon;
    private String id;
    private String money;
    //类型
    private String modulesCode;
    private String modulesName;
    private String type;
    private String title;
    /**
     * ifTop is text here, while SearchDetail keeps its own ifTop as a boolean, so values cannot
     * pass between the two classes without conversion.
     */
    private String ifTop ;
    private String publishTitle ;
    private String citiesId ;
    private String citiesIdChineseText ;
    private String citiesIdEnglishText;
    private String workWayText ; //求职类型
    private String ifAuthentication ;//是否已实名认证
    private String sectionTimeText ;
    private String halfwayChineseText;
    /**
     * viewsNum is a String while yesterdayViewsNum below is an int. Comparing or summing them
     * means parsing this one first, and the caller must handle a null or non-numeric viewsNum.
     */
    private String viewsNum ;
    private int yesterdayViewsNum ;
    //可见性
    private int visibility ;
    private String publishEndTime ;
    private String topEndTime ;
    /**
     * Stored as text and set independently of publishEndTime; nothing here computes the days from
     * the end time.
     */
    private String publishEndDays ;
    private String publishEndTimeText ;
    private String flag  ;
    //是否允许刷新
    private String isRefresh ;
    //置顶倒计时、发布结束倒计时
    private String topEndTimeText ;

    private String refreshTimeText  ;
    /**
     * These three booleans default to false. Their setters drop the is prefix; for example,
     * setNew(true) makes isNew() return true.
     */
    private boolean isFree  ;
    private boolean isBroker  ;
    private boolean isNew  ;

    /**
     * The parameter order differs from the field order: modulesCode, icon, belongId, description,
     * type, title, modulesName. All seven are Strings, so swapping two arguments, such as type and
     * title, still compiles and silently stores each value in the other's field. No other
     * constructor is declared, so code cannot create one without these seven values.
     */
    public Publish(String modulesCode, String icon, String belongId, String description, String type, String title, String modulesName) {
        this.modulesCode = modulesCode;
        this.icon = icon;
        this.belongId = belongId;
        this.description = description;
        this.type = type;
        this.title = title;
        this.modulesName = modulesName;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getRefreshTimeText() {
        return refreshTimeText;
    }

    public void setRefreshTimeText(String refreshTimeText) {
        this.refreshTimeText = refreshTimeText;
    }

    public boolean isBroker() {
        return isBroker;
    }

    public void setBroker(boolean broker) {
        isBroker = broker;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public String getModulesName() {
        return modulesName;
    }

    public void setModulesName(String modulesName) {
        this.modulesName = modulesName;
    }

    public String getModulesCode() {
        return modulesCode;
    }

    public void setModulesCode(String modulesCode) {
        this.modulesCode = modulesCode;
    }

    /**
     * description is declared further down the class; field order does not matter in Java, so the
     * constructor and this getter already use it.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    //简历简介，职位描述
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsRefresh() {
        return isRefresh;
    }

    /**
     * Text rather than a boolean, stored unchanged.
     */
    public void setIsRefresh(String isRefresh) {
        this.isRefresh = isRefresh;
    }

    public String getTopEndTimeText() {
        return topEndTimeText;
    }

    public void setTopEndTimeText(String topEndTimeText) {
        this.topEndTimeText = topEndTimeText;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPublishEndDays() {
        return publishEndDays;
    }

    public void setPublishEndDays(String publishEndDays) {
        this.publishEndDays = publishEndDays;
    }

    public String getPublishEndTimeText() {
        return publishEndTimeText;
    }

    public void setPublishEndTimeText(String publishEndTimeText) {
        this.publishEndTimeText = publishEndTimeText;
    }

    public String getPublishEndTime() {
        return publishEndTime;
    }

    public void setPublishEndTime(String publishEndTime) {
        this.publishEndTime = publishEndTime;
    }

    public String getTopEndTime() {
        return topEndTime;
    }

    public void setTopEndTime(String topEndTime) {
        this.topEndTime = topEndTime;
    }

    public int getVisibility() {
        return visibility;
    }

    /**
     * Any int is accepted; no range is checked here.
     */
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getYesterdayViewsNum() {
        return yesterdayViewsNum;
    }

    public void setYesterdayViewsNum(int yesterdayViewsNum) {
        this.yesterdayViewsNum = yesterdayViewsNum;
    }

    public String getViewsNum() {
        return viewsNum;
    }

    public void setViewsNum(String viewsNum) {
        this.viewsNum = viewsNum;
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

    public String getIfAuthentication() {
        return ifAuthentication;
    }

    public void setIfAuthentication(String ifAuthentication) {
        this.ifAuthentication = ifAuthentication;
    }

    public String getCreateTimeText() {
        return createTimeText;
    }

    public void setCreateTimeText(String createTimeText) {
        this.createTimeText = createTimeText;
    }

    public String getWorkWayText() {
        return workWayText;
    }

    public void setWorkWayText(String workWayText) {
        this.workWayText = workWayText;
    }

    public String getCitiesId() {
        return citiesId;
    }

    public void setCitiesId(String citiesId) {
        this.citiesId = citiesId;
    }

    public String getCitiesIdChineseText() {
        return citiesIdChineseText;
    }

    public void setCitiesIdChineseText(String citiesIdChineseText) {
        this.citiesIdChineseText = citiesIdChineseText;
    }

    public String getCitiesIdEnglishText() {
        return citiesIdEnglishText;
    }

    public void setCitiesIdEnglishText(String citiesIdEnglishText) {
        this.citiesIdEnglishText = citiesIdEnglishText;
    }



    /**
     * An alias for modulesCode: getModualsId and getModulesCode return the same value, and
     * setModualsId("x") overwrites whatever setModulesCode stored.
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }



    public String getBelongId() {
        return belongId;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    //创建时间

    private String createTimeText ;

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

    /**
     * Returns the raw text. The shown code fixes no allowed values, so a caller testing whether a
     * listing is on top compares against whatever the sender put here.
     */
    public String getIfTop() {
        return ifTop;
    }

    public void setIfTop(String ifTop) {
        this.ifTop = ifTop;
    }

    public String getPublishTitle() {
        return publishTitle;
    }

    public void setPublishTitle(String publishTitle) {
        this.publishTitle = publishTitle;
    }
}
