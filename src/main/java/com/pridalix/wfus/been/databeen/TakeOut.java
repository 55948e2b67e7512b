/*
 * Builds the request body for publishing a takeaway shop. Callers fill it through setters, and it
 * is then serialized, so it has no getters. Opening hours and promotions are lists of nested types
 * that extend the Details types without adding members, so they serialize with exactly the same
 * fields.
 */
package com.pridalix.wfus.been.databeen;

import com.pridalix.wfus.been.Details;

import java.util.List;

/**
 * 外卖店铺的发布请求体，由 Gson 序列化提交，字段名即接口字段名。
 */
public class TakeOut {

    /**
     * Gson's default settings drop null fields from the JSON, so any setter left uncalled makes
     * that key absent rather than null.
     */
    private String id;
    private String userId;
    private String modualsId;
    private String citiesId;
    private String address;
    private String icon;
    private String pictureUrls;
    private String title;
    private String shopName;
    private String shopNotice;
    private String description;
    private String tel;
    private String deliveryScope;
    private String deliveryTime;
    private String deliveryStart;
    private List<TimeAO> openTimeList;
    private List<ActivityAO> activityList;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setModualsId(String modualsId) {
        this.modualsId = modualsId;
    }

    public void setCitiesId(String citiesId) {
        this.citiesId = citiesId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPictureUrls(String pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopNotice(String shopNotice) {
        this.shopNotice = shopNotice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setDeliveryScope(String deliveryScope) {
        this.deliveryScope = deliveryScope;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDeliveryStart(String deliveryStart) {
        this.deliveryStart = deliveryStart;
    }

    /**
     * Keeps a reference to the caller's list itself, so changes made to that list before
     * serialization still appear in the body.
     */
    public void setOpenTimeList(List<TimeAO> openTimeList) {
        this.openTimeList = openTimeList;
    }

    public void setActivityList(List<ActivityAO> activityList) {
        this.activityList = activityList;
    }

    /**
     * 营业时间段
     */
    public static class TimeAO extends Details.TimeAO {
    }

    /**
     * 优惠活动
     */
    public static class ActivityAO extends Details.ActivityAO {
    }
}
