/*
 * Describes one binding order record as parsed from the server, with its flow history nested as a
 * list of BindingFlowList nodes. Almost every field can only be read. The exception is moreView,
 * which a list can flip to expand or collapse a row without fetching again. The class and its
 * nested node are both Serializable, so a record can be passed whole through an Intent.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;
import java.util.List;

/**
 * 绑定/锁工订单记录。moreView 是客户端展开状态。
 */
public class Work implements Serializable {

    private String id;
    private String orderNo;
    private String bingdingTitle;
    private String createTimeText;
    private String status;
    private String remark;
    private String valid;
    private String belongId;
    private String modulesCode;
    private String belongTitle;
    private String belongMoney;
    private String belongCitiesIdsChineseText;
    private String belongWorkWayText;
    private String compensateWay;
    /**
     * A day count kept as a string; parse it before doing any arithmetic.
     */
    private String autoConfirmDays;
    private String sourceUserPhoneNumber;
    /**
     * These three flags come from the server and default to false when the response omits them.
     */
    private boolean showComplaint;
    private boolean showExtend;
    private boolean showPhoneButton;
    /**
     * This starts as false after every parse, so a row's expanded state is lost whenever the
     * records are loaded again.
     */
    private boolean moreView;
    /**
     * Null when the response omits it. Each node holds a time value, its display text, a title and
     * its content.
     */
    private List<BindingFlowList> bindingFlowList;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getBingdingTitle() {
        return bingdingTitle;
    }

    public String getCreateTimeText() {
        return createTimeText;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getValid() {
        return valid;
    }

    public String getBelongId() {
        return belongId;
    }

    public String getModulesCode() {
        return modulesCode;
    }

    public String getBelongTitle() {
        return belongTitle;
    }

    public String getBelongMoney() {
        return belongMoney;
    }

    public String getBelongCitiesIdsChineseText() {
        return belongCitiesIdsChineseText;
    }

    public String getBelongWorkWayText() {
        return belongWorkWayText;
    }

    public String getCompensateWay() {
        return compensateWay;
    }

    public String getAutoConfirmDays() {
        return autoConfirmDays;
    }

    public String getSourceUserPhoneNumber() {
        return sourceUserPhoneNumber;
    }

    public boolean isShowComplaint() {
        return showComplaint;
    }

    public boolean isShowExtend() {
        return showExtend;
    }

    public boolean isShowPhoneButton() {
        return showPhoneButton;
    }

    public boolean isMoreView() {
        return moreView;
    }

    public void setMoreView(boolean moreView) {
        this.moreView = moreView;
    }

    public List<BindingFlowList> getBindingFlowList() {
        return bindingFlowList;
    }

    /**
     * 订单流程节点
     */
    public static class BindingFlowList implements Serializable {

        private String flowTime;
        private String flowTimeText;
        private String flowTitle;
        private String flowContent;

        public String getFlowTime() {
            return flowTime;
        }

        public String getFlowTimeText() {
            return flowTimeText;
        }

        public String getFlowTitle() {
            return flowTitle;
        }

        public String getFlowContent() {
            return flowContent;
        }
    }
}
