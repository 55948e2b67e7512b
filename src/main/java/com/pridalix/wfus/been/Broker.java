/*
 * Holds an authentication status string next to a BrokerDetail record; BrokerDetail holds the
 * per-broker profile fields, all as strings. Both classes implement Serializable with no declared
 * serialVersionUID, so the runtime computes one from the class layout. Any field change therefore
 * breaks reading earlier serialized instances. Accessors pass values straight through without
 * validation or copying, and every field is null until set.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

public class Broker implements Serializable {
    /**
     * The field name starts with a capital letter, while getAuthenticationInfo and
     * setAuthenticationInfo describe a JavaBeans property authenticationInfo. Field-based and
     * accessor-based binding thus use different keys, as in Approve; keep both in step when
     * renaming.
     */
    private BrokerDetail AuthenticationInfo;
    private String authenticationStatus;

    public BrokerDetail getAuthenticationInfo() {
        return AuthenticationInfo;
    }

    public void setAuthenticationInfo(BrokerDetail authenticationInfo) {
        AuthenticationInfo = authenticationInfo;
    }

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    /**
     * Static nested and Serializable. Broker needs this for its AuthenticationInfo field to
     * serialize, and BrokerList uses this type directly as its element type.
     */
    public static class BrokerDetail implements Serializable {
      /**
       * skipUrl and ifOut are plain strings; this class neither checks the URL form nor interprets
       * ifOut's values.
       */
      private String skipUrl;
      private String ifOut;
        private String chineseName;
        /**
         * brokerId, id and userId are stored independently, and no relation among them is enforced
         * here.
         */
        private String brokerId;
        /**
         * citiesIds and citiesIdsChineseText are set separately, so updating one does not refresh
         * the other.
         */
        private String citiesIds;
        private String citiesIdsChineseText;
        private String id;
        /**
         * authTimeText and expireTimeText are already text. No date parsing or comparison happens
         * here, so any ordering check must parse them first.
         */
        private String authTimeText;
        private String companyAddress;
        private String companyChineseName;
        private String description;
        private String email;
        private String expireTimeText;
        private String icon;
        private String phone;
        private String pictureUrls;
        /**
         * sex and status are free strings, and no allowed set of values is enforced here.
         */
        private String sex;
        private String status;
        private String userId;
        private String wechat;

        public String getIfOut() {
            return ifOut;
        }

        public void setIfOut(String ifOut) {
            this.ifOut = ifOut;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public String getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(String brokerId) {
            this.brokerId = brokerId;
        }

        public String getCitiesIds() {
            return citiesIds;
        }

        public void setCitiesIds(String citiesIds) {
            this.citiesIds = citiesIds;
        }

        public String getCitiesIdsChineseText() {
            return citiesIdsChineseText;
        }

        public void setCitiesIdsChineseText(String citiesIdsChineseText) {
            this.citiesIdsChineseText = citiesIdsChineseText;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExpireTimeText() {
            return expireTimeText;
        }

        public void setExpireTimeText(String expireTimeText) {
            this.expireTimeText = expireTimeText;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAuthTimeText() {
            return authTimeText;
        }

        public void setAuthTimeText(String authTimeText) {
            this.authTimeText = authTimeText;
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

        public String getCompanyChineseName() {
            return companyChineseName;
        }

        public void setCompanyChineseName(String companyChineseName) {
            this.companyChineseName = companyChineseName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPictureUrls() {
            return pictureUrls;
        }

        public void setPictureUrls(String pictureUrls) {
            this.pictureUrls = pictureUrls;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }
}
