/*
 * Holds one listing entry as a Serializable set of mostly String fields, with getters and setters
 * and no logic. Several values come as a raw field plus text fields, such as sectionTime with
 * sectionTimeText or citiesId with its Chinese and English texts. Each member of such a group is
 * set on its own, so none is derived from another and they can disagree. The only constructor
 * takes id, so instances cannot be built without one, and every other field starts as null or
 * false.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

public class CommonList01 implements Serializable {

    /**
     * The if-prefixed values and ifTaxText are Strings rather than booleans, so any comparison of
     * their text is left to callers, who must also allow for null.
     */
    private String ifAuthentication;
    private String address;
    /**
     * brokerAuth and the other boolean fields default to false until their setters run.
     */
    private boolean brokerAuth;
    private String createTime;
    private String createTimeText;
    /**
     * citiesId sits beside three text fields, singular Chinese, plural Chinese and English; none
     * is filled from citiesId, so each must be set separately.
     */
    private String citiesId;
    private String chineseName;
    private String citiesIdChineseText;
    private String citiesIdsChineseText;
    private String companyAddress;
    private String description;
    private String icon;
    private String id;
    private String ifTop;
    private String money;
    private String modulesCode;
    private String tel;
    private String title;
    private String userId;
    private String ifTaxText;
    /**
     * The isPhone, isHonesty and isShowTaxText fields get accessors without the is prefix in their
     * property names, isPhone/setPhone, isHonesty/setHonesty and isShowTaxText/setShowTaxText, so
     * bean tools see properties phone, honesty and showTaxText.
     */
    private boolean isPhone;
    private boolean isHonesty;
    private boolean readStatus;
    private boolean isShowTaxText;
    /**
     * sectionTime and sectionTimeText are independent; setting the raw value does not update its
     * text form.
     */
    private String sectionTime;
    private String sectionTimeText;
    private String workWay;
    private String workWayText;
    private String positionIdText;
    /**
     * pictureUrls is one String; no splitting into separate addresses happens in this class.
     */
    private String pictureUrls;
    private String deliveryTime;
    private String deliveryScope;
    private String shopName;
    /**
     * salesNum is text, so it is never parsed or counted here and may hold any string.
     */
    private String salesNum;

    private String citiesIdEnglishText;
    private String halfwayEnglishText;
    /**
     * halfway and its two text forms are stored separately, so a change to halfway needs matching
     * calls to the text setters.
     */
    private String halfway;
    private String halfwayChineseText;
    private String startingPlace;
    private String targetPlace;
    private String modulesName;
    /**
     * isRefresh is a String, not a boolean, and its accessors use the plain
     * getIsRefresh/setIsRefresh names.
     */
    private String isRefresh;

    public String getModulesName() {
        return modulesName;
    }

    public void setModulesName(String modulesName) {
        this.modulesName = modulesName;
    }

    public String getIsRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(String isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Returns the isShowTaxText field; the getter name matches the field, but the setter below is
     * setShowTaxText.
     */
    public boolean isShowTaxText() {
        return isShowTaxText;
    }

    /**
     * Assigns the field without this. because the parameter name differs from the field name;
     * renaming the parameter to isShowTaxText would shadow the field and make the assignment a
     * no-op.
     */
    public void setShowTaxText(boolean showTaxText) {
        isShowTaxText = showTaxText;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public boolean isPhone() {
        return isPhone;
    }

    /**
     * Same pattern as setShowTaxText: the parameter is named phone, so the bare isPhone refers to
     * the field.
     */
    public void setPhone(boolean phone) {
        isPhone = phone;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIfTaxText() {
        return ifTaxText;
    }

    public void setIfTaxText(String ifTaxText) {
        this.ifTaxText = ifTaxText;
    }

    /**
     * The only constructor, so a no-argument instance cannot be created; id may still be passed as
     * null, since nothing checks it.
     */
    public CommonList01(String id) {
        this.id = id;
    }

    public String getPositionIdText() {
        return positionIdText;
    }

    public void setPositionIdText(String positionIdText) {
        this.positionIdText = positionIdText;
    }

    public String getPictureUrls() {
        return pictureUrls;
    }

    public void setPictureUrls(String pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public boolean isHonesty() {
        return isHonesty;
    }

    public void setHonesty(boolean honesty) {
        isHonesty = honesty;
    }

    public boolean isBrokerAuth() {
        return brokerAuth;
    }

    public void setBrokerAuth(boolean brokerAuth) {
        this.brokerAuth = brokerAuth;
    }

    public String getStartingPlace() {
        return startingPlace;
    }

    public void setStartingPlace(String startingPlace) {
        this.startingPlace = startingPlace;
    }

    public String getTargetPlace() {
        return targetPlace;
    }

    public void setTargetPlace(String targetPlace) {
        this.targetPlace = targetPlace;
    }

    public String getHalfway() {
        return halfway;
    }

    public void setHalfway(String halfway) {
        this.halfway = halfway;
    }

    public String getHalfwayChineseText() {
        return halfwayChineseText;
    }

    public void setHalfwayChineseText(String halfwayChineseText) {
        this.halfwayChineseText = halfwayChineseText;
    }

    public String getHalfwayEnglishText() {
        return halfwayEnglishText;
    }

    public void setHalfwayEnglishText(String halfwayEnglishText) {
        this.halfwayEnglishText = halfwayEnglishText;
    }

    public String getSectionTime() {
        return sectionTime;
    }

    public void setSectionTime(String sectionTime) {
        this.sectionTime = sectionTime;
    }

    public String getSectionTimeText() {
        return sectionTimeText;
    }

    public void setSectionTimeText(String sectionTimeText) {
        this.sectionTimeText = sectionTimeText;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getDeliveryScope() {
        return deliveryScope;
    }

    public void setDeliveryScope(String deliveryScope) {
        this.deliveryScope = deliveryScope;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWorkWay() {
        return workWay;
    }

    public void setWorkWay(String workWay) {
        this.workWay = workWay;
    }

    public String getWorkWayText() {
        return workWayText;
    }

    public void setWorkWayText(String workWayText) {
        this.workWayText = workWayText;
    }

    /**
     * This accessor pair is named modualsId but reads and writes the modulesCode field, so code
     * must use these names to reach it.
     */
    public String getModualsId() {
        return modulesCode;
    }

    public void setModualsId(String modulesCode) {
        this.modulesCode = modulesCode;
    }

    public String getCitiesIdEnglishText() {
        return citiesIdEnglishText;
    }

    public void setCitiesIdEnglishText(String citiesIdEnglishText) {
        this.citiesIdEnglishText = citiesIdEnglishText;
    }

    /**
     * createTimeText is kept apart from createTime, and nothing formats one from the other.
     */
    public String getCreateTimeText() {
        return createTimeText;
    }

    public void setCreateTimeText(String createTimeText) {
        this.createTimeText = createTimeText;
    }

    public String getIfAuthentication() {
        return ifAuthentication;
    }

    public void setIfAuthentication(String ifAuthentication) {
        this.ifAuthentication = ifAuthentication;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCitiesIdChineseText() {
        return citiesIdChineseText;
    }

    public void setCitiesIdChineseText(String citiesIdChineseText) {
        this.citiesIdChineseText = citiesIdChineseText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIfTop() {
        return ifTop;
    }

    public void setIfTop(String ifTop) {
        this.ifTop = ifTop;
    }

    public String getCitiesId() {
        return citiesId;
    }

    public void setCitiesId(String citiesId) {
        this.citiesId = citiesId;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    /**
     * The plural citiesIds text is a separate field from citiesIdChineseText, and the two are
     * never reconciled here.
     */
    public String getCitiesIdsChineseText() {
        return citiesIdsChineseText;
    }

    public void setCitiesIdsChineseText(String citiesIdsChineseText) {
        this.citiesIdsChineseText = citiesIdsChineseText;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
