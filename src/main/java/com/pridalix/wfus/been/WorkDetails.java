/*
 * Carries the details of one job posting as plain strings: contact fields, city, job type, pay,
 * scheduling, descriptive text and time labels. Several values come in pairs, a raw code such as
 * ifTax next to a matching Text field holding its display label. The class never derives one from
 * the other, so callers must fill both. Every getter returns the stored value, which is null until
 * its setter runs.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the field layout, and adding
 * or removing a field changes it.
 */
public class WorkDetails implements Serializable {
    /**称呼*/
    private String appellation;
    /**联系电话*/
    private String contactNumber;
    /**
     * Stored separately from contactNumber and tel; nothing in this class combines them.
     */
    private String areaCode;
    /*市 id*/
    private String citiesId;
    /*市 名称*/
    private String citiesIdChineseText;
    /*详情*/
    private String description;
    /*工作类型 普工类型列表*/
    private String ifTax;
    /*工作类型*/
    private String ifTaxText;
    /*专业单词名称*/
    private String jobsname;
    /**
     * Held as a String rather than a number, so no parsing, rounding or currency handling happens
     * here. A value such as "15.50" comes back exactly as it was set.
     */
    private String money;
    /**
     * 薪资
     */
    private String payrollWay;
    /**
     * 薪资
     */
    private String payrollWayText;
    /**
     * 排班制度
     */
    private String remark;
    /**
     * tel
     */
    private String tel;
    /**
     * 详情文字描述标题
     */
    private String title;
    /**
     * 是否当天结算
     */
    private String workWay;
    /**
     * 是否当天结算
     */
    private String workWayText;
    /**
     * 发布时间
     */
    private String createTimeText;



    /**
     * Like createTimeText, this is an already formatted label. The class keeps no raw timestamp,
     * so any formatting must be done before the setter is called.
     */
    private String bindingTimeText;

    /**
     * Display text only; unlike the ifTax and payrollWay pairs, there is no raw code field next to
     * it in this class.
     */
    private String positionIdText;

    public String getPositionIdText() {
        return positionIdText;
    }

    public void setPositionIdText(String positionIdText) {
        this.positionIdText = positionIdText;
    }

    public String getBindingTimeText() {
        return bindingTimeText;
    }

    public void setBindingTimeText(String bindingTimeText) {
        this.bindingTimeText = bindingTimeText;
    }

    public String getCreateTimeText() {
        return createTimeText;
    }

    public void setCreateTimeText(String createTimeText) {
        this.createTimeText = createTimeText;
    }

    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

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

    public String getJobsname() {
        return jobsname;
    }

    public void setJobsname(String jobsname) {
        this.jobsname = jobsname;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
