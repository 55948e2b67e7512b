/*
 * Holds one posted item's details as plain values behind getters and setters, with no logic beyond
 * storing and returning them. Field comments cover shops, rides and freight, used cars, housing
 * and jobs, all side by side in one class. Most coded values come with a separate display Text
 * field, and places and cities also carry Chinese and English texts. Nothing derives one of these
 * from another, so whoever fills the object must set each one. Three nested types carry opening
 * times, activities and broker data. Only type starts with a value; other Strings, the lists and
 * brokerInfo start null, and booleans start false.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's shape.
 * Adding, removing or retyping a field changes it, and copies written before the change then fail
 * to read back with an InvalidClassException.
 */
public class Details implements Serializable {



    /**
     * The field keeps its is prefix while the accessors drop it, so under JavaBeans naming the
     * pair isShowTaxText/setShowTaxText describes a property called showTaxText. Code that binds
     * by field name sees isShowTaxText instead. Being a primitive, it reads false until set.
     */
    private boolean isShowTaxText;

    public boolean isShowTaxText() {
        return isShowTaxText;
    }

    public void setShowTaxText(boolean showTaxText) {
        isShowTaxText = showTaxText;
    }

    /**
     * 是否是经纪人
     */
    private boolean isBroker;

    /**
     * isBroker/setBroker expose a property named broker over the field isBroker. Nothing here ties
     * this flag to brokerAuth or brokerInfo: setBroker(true) leaves brokerInfo null until
     * setBrokerInfo is called, and clearing the flag does not clear the info.
     */
    public boolean isBroker() {
        return isBroker;
    }

    public void setBroker(boolean broker) {
        isBroker = broker;
    }

    /**
    * 店类型值
    * */
    private String restaurantType;
    /**
     * 店类型
     */
    private String restaurantTypeText;


    /**
     * 二手车免费过户
     * 正在使用还是 过期使用
     */
    private boolean isFree;


    /**
     * restaurantType and restaurantTypeText are stored separately, and setting the code does not
     * refresh the text. After setRestaurantType alone, getRestaurantTypeText still returns the old
     * text or null. The same holds for every code and Text pair in this class.
     */
    public String getRestaurantType() {
        return restaurantType;
    }

    public void setRestaurantType(String restaurantType) {
        this.restaurantType = restaurantType;
    }

    public String getRestaurantTypeText() {
        return restaurantTypeText;
    }

    public void setRestaurantTypeText(String restaurantTypeText) {
        this.restaurantTypeText = restaurantTypeText;
    }

    /**
     * As a primitive this flag cannot be null and reads false on a new object. String flags such
     * as ifTop, by contrast, stay null until set.
     */
    public boolean isFree() {
        return isFree;
    }

    public void setIsFree(boolean free) {
        isFree = free;
    }

    /**
     * 置顶原因列表
     */
    private ArrayList<String> topLogList;


    /**
     * The getter and setter hand over the list itself, not a copy: after setTopLogList(list),
     * adding to list also changes what getTopLogList returns. The field is typed ArrayList, so a
     * caller holding only a List must convert it first.
     */
    public ArrayList<String> getTopLogList() {
        return topLogList;
    }

    public void setTopLogList(ArrayList<String> topLogList) {
        this.topLogList = topLogList;
    }

    /**
     * reason and flag are independent Strings. The class stores whatever pair it is given and does
     * not check that a reason accompanies any particular flag value.
     */
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * 审核拒绝原因
     */
    private String reason;
    /**
     * 审核标识
     */
    private String flag;
    /**
     * 置顶结束时间
     */
    private String topEndTimeText;

    /**
     * Kept as display text only, with no date value beside it, so comparing end times means
     * parsing this String.
     */
    public String getTopEndTimeText() {
        return topEndTimeText;
    }

    public void setTopEndTimeText(String topEndTimeText) {
        this.topEndTimeText = topEndTimeText;
    }

    /**
     * isHonesty/setHonesty describe a property named honesty over the field isHonesty; the value
     * is false until set.
     */
    private boolean isHonesty;

    public boolean isHonesty() {
        return isHonesty;
    }

    public void setHonesty(boolean honesty) {
        isHonesty = honesty;
    }

    /**
     * This flag is separate from dialNum, tel and isBindingNumber, and setting one of them never
     * changes the others.
     */
    private boolean isPhone;

    public boolean isPhone() {
        return isPhone;
    }

    public void setPhone(boolean phone) {
        isPhone = phone;
    }

    /**
     * Null until setBrokerInfo is called, so readers must check it before calling
     * getBrokerInfo().getIcon() and the like. Because BrokerInfo is an inner class, any instance
     * stored here was created through some Details object, not necessarily this one.
     */
    private BrokerInfo brokerInfo;

    public BrokerInfo getBrokerInfo() {
        return brokerInfo;
    }

    public void setBrokerInfo(BrokerInfo brokerInfo) {
        this.brokerInfo = brokerInfo;
    }

    /**
     * The only field with a starting value: getType returns "0" on a new object instead of null.
     * setType(null) still stores null, and later reads then return null.
     */
    private String type = "0";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocations() {
        return locations;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }

    /**
     * locations is kept apart from address, areas and the area fields, and none of them is filled
     * from another.
     */
    private String locations;



    /**
     * Unlike isBroker, this field has no is prefix, so the field name and the JavaBeans property
     * behind isBrokerAuth/setBrokerAuth are both brokerAuth.
     */
    private boolean brokerAuth;

    public boolean isBrokerAuth() {
        return brokerAuth;
    }

    public void setBrokerAuth(boolean brokerAuth) {
        this.brokerAuth = brokerAuth;
    }

    /**
     * The getter uses a get prefix on a primitive boolean and the setter keeps Is, so both
     * accessors name the property isSmallTalk. That matches the field name, unlike isShowTaxText
     * and isBroker.
     */
    private boolean isSmallTalk;

    public boolean getIsSmallTalk() {
        return isSmallTalk;
    }

    public void setIsSmallTalk(boolean smallTalk) {
        isSmallTalk = smallTalk;
    }

    /**
     * 物品类型id
     */
    private String goodsType;
    /**
     * 物品类型
     */
    private String goodsTypeText;

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsTypeText() {
        return goodsTypeText;
    }

    public void setGoodsTypeText(String goodsTypeText) {
        this.goodsTypeText = goodsTypeText;
    }

    /**
     * 联系电话
     */
    private String dialNum;

    /**
     * dialNum is stored apart from tel, and the class does not fall back from one to the other
     * when one is null.
     */
    public String getDialNum() {
        return dialNum;
    }

    public void setDialNum(String dialNum) {
        this.dialNum = dialNum;
    }

    public String getMetaHalfway() {
        return metaHalfway;
    }

    public void setMetaHalfway(String metaHalfway) {
        this.metaHalfway = metaHalfway;
    }

    public String getMetaHalfwayChineseText() {
        return metaHalfwayChineseText;
    }

    public void setMetaHalfwayChineseText(String metaHalfwayChineseText) {
        this.metaHalfwayChineseText = metaHalfwayChineseText;
    }

    /**
     * metaHalfway and metaHalfwayChineseText have no English text field beside them. Their
     * accessors touch neither halfway nor its two text fields.
     */
    private String metaHalfway;
    private String metaHalfwayChineseText;

    public String getPublishEndTimeText() {
        return publishEndTimeText;
    }

    public void setPublishEndTimeText(String publishEndTimeText) {
        this.publishEndTimeText = publishEndTimeText;
    }

    /**
     * Like topEndTimeText, this is a display string with no parsed date beside it.
     */
    private String publishEndTimeText;

    /**
     * 顺风车 货车 货物按天计算出发时间
     */
    private String halfway;
    /**
     * 顺风车 货车 货物按天计算出发时间
     */
    private String halfwayChineseText;
    /**
     * 顺风车 货车 货物按天计算出发时间
     */
    private String halfwayEnglishText;

    /**
     * halfway holds the value, and the two text fields hold its Chinese and English forms. Each
     * setter writes only its own field, so a reader choosing a language finds null unless that
     * text was set.
     */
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

    /**
     * 区间时间
     */
    private String sectionTime;
    /**
     * sectionTimeText is the display form of sectionTime, and the two are set separately.
     */
    private String sectionTimeText;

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

    /**
     * 出发地
     */

    private String startingPlace;
    /**
     * 目的地
     */
    private String targetPlace;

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

    /**
     * 路线起始地
     */
    private String startingArea;
    /**
     * The starting area keeps one value and two language texts, each set on its own. The
     * targetArea and citiesId fields below follow the same three-field shape.
     */
    private String startingAreaChineseText;
    private String startingAreaEnglishText;

    public String getStartingArea() {
        return startingArea;
    }

    public void setStartingArea(String startingArea) {
        this.startingArea = startingArea;
    }

    public String getStartingAreaChineseText() {
        return startingAreaChineseText;
    }

    public void setStartingAreaChineseText(String startingAreaChineseText) {
        this.startingAreaChineseText = startingAreaChineseText;
    }

    public String getStartingAreaEnglishText() {
        return startingAreaEnglishText;
    }

    public void setStartingAreaEnglishText(String startingAreaEnglishText) {
        this.startingAreaEnglishText = startingAreaEnglishText;
    }

    /**
     * targetArea mirrors startingArea. The class does not check that start and target differ, or
     * that either one is set.
     */
    private String targetArea;
    private String targetAreaChineseText;
    private String targetAreaEnglishText;

    public String getTargetArea() {
        return targetArea;
    }

    public void setTargetArea(String targetArea) {
        this.targetArea = targetArea;
    }

    public String getTargetAreaChineseText() {
        return targetAreaChineseText;
    }

    public void setTargetAreaChineseText(String targetAreaChineseText) {
        this.targetAreaChineseText = targetAreaChineseText;
    }

    public String getTargetAreaEnglishText() {
        return targetAreaEnglishText;
    }

    public void setTargetAreaEnglishText(String targetAreaEnglishText) {
        this.targetAreaEnglishText = targetAreaEnglishText;
    }

    /**
     * 鸽保密码
     */
    private String doveInsurancePassword;

    public String getDoveInsurancePassword() {
        return doveInsurancePassword;
    }

    public void setDoveInsurancePassword(String doveInsurancePassword) {
        this.doveInsurancePassword = doveInsurancePassword;
    }

    /**
     * 车辆类型
     */
    private String carsType;
    /**
     * carsTypeText is the display form of carsType and, like the other Text fields here, is never
     * computed from it.
     */
    private String carsTypeText;

    public String getCarsType() {
        return carsType;
    }

    public void setCarsType(String carsType) {
        this.carsType = carsType;
    }

    public String getCarsTypeText() {
        return carsTypeText;
    }

    public void setCarsTypeText(String carsTypeText) {
        this.carsTypeText = carsTypeText;
    }

    /**
     * 装修状态
     */
    private String renovation;
    /**
     * renovationText pairs with renovation in the same way and is set separately.
     */
    private String renovationText;

    public String getRenovation() {
        return renovation;
    }

    public void setRenovation(String renovation) {
        this.renovation = renovation;
    }

    public String getRenovationText() {
        return renovationText;
    }

    public void setRenovationText(String renovationText) {
        this.renovationText = renovationText;
    }

    /**
     * 用户id
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 店铺公告
     */
    private String shopNotice;

    public String getShopNotice() {
        return shopNotice;
    }

    public void setShopNotice(String shopNotice) {
        this.shopNotice = shopNotice;
    }

    /**
     * 店名
     */
    private String shopName;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * 配送起始时间
     */
    private String deliveryStart;

    public String getDeliveryStart() {
        return deliveryStart;
    }

    public void setDeliveryStart(String deliveryStart) {
        this.deliveryStart = deliveryStart;
    }

    /**
     * 配送时长
     */
    private String deliveryTime;

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * 创建时间
     */
    private String createTime;


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 配送范围
     */
    private String deliveryScope;

    public String getDeliveryScope() {
        return deliveryScope;
    }

    public void setDeliveryScope(String deliveryScope) {
        this.deliveryScope = deliveryScope;
    }

    /**
     * Both lists are null until set, not empty, so code iterating getActivityList or
     * getOpenTimeList must check for null first. They hold the static nested ActivityAO and
     * TimeAO, which need no enclosing Details.
     */
    private List<ActivityAO> activityList;
    private List<TimeAO> openTimeList;

    /**
     * Returns the stored list itself, so changes made through it show up in this object. The list
     * passed to setActivityList is kept as given.
     */
    public List<ActivityAO> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityAO> activityList) {
        this.activityList = activityList;
    }

    public List<TimeAO> getOpenTimeList() {
        return openTimeList;
    }

    public void setOpenTimeList(List<TimeAO> openTimeList) {
        this.openTimeList = openTimeList;
    }

    /**
     * services, servicesText and servicesIcon are three separate Strings, and none is built from
     * another here.
     */
    private String services;

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    /**
     * This icon is separate from head and from BrokerInfo's own icon field, so setting one leaves
     * the others unchanged.
     */
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    private String servicesText;

    public String getServicesText() {
        return servicesText;
    }

    public void setServicesText(String servicesText) {
        this.servicesText = servicesText;
    }

    private String servicesIcon;

    public String getServicesIcon() {
        return servicesIcon;
    }

    public void setServicesIcon(String servicesIcon) {
        this.servicesIcon = servicesIcon;
    }

    private String person;

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    /**
     * houseYear is text, and no range or format check applies to it.
     */
    private String houseYear;

    public String getHouseYear() {
        return houseYear;
    }

    public void setHouseYear(String houseYear) {
        this.houseYear = houseYear;
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 经营状态
     */
    private String operatingState;
    /**
     * operatingStateText is the display form of operatingState and is set on its own.
     */
    private String operatingStateText;

    public String getOperatingState() {
        return operatingState;
    }

    public void setOperatingState(String operatingState) {
        this.operatingState = operatingState;
    }

    public String getOperatingStateText() {
        return operatingStateText;
    }

    public void setOperatingStateText(String operatingStateText) {
        this.operatingStateText = operatingStateText;
    }

    /**
     * 分类id
     */
    private String categoryId;
    /**
     * 分类名称
     */
    private String categoryIdText;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryIdText() {
        return categoryIdText;
    }

    public void setCategoryIdText(String categoryIdText) {
        this.categoryIdText = categoryIdText;
    }

    /**
     * 成交量
     */
    private String salesNum;

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    /**
     * 二手车过户费用
     */
    private String transferMoney;

    public String getTransferMoney() {
        return transferMoney;
    }

    public void setTransferMoney(String transferMoney) {
        this.transferMoney = transferMoney;
    }

    /**
     * 二手车行驶里程
     */
    private String mileage;

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    /**
     * 二手车车型
     */
    private String carModel;

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    /**
     * 二手车品牌
     */
    private String brand;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * 二手车颜色
     */
    private String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * colorText pairs with color but is declared apart from it, and each must be set separately.
     */
    private String colorText;

    public String getColorText() {
        return colorText;
    }

    public void setColorText(String colorText) {
        this.colorText = colorText;
    }

    /**
     * 二手车年份
     */
    private String carsYear;

    public String getCarsYear() {
        return carsYear;
    }

    public void setCarsYear(String carsYear) {
        this.carsYear = carsYear;
    }

    /**
     * 二手车历史记录
     */
    private String history;

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    /**
     * areas is a single String next to address and locations, and the class keeps all three apart.
     */
    private String areas;

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    /**
     * 发布者的名字
     */
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 发布时间
     */
    private String createTimeText;

    public String getCreateTimeText() {
        return createTimeText;
    }

    public void setCreateTimeText(String createTimeText) {
        this.createTimeText = createTimeText;
    }

    /**
     * 房型id
     */
    private String houseType;

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    /**
     * 房型名称
     */
    private String houseTypeText;

    public String getHouseTypeText() {
        return houseTypeText;
    }

    public void setHouseTypeText(String houseTypeText) {
        this.houseTypeText = houseTypeText;
    }

    /**
     * 工作经验
     */
    private String workYear;

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    private String timeOfLife;

    public String getTimeOfLife() {
        return timeOfLife;
    }

    public void setTimeOfLife(String timeOfLife) {
        this.timeOfLife = timeOfLife;
    }

    /**
     * genderText has no matching code field in this class, unlike most Text fields.
     */
    private String genderText;

    public String getGenderText() {
        return genderText;
    }

    public void setGenderText(String genderText) {
        this.genderText = genderText;
    }

    /**
     * The head and ifBindingUser fields behind these accessors are declared further down. Field
     * order has no effect in Java.
     */
    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getIfBindingUser() {
        return ifBindingUser;
    }

    public void setIfBindingUser(String ifBindingUser) {
        this.ifBindingUser = ifBindingUser;
    }

    /**
     * 图片路径
     */
    private String pictureUrls;
    /**
     * 发布者头像
     */
    private String head;
    /**
     * Another binding flag held as a String. It is separate from isBindingNumber and ifBingding,
     * and the three are not kept in step.
     */
    private String ifBindingUser;

    /**
     * All picture paths sit in this one String, and the class does not split it into single paths.
     */
    public String getPictureUrls() {
        return pictureUrls;
    }

    public void setPictureUrls(String pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    /**
     * 位置
     */
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 联系方式
     */
    private String tel;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * 信息id
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 模块id
     */
    private String modulesCode;
    /**
     * modulesName has its accessors near the end of the class. modulesCode is read and written
     * only through getModualsId and setModualsId.
     */
    private String modulesName;

    /**
     * Returns modulesCode. The JavaBeans property seen through this pair is modualsId while the
     * field is modulesCode, so binding by field name and binding by accessor name use different
     * keys.
     */
    public String getModualsId() {
        return modulesCode;
    }

    public void setModualsId(String modualsId) {
        this.modulesCode = modualsId;
    }

    /**
     * 标题
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 是否置顶
     */
    private String ifTop;

    /**
     * ifTop and ifAuthentication are Strings, not booleans, so they read null until set and then
     * hold whatever text the caller stores. The class itself reads no meaning from them.
     */
    public String getIfTop() {
        return ifTop;
    }

    public void setIfTop(String ifTop) {
        this.ifTop = ifTop;
    }

    /**
     * 是否认证
     */
    private String ifAuthentication;

    public String getIfAuthentication() {
        return ifAuthentication;
    }

    public void setIfAuthentication(String ifAuthentication) {
        this.ifAuthentication = ifAuthentication;
    }

    /**
     * 价格
     */
    private String money;

    /**
     * Kept as a String, so no parsing, currency or range check happens here. The same holds for
     * viewsNum, salesNum, mileage and transferMoney.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * 点击量
     */
    private String viewsNum;

    public String getViewsNum() {
        return viewsNum;
    }

    public void setViewsNum(String viewsNum) {
        this.viewsNum = viewsNum;
    }

    /**
     * 职位
     */
    private String positionId;
    private String positionIdText;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionIdText() {
        return positionIdText;
    }

    public void setPositionIdText(String positionIdText) {
        this.positionIdText = positionIdText;
    }

    /**
     * 工作方式
     */
    private String workWay;
    private String workWayText;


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
     * 城市
     */
    private String citiesId;
    /**
     * citiesIdChineseText and citiesIdEnglishText are the two language forms of citiesId, each set
     * by its own setter.
     */
    private String citiesIdChineseText;
    private String citiesIdEnglishText;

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
     * 发放方式
     */
    private String payrollWay;
    private String payrollWayText;

    public String getPayrollWay() {
        return payrollWay;
    }

    public void setPayrollWay(String payrollWay) {
        this.payrollWay = payrollWay;
    }

    public String getPayrollWayText() {
        return payrollWayText;
    }

    public void setPayrollWayText(String payrollWayText) {
        this.payrollWayText = payrollWayText;
    }

    /**
     * 税前税后
     */
    private String ifTax;
    /**
     * ifTaxText is the display form of ifTax. The boolean isShowTaxText near the top is a separate
     * field and is not derived from either.
     */
    private String ifTaxText;

    public String getIfTax() {
        return ifTax;
    }

    public void setIfTax(String ifTax) {
        this.ifTax = ifTax;
    }

    public String getIfTaxText() {
        return ifTaxText;
    }

    public void setIfTaxText(String ifTaxText) {
        this.ifTaxText = ifTaxText;
    }


    /**
     * 代驾范围
     */

    private String rangeOfDriving;

    public String getRangeOfDriving() {
        return rangeOfDriving;
    }

    public void setRangeOfDriving(String rangeOfDriving) {
        this.rangeOfDriving = rangeOfDriving;
    }

    /**
     * 人数
     */
    private String numberOfPeople;

    public String getNumberOfPeople() {
        return numberOfPeople;
    }

    public void setNumberOfPeople(String numberOfPeople) {
        this.numberOfPeople = numberOfPeople;
    }

    /**
     * 是否绑定电话
     */
    private String isBindingNumber;

    /**
     * isBindingNumber is a String despite its is prefix, so its accessors are
     * getIsBindingNumber/setIsBindingNumber and the property name is isBindingNumber.
     */
    public String getIsBindingNumber() {
        return isBindingNumber;
    }

    public void setIsBindingNumber(String isBindingNumber) {
        this.isBindingNumber = isBindingNumber;
    }

    /**
     * ifBingding is a separate String from isBindingNumber and ifBindingUser, and setting one does
     * not touch the others.
     */
    private String ifBingding;

    public String getIfBingding() {
        return ifBingding;
    }

    public void setIfBingding(String ifBingding) {
        this.ifBingding = ifBingding;
    }

    /**
     * 是否已收藏
     */
    private String isCollect;

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * These accessors serve modulesName, which is declared beside modulesCode above.
     */
    public String getModulesName() {
        return modulesName;
    }

    public void setModulesName(String modulesName) {
        this.modulesName = modulesName;
    }

    /**
     * 时间段
     */
    public static class TimeAO implements Serializable {

        /**
         * TimeAO is a static nested class, so it can be created without a Details instance and
         * serializes on its own.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * dateNum, startTime and endTime are plain Strings. Nothing checks that startTime comes
         * before endTime, or what form either one takes.
         */
        private String dateNum;
        private String endTime;
        private String startTime;

        public String getDateNum() {
            return dateNum;
        }

        public void setDateNum(String dateNum) {
            this.dateNum = dateNum;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * 活动
     */
    public static class ActivityAO implements Serializable {

        /**
         * ActivityAO is also static and needs no enclosing Details.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        /**
         * The accessors follow these field names exactly, giving the properties avtivityDetail and
         * avtivityType. Both hold free text with no checked values.
         */
        private String avtivityDetail;
        private String avtivityType;

        public String getAvtivityDetail() {
            return avtivityDetail;
        }

        public void setAvtivityDetail(String avtivityDetail) {
            this.avtivityDetail = avtivityDetail;
        }

        public String getAvtivityType() {
            return avtivityType;
        }

        public void setAvtivityType(String avtivityType) {
            this.avtivityType = avtivityType;
        }
    }

    /**
     * BrokerInfo is an inner class, not static like TimeAO and ActivityAO. Each instance holds a
     * hidden reference to an enclosing Details and is created as details.new BrokerInfo(). Java
     * serialization of a BrokerInfo therefore also writes that Details, and code that builds
     * objects by reflection must supply an enclosing instance to its constructor.
     */
    public class BrokerInfo implements Serializable {
        /**
         * The fields use snake_case and the accessors keep it, as in getUser_id and
         * getChinese_name, so the property names are the snake_case names. All six fields are null
         * until set.
         */
        private String user_id;
        private String chinese_name;
        private String english_name;
        private String company_english_name;
        private String company_chinese_name;
        private String icon;

        public String getChinese_name() {
            return chinese_name;
        }

        public void setChinese_name(String chinese_name) {
            this.chinese_name = chinese_name;
        }

        public String getCompany_english_name() {
            return company_english_name;
        }

        public void setCompany_english_name(String company_english_name) {
            this.company_english_name = company_english_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getEnglish_name() {
            return english_name;
        }

        public void setEnglish_name(String english_name) {
            this.english_name = english_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCompany_chinese_name() {
            return company_chinese_name;
        }

        public void setCompany_chinese_name(String company_chinese_name) {
            this.company_chinese_name = company_chinese_name;
        }
    }
}
