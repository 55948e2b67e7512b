/*
 * Holds one message as a serializable bean of mostly string fields plus an int icon id and two
 * booleans, each reached through a plain getter and setter. It also implements MultiItemEntity
 * from the BaseRecyclerViewAdapterHelper library, so a multi-type list adapter can ask getItemType
 * which row layout to use. That method parses messageType, so messageType must hold an integer
 * string before the object reaches such an adapter. Every method reads or writes exactly one
 * field, and createTime is shared by two accessor pairs.
 */
package com.pridalix.wfus.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Msg implements Serializable,MultiItemEntity {

    /**
     * id : 消息ID
     * icon : 消息图标URL
     * title : 消息标题
     * modualsiId : 模块ID
     * userId : 用户ID
     * isRead ：是否已读
     * modulesName : 模块名
     * notifyTime : 消息时间
     * sourceData ：信息的来源数据
     * modulesCode : 模块编号
     * belongId ：业务ID
     * content : 原消息
     */
    public final static int JOB_MESSAGE = 1;
    /**
     * Together with JOB_MESSAGE above, these name the values 1, 2 and 3 that getItemType returns
     * when messageType holds "1", "2" or "3"; nothing in this class keeps messageType within that
     * range.
     */
    public final static int SCORE_MESSAGE = 2;
    public final static int SYSTEM_MESSAGE = 3;

    private String id;
    private String icon;
    private String title;
    private String modualsiId ;
    private String userId ;
    /**
     * Kept as text rather than a boolean. The accessor isRead() hands back this string unchanged,
     * so callers compare its content instead of testing it as a flag, and it is null until setRead
     * is called.
     */
    private String isRead ;
    /**
     * A separate field from remarks below. setRemark and setRemarks each write only their own
     * field, so a value set through one name is not visible through the other.
     */
    private String remark ;
    private String modulesName;
    private String notifyTime;
    private String content;
    private String sourceData;
    private String lastUpdateMsg;
    private String modulesCode;
    private String belongId;
    private String bindingOrderId;
    private String bindingTime;
    private String remarks;
    private String deleteTheReasonText;
    private String appVersion;
    private String appUrl;
    private String sealDays;
    private String downReason;
    /**
     * getItemType converts this with Integer.parseInt, so it must hold a plain decimal integer
     * such as "3". A null value, an empty string, or text with spaces such as " 3" makes
     * getItemType throw NumberFormatException.
     */
    private String messageType;

    private String dimField;
    private String definiteType;
    /**
     * A text field distinct from isRead; nothing here keeps the two consistent.
     */
    private String unread ;
    private String amount ;
    private String operationTime;

    /**
     * A primitive int, so it reads 0 until setIconId is called, unlike the string icon field,
     * which reads null.
     */
    private int iconId;
    private boolean ifDetails;

    private String delFlag;
    private String createBy;
    /**
     * Shared by getCreate_time/setCreate_time and getCreateTime/setCreateTime. A value written
     * through either pair is read back through both; for example, setCreate_time("x") makes
     * getCreateTime() return "x".
     */
    private String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * messageTitle, messageContent, messageType, dimField and definiteType are reached only
     * through underscore-named accessors such as getMessage_title. Code looking these values up by
     * method must use those names, not names built from the field.
     */
    private String messageTitle;
    private String messageContent;
    private String belongTitle;
    private String belongMoney;
    private String belongPosition;
    private String belongCities;
    private String createTimeText;
    private String honestyStatus;
    private String authenticationStatus;

    public boolean isIfDetails() {
        return ifDetails;
    }

    public void setIfDetails(boolean ifDetails) {
        this.ifDetails = ifDetails;
    }

    /**
     * Defaults to false; its accessors are isBoos and setBoos, following the usual bean naming for
     * a boolean.
     */
    private boolean isBoos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModualsiId() {
        return modualsiId;
    }

    public void setModualsiId(String modualsiId) {
        this.modualsiId = modualsiId;
    }

    public String getModulesName() {
        return modulesName;
    }

    public void setModulesName(String modulesName) {
        this.modulesName = modulesName;
    }

    public String getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    public String getBindingTime() {
        return bindingTime;
    }

    public void setBindingTime(String bindingTime) {
        this.bindingTime = bindingTime;
    }

    public String getMessage_content() {
        return messageContent;
    }

    public void setMessage_content(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getCreate_time() {
        return createTime;
    }

    public void setCreate_time(String createTime) {
        this.createTime = createTime;
    }

    public String getSealDays() {
        return sealDays;
    }

    public void setSealDays(String sealDays) {
        this.sealDays = sealDays;
    }

    public String getDownReason() {
        return downReason;
    }

    public void setDownReason(String downReason) {
        this.downReason = downReason;
    }

    public String getMessage_title() {
        return messageTitle;
    }

    public void setMessage_title(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    /**
     * Returns the raw string that getItemType parses. Use this when the text itself is needed,
     * since getItemType throws on a non-numeric value.
     */
    public String getMessage_type() {
        return messageType;
    }

    public void setMessage_type(String messageType) {
        this.messageType = messageType;
    }

    public String getDim_field() {
        return dimField;
    }

    public void setDim_field(String dimField) {
        this.dimField = dimField;
    }

    public String getDefinite_type() {
        return definiteType;
    }

    public void setDefinite_type(String definiteType) {
        this.definiteType = definiteType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUpdateMsg() {
        return lastUpdateMsg;
    }

    public void setLastUpdateMsg(String lastUpdateMsg) {
        this.lastUpdateMsg = lastUpdateMsg;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeleteTheReasonText() {
        return deleteTheReasonText;
    }

    public void setDeleteTheReasonText(String deleteTheReasonText) {
        this.deleteTheReasonText = deleteTheReasonText;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getModulesCode() {
        return modulesCode;
    }

    public void setModulesCode(String modulesCode) {
        this.modulesCode = modulesCode;
    }

    public String getBelongId() {
        return belongId;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public String getBindingOrderId() {
        return bindingOrderId;
    }

    public void setBindingOrderId(String bindingOrderId) {
        this.bindingOrderId = bindingOrderId;
    }

    public boolean isBoos() {
        return isBoos;
    }

    public void setBoos(boolean boos) {
        isBoos = boos;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Despite the is prefix this returns a String, and JavaBeans introspection treats is-methods
     * as getters only for boolean, so bean tools will not see this as a property getter. setRead
     * writes the same field.
     */
    public String isRead() {
        return isRead;
    }

    public void setRead(String read) {
        isRead = read;
    }

    public String getSourceData() {
        return sourceData;
    }

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getBelongTitle() {
        return belongTitle;
    }

    public void setBelongTitle(String belongTitle) {
        this.belongTitle = belongTitle;
    }

    public String getBelongMoney() {
        return belongMoney;
    }

    public void setBelongMoney(String belongMoney) {
        this.belongMoney = belongMoney;
    }

    public String getBelongPosition() {
        return belongPosition;
    }

    public void setBelongPosition(String belongPosition) {
        this.belongPosition = belongPosition;
    }

    public String getBelongCities() {
        return belongCities;
    }

    public void setBelongCities(String belongCities) {
        this.belongCities = belongCities;
    }

    public String getCreateTimeText() {
        return createTimeText;
    }

    public void setCreateTimeText(String createTimeText) {
        this.createTimeText = createTimeText;
    }

    public String getHonestyStatus() {
        return honestyStatus;
    }

    public void setHonestyStatus(String honestyStatus) {
        this.honestyStatus = honestyStatus;
    }

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    /**
     * The adapter uses this value to pick the layout registered for that type. Trace: messageType
     * "2" gives 2, which equals SCORE_MESSAGE, while a null messageType throws
     * NumberFormatException instead of falling back to a default type. The value is recomputed on
     * each call, so setMessage_type changes the reported type at once.
     */
    @Override
    public int getItemType() {
        return Integer.parseInt(messageType) ;
    }
}
