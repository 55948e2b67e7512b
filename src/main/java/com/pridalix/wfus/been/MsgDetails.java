/*
 * Holds one message's detail: plain String fields that cover binding, points and system messages,
 * plus a list of flow nodes, each with a title, description, date and time. Every field is a
 * String, including amount and flag-like values such as valid and showCompensate, so callers
 * compare text instead of numbers or booleans. Nothing in the class assigns a field, so any value
 * not filled from outside stays null.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 消息详情（绑定、积分、系统消息）
 */
public class MsgDetails {

    private String messageTitle;
    private String remark;
    private String content;
    /**
     * amount is text; converting it to a number is left to the caller and fails on content that is
     * not numeric.
     */
    private String amount;
    private String currentStatusText;
    private String use;
    private String belongTitle;
    private String dimField;
    private String operationTime;
    private String definiteType;
    private String bindingStatus;
    private String valid;
    private String openDoveInsurance;
    private String compensateWay;
    private String showCompensate;
    private String complainExpire;
    /**
     * flowList is null rather than empty when absent, so iteration needs a null check first.
     */
    private List<FlowList> flowList;

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getRemark() {
        return remark;
    }

    public String getContent() {
        return content;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrentStatusText() {
        return currentStatusText;
    }

    public String getUse() {
        return use;
    }

    public String getBelongTitle() {
        return belongTitle;
    }

    public String getDimField() {
        return dimField;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getDefiniteType() {
        return definiteType;
    }

    public String getBindingStatus() {
        return bindingStatus;
    }

    public String getValid() {
        return valid;
    }

    public String getOpenDoveInsurance() {
        return openDoveInsurance;
    }

    public String getCompensateWay() {
        return compensateWay;
    }

    public String getShowCompensate() {
        return showCompensate;
    }

    public String getComplainExpire() {
        return complainExpire;
    }

    public List<FlowList> getFlowList() {
        return flowList;
    }

    /**
     * 流程节点
     */
    public static class FlowList {

        private String title;
        private String description;
        private String date;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }
    }
}
