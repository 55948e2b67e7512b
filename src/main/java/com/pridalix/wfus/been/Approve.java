/*
 * Holds an authentication status string, a nested ApproveDetail record, a free flag and a
 * restaurant phone as plain mutable properties; ApproveDetail carries the per-entry fields, all as
 * strings. Both classes implement Serializable and declare no serialVersionUID, so the runtime
 * derives one from each class's layout, and adding, removing or retyping a field makes earlier
 * serialized instances unreadable. Every field is null or false until a setter or a binding tool
 * fills it, and no accessor validates or copies its value.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

public class Approve implements Serializable {
    private String authenticationStatus;
    /**
     * The field name starts with a capital letter, while the accessors follow JavaBeans naming for
     * a property called authenticationInfo. A binder that matches by field name therefore sees a
     * different key from one that matches by accessor.
     */
    private ApproveDetail AuthenticationInfo;
    /**
     * Starts false when never set. Under JavaBeans rules, isFree() and setFree() expose a property
     * named free rather than isFree, which matters to any tool that binds through accessors.
     */
    private boolean isFree;
    private String restaurantPhone;

    public String getRestaurantPhone() {
        return restaurantPhone;
    }

    public void setRestaurantPhone(String restaurantPhone) {
        this.restaurantPhone = restaurantPhone;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    /**
     * Returns the stored reference itself, so changes made through it show in this Approve; it is
     * null until setAuthenticationInfo is called.
     */
    public ApproveDetail getAuthenticationInfo() {
        return AuthenticationInfo;
    }

    public void setAuthenticationInfo(ApproveDetail authenticationInfo) {
        AuthenticationInfo = authenticationInfo;
    }

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    /**
     * Static nested, so it can be created or deserialized without an Approve instance. It must
     * stay Serializable, because a non-null Approve holding one fails with
     * NotSerializableException otherwise.
     */
    public static class ApproveDetail implements Serializable {

        /**
         * All seventeen fields are strings, including id and createTime. Callers must parse them
         * and handle null themselves.
         */
        private String id;
        private String createTime;
        private String citiesId;
        private String type;
        /**
         * One string despite the plural name; this class does no splitting into separate URLs.
         */
        private String pictureUrls;
        private String tel;
        private String wechat;
        private String email;
        private String typeText;
        private String remark;
        private String lockCode;
        private String expireTimeText;
        private String restaurantName;
        private String restaurantAddress;
        private String restaurantIntroduce;
        private String restaurantTel;
        private String repetitionPhone;

        public String getRepetitionPhone() {
            return repetitionPhone;
        }

        public void setRepetitionPhone(String repetitionPhone) {
            this.repetitionPhone = repetitionPhone;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getExpireTimeText() {
            return expireTimeText;
        }

        public void setExpireTimeText(String expireTimeText) {
            this.expireTimeText = expireTimeText;
        }

        public String getLockCode() {
            return lockCode;
        }

        public void setLockCode(String lockCode) {
            this.lockCode = lockCode;
        }

        public String getTypeText() {
            return typeText;
        }

        public void setTypeText(String typeText) {
            this.typeText = typeText;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCitiesId() {
            return citiesId;
        }

        public void setCitiesId(String citiesId) {
            this.citiesId = citiesId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRestaurantName() {
            return restaurantName;
        }

        public void setRestaurantName(String restaurantName) {
            this.restaurantName = restaurantName;
        }

        public String getRestaurantAddress() {
            return restaurantAddress;
        }

        public void setRestaurantAddress(String restaurantAddress) {
            this.restaurantAddress = restaurantAddress;
        }

        public String getRestaurantIntroduce() {
            return restaurantIntroduce;
        }

        public void setRestaurantIntroduce(String restaurantIntroduce) {
            this.restaurantIntroduce = restaurantIntroduce;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getRestaurantTel() {
            return restaurantTel;
        }

        public void setRestaurantTel(String restaurantTel) {
            this.restaurantTel = restaurantTel;
        }

        public String getPictureUrls() {
            return pictureUrls;
        }

        public void setPictureUrls(String pictureUrls) {
            this.pictureUrls = pictureUrls;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
