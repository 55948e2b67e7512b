/*
 * Holds the settings for one module: string keys that each name a category of type data (position,
 * tax, layout, colour, rental term and so on), endpoint strings, Class references and display
 * flags, all set by callers. The static constants give fixed keys that can be used without an
 * instance. The instance fields start from default keys, and setters can override most of them per
 * object, so two objects may use different keys for the same category. getPublishTypeDayNum picks
 * a rental-term dictionary key from a publish code and falls back to the object's own typeDayNum.
 * No call order is required; every other method simply stores or returns a field.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The Class-typed fields serialize along with the rest because java.lang.Class implements
 * Serializable. No serialVersionUID is declared, so adding or removing fields changes the one the
 * runtime computes.
 */
public class WfMode implements Serializable {

    /**类型*/
    public static final String TYPE_TYPE = "type";
    /**删除原因*/
    public static final String TYPE_REMOVE_THE_REASON = "remove-the-reason";
    /**
     * Static keys are fixed strings shared by every instance. TYPE_DELETE below holds the same
     * text as TYPE_REMOVE_THE_REASON, so the two compare equal with equals.
     */
    public static final String TYPE_DOWN_THE_REASON = "down-the-reason";

    /**商家类型*/
    public static final String TYPE_STORE_TYPE = "storetype";
    /**中介授权*/
    public static final String TYPE_BROKER_AUTH = "broker-auth";
    /**记录删除原因*/
    public static final String TYPE_DELETE = "remove-the-reason";
    /**user_status*/
    public static final String TYPE_USER_STATUS = "user_status";
    /**
     * String equality is case-sensitive, so these camelCase keys must be kept exactly as written;
     * "workyears" would be a different key from "workYears".
     */
    public static final String TYPE_WORKYEARS = "workYears";
    public static final String TYPE_ACADEMICDEGREE = "academicDegree";

    /**职 位*/
    private String typePosition = "position";
    /**标 签*/
    private String typeType = "type";
    /**商圈标签*/
    private String typeStoreType = "storetype";
    /**工作类型*/
    private String typeTax = "tax";
    /**薪资*/
    private String typePayTime = "payrollWay";
    /**户型*/
    private String typeHouseType = "layout";
    /**支付方式*/
    private String typePayType ="";
    /**状态*/
    private String typeState = "open-status";
    /**装修*/
    private String typeDecorate = "decoration";
    /**颜色*/
    private String typeColor = "color";
    /**车种类*/
    private String typeCarType = "typeCarType";
    /**标签*/
    private String typeTag = "typeTag";
    /**租期*/
    private String typeDayNum = "typeDayNum";
    /**服务*/
    private String typeService = "service";

    /**面 积*/
    private String typeAcreage = "square-measure";
    /**
     * Its default "storeType" differs only in letter case from TYPE_STORE_TYPE and the
     * typeStoreType default ("storetype"), so equals treats them as distinct keys. Unlike those
     * two, this one can be changed per instance through setTypeStore.
     */
    private String typeStore = "storeType";
    /**删除原因*/
    private String typeDelete = "remove-the-reason";

    /**
     * The endpoint and Class settings start null and are filled only through setters. Their
     * getters return whatever was last set, with no checks.
     */
    private String apiDetail;
    private Class classDetail;

    /**是否为管理员发布*/
    private boolean isAdminPublish = false;
    /**
     * setTypeDataArr and getTypeDataArr store and return the same array reference, so element
     * changes made through either one show up in the other.
     */
    private String[] typeDataArr;
    /** 最外层接受class*/
    private Class mapDataList;
    private Class classPublish;
    private Class classMode;
    /** api 发布*/
    private String apiPublish;
    /** api 列表*/
    private String apiList;

    /**
     * toString prints modualsId but not modulesName.
     */
    private String modualsId;
    private String modulesName;

    private String title;

    /**
     * Both display flags start true and change only through their setters; isAdminPublish above
     * starts false.
     */
    private boolean isClickType = true;

    private boolean isShowImg = true;

    public boolean isShowImg() {
        return isShowImg;
    }

    public void setShowImg(boolean showImg) {
        isShowImg = showImg;
    }

    public boolean isClickType() {
        return isClickType;
    }

    public void setClickType(boolean clickType) {
        isClickType = clickType;
    }

    public Class getClassDetail() {
        return classDetail;
    }

    public void setClassDetail(Class classDetail) {
        this.classDetail = classDetail;
    }

    public String getTypeStore() {
        return typeStore;
    }

    public void setTypeStore(String typeStore) {
        this.typeStore = typeStore;
    }

    public String getApiDetail() {
        return apiDetail;
    }

    public void setApiDetail(String apiDetail) {
        this.apiDetail = apiDetail;
    }

    public boolean isAdminPublish() {
        return isAdminPublish;
    }

    public void setAdminPublish(boolean adminPublish) {
        isAdminPublish = adminPublish;
    }

    public String getTypeAcreage() {
        return typeAcreage;
    }

    public void setTypeDataArr(String[] typeDataArr) {
        this.typeDataArr = typeDataArr;
    }

    public String getTypeService() {
        return typeService;
    }

    public String[] getTypeDataArr() {
        return typeDataArr;
    }

    public String getApiList() {
        return apiList;
    }

    public void setApiList(String apiList) {
        this.apiList = apiList;
    }

    public String getTypeDayNum() {
        return typeDayNum;
    }

    /** 按发布的转让类别取租期字典类型 */
    public String getPublishTypeDayNum(String publishCode) {
        // A null code returns an empty string instead of the instance key, so the result is never
        // null.
        if (publishCode == null)
            return "";
        // Four exact, case-sensitive codes map to fixed keys. For example, "resell_amzr" yields
        // "typeDayNum-massagetransfer", while "RESELL_AMZR" falls through to the default branch.
        if (publishCode.equals("resell_cgzr")) {
            return "typeDayNum-Resttransfer";
        } else if (publishCode.equals("resell_jdzr")) {
            return "typeDayNum-Ashoptransfer";
        }else if (publishCode.equals("resell_amzr")) {
            return "typeDayNum-massagetransfer";
        }else if (publishCode.equals("resell_qtzr")) {
            return "typeDayNum-othertransfer";
        } else {
            return typeDayNum;
        }
    }

    public String getApiPublish() {
        return apiPublish;
    }

    public void setApiPublish(String apiPublish) {
        this.apiPublish = apiPublish;
    }

    public String getTypeTag() {
        return typeTag;
    }

    public String getTypeColor() {
        return typeColor;
    }

    public String getTypeCarType() {
        return typeCarType;
    }

    public String getTypeDecorate() {
        return typeDecorate;
    }

    public String getTypeState() {
        return typeState;
    }

    public String getTypeHouseType() {
        return typeHouseType;
    }

    public String getTypePayType() {
        return typePayType;
    }

    public Class getClassMode() {
        return classMode;
    }

    public void setClassMode(Class classMode) {
        this.classMode = classMode;
    }

    public Class getClassPublish() {
        return classPublish;
    }

    public void setClassPublish(Class classPublish) {
        this.classPublish = classPublish;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModualsId() {
        return modualsId;
    }

    public void setModualsId(String modualsId) {
        this.modualsId = modualsId;
    }

    public String getTypePosition() {
        return typePosition;
    }

    public String getTypeType() {
        return typeType;
    }

    public String getTypeTax() {
        return typeTax;
    }

    public String getTypePayTime() {
        return typePayTime;
    }

    /**
     * These setters replace the per-instance keys, and the matching getters and toString show the
     * current values straight away.
     */
    public void setTypePosition(String typePosition) {
        this.typePosition = typePosition;
    }

    public void setTypeType(String typeType) {
        this.typeType = typeType;
    }

    public void setTypeTax(String typeTax) {
        this.typeTax = typeTax;
    }

    public void setTypePayTime(String typePayTime) {
        this.typePayTime = typePayTime;
    }

    public void setTypeHouseType(String typeHouseType) {
        this.typeHouseType = typeHouseType;
    }

    public void setTypePayType(String typePayType) {
        this.typePayType = typePayType;
    }

    public void setTypeState(String typeState) {
        this.typeState = typeState;
    }

    public void setTypeDecorate(String typeDecorate) {
        this.typeDecorate = typeDecorate;
    }

    public void setTypeColor(String typeColor) {
        this.typeColor = typeColor;
    }

    public void setTypeCarType(String typeCarType) {
        this.typeCarType = typeCarType;
    }

    public void setTypeTag(String typeTag) {
        this.typeTag = typeTag;
    }


    public void setTypeDayNum(String typeDayNum) {
        this.typeDayNum = typeDayNum;
    }

    public void setTypeService(String typeService) {
        this.typeService = typeService;
    }

    public void setTypeAcreage(String typeAcreage) {
        this.typeAcreage = typeAcreage;
    }

    public String getModulesName() {
        return modulesName;
    }

    public void setModulesName(String modulesName) {
        this.modulesName = modulesName;
    }

    /**
     * Prints modualsId, the type keys, typeDataArr through Arrays.toString, title, classPublish,
     * classMode, apiPublish, apiList and isAdminPublish. Fields such as apiDetail, classDetail,
     * typeStore, modulesName and the two display flags are left out.
     */
    @Override
    public String toString() {
        return "WfMode{" +
                "modualsId='" + modualsId + '\'' +
                ", typePosition='" + typePosition + '\'' +
                ", typeType='" + typeType + '\'' +
                ", typeTax='" + typeTax + '\'' +
                ", typePayTime='" + typePayTime + '\'' +
                ", typeHouseType='" + typeHouseType + '\'' +
                ", typePayType='" + typePayType + '\'' +
                ", typeState='" + typeState + '\'' +
                ", typeDecorate='" + typeDecorate + '\'' +
                ", typeColor='" + typeColor + '\'' +
                ", typeCarType='" + typeCarType + '\'' +
                ", typeTag='" + typeTag + '\'' +
                ", typeDayNum='" + typeDayNum + '\'' +
                ", typeService='" + typeService + '\'' +
                ", typeAcreage='" + typeAcreage + '\'' +
                ", typeDataArr=" + Arrays.toString(typeDataArr) +
                ", title='" + title + '\'' +
                ", classPublish=" + classPublish +
                ", classMode=" + classMode +
                ", apiPublish='" + apiPublish + '\'' +
                ", apiList='" + apiList + '\'' +
                ", isAdminPublish=" + isAdminPublish +
                '}';
    }
}
