/*
 * Models a paged response: an envelope with a code, message, success flag and time string wraps a
 * DataBean. The DataBean holds a total count string, two step flags and a list of RecordsBean
 * entries. Each RecordsBean describes one record with ids, raw long timestamps, status strings and
 * a list of flow entries typed as Work.BindingFlowList. Unlike Approve, Broker and City, none of
 * these classes implements Serializable, so they cannot go where Java serialization is required.
 * Every property is a plain mutable field with pass-through accessors and no validation.
 */
package com.pridalix.wfus.been;

import java.util.List;

public class BreachListBean {

    /**
     * code is a string, so compare it with equals, never with ==, since two equal strings may be
     * distinct objects.
     */
    private String code;
    private String msg;
    /**
     * A primitive boolean, so a response that omits it reads as false, the same as an explicit
     * false.
     */
    private boolean success;
    private DataBean data;
    /**
     * Kept as raw text; nothing here parses it.
     */
    private String time;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Static nested, so a binder can instantiate it without a BreachListBean instance.
     */
    public static class DataBean {

        /**
         * total is a string, so arithmetic needs parsing first, and a missing value stays null
         * rather than 0.
         */
        private String total;
        /**
         * nextStep and lastStep default to false, so a response that leaves them out looks the
         * same as one that sets them false.
         */
        private boolean nextStep;
        private boolean lastStep;
        /**
         * May be null when absent. getRecords returns this same list object, so edits made through
         * it change this DataBean.
         */
        private List<RecordsBean> records;

        public boolean isLastStep() {
            return lastStep;
        }

        public void setLastStep(boolean lastStep) {
            this.lastStep = lastStep;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public boolean isNextStep() {
            return nextStep;
        }

        public void setNextStep(boolean nextStep) {
            this.nextStep = nextStep;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Most fields are primitive long or boolean. When a value is missing they hold 0 or false,
         * which cannot be told apart from a real 0 or false. The string fields stay null instead.
         */
        public static class RecordsBean {

            private long id;
            private long updateBy;
            /**
             * updateTime, bindingTime and finishTime are raw long values. This class does no
             * conversion and keeps no text form of them, so any formatting happens in callers.
             */
            private long updateTime;
            private boolean valid;
            /**
             * delFlag is a string rather than a boolean, so checks must compare its text; this
             * class gives its values no meaning.
             */
            private String delFlag;
            private long belongId;
            private String modulesCode;
            private String belongTitle;
            private String belongCitiesIdsChineseText;
            private String belongCitiesIdsEnglishText;
            private String belongWorkWayText;
            /**
             * A string, so it carries whatever formatting the source supplies and needs parsing
             * before any arithmetic.
             */
            private String belongMoney;
            private long boosUserId;
            private String sourceUserAppellation;
            private String sourceUserPhoneNumber;
            private String sourceUserRemark;
            private String status;
            private long bindingTime;
            private long finishTime;
            private String renegeStatus;
            private long renegeUserId;
            /**
             * isDispose, isRead and isComplaint keep the is prefix in the field name, and their
             * accessors add another, as in isIsRead(). Under JavaBeans rules these expose
             * properties named isDispose, isRead and isComplaInt.
             */
            private boolean isDispose;
            private boolean isRead;
            private long empUserId;
            private boolean isComplaint;
            /**
             * Reached through isShowComplaInt and setShowComplaInt, which form a JavaBeans
             * property named showComplaInt with a capital I. An accessor-based binder uses that
             * spelling, while a field-based one uses showComplaint.
             */
            private boolean showComplaint;
            private String compensateWay;

            public String getCompensateWay() {
                return compensateWay;
            }

            public void setCompensateWay(String compensateWay) {
                this.compensateWay = compensateWay;
            }

            private String bindingCategory;
            /**
             * Its elements are Work.BindingFlowList, not the BindingFlowListBean declared below.
             * Editing BindingFlowListBean does not change what this list holds.
             */
            private List<Work.BindingFlowList> bindingFlowList;

            public boolean isIsDispose() {
                return isDispose;
            }

            public void setIsDispose(boolean isDispose) {
                this.isDispose = isDispose;
            }

            public long getEmpUserId() {
                return empUserId;
            }

            public void setEmpUserId(long empUserId) {
                this.empUserId = empUserId;
            }

            public boolean isIsRead() {
                return isRead;
            }

            public void setIsRead(boolean isRead) {
                this.isRead = isRead;
            }

            public String getBindingCategory() {
                return bindingCategory;
            }

            public void setBindingCategory(String bindingCategory) {
                this.bindingCategory = bindingCategory;
            }

            public boolean isShowComplaInt() {
                return showComplaint;
            }

            public void setShowComplaInt(boolean showComplaInt) {
                this.showComplaint = showComplaInt;
            }

            public boolean isIsComplaInt() {
                return isComplaint;
            }

            public void setIsComplaInt(boolean isComplaInt) {
                this.isComplaint = isComplaInt;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(long updateBy) {
                this.updateBy = updateBy;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public boolean isValid() {
                return valid;
            }

            public void setValid(boolean valid) {
                this.valid = valid;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public long getBelongId() {
                return belongId;
            }

            public void setBelongId(long belongId) {
                this.belongId = belongId;
            }

            public String getModulesCode() {
                return modulesCode;
            }

            public void setModulesCode(String modulesCode) {
                this.modulesCode = modulesCode;
            }

            public String getBelongTitle() {
                return belongTitle;
            }

            public void setBelongTitle(String belongTitle) {
                this.belongTitle = belongTitle;
            }

            public String getBelongCitiesIdsChineseText() {
                return belongCitiesIdsChineseText;
            }

            public void setBelongCitiesIdsChineseText(String belongCitiesIdsChineseText) {
                this.belongCitiesIdsChineseText = belongCitiesIdsChineseText;
            }

            public String getBelongCitiesIdsEnglishText() {
                return belongCitiesIdsEnglishText;
            }

            public void setBelongCitiesIdsEnglishText(String belongCitiesIdsEnglishText) {
                this.belongCitiesIdsEnglishText = belongCitiesIdsEnglishText;
            }

            public String getBelongWorkWayText() {
                return belongWorkWayText;
            }

            public void setBelongWorkWayText(String belongWorkWayText) {
                this.belongWorkWayText = belongWorkWayText;
            }

            public String getBelongMoney() {
                return belongMoney;
            }

            public void setBelongMoney(String belongMoney) {
                this.belongMoney = belongMoney;
            }

            public long getBoosUserId() {
                return boosUserId;
            }

            public void setBoosUserId(long boosUserId) {
                this.boosUserId = boosUserId;
            }

            public String getSourceUserAppellation() {
                return sourceUserAppellation;
            }

            public void setSourceUserAppellation(String sourceUserAppellation) {
                this.sourceUserAppellation = sourceUserAppellation;
            }

            public String getSourceUserPhoneNumber() {
                return sourceUserPhoneNumber;
            }

            public void setSourceUserPhoneNumber(String sourceUserPhoneNumber) {
                this.sourceUserPhoneNumber = sourceUserPhoneNumber;
            }

            public String getSourceUserRemark() {
                return sourceUserRemark;
            }

            public void setSourceUserRemark(String sourceUserRemark) {
                this.sourceUserRemark = sourceUserRemark;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public long getBindingTime() {
                return bindingTime;
            }

            public void setBindingTime(long bindingTime) {
                this.bindingTime = bindingTime;
            }

            public long getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(long finishTime) {
                this.finishTime = finishTime;
            }

            public String getRenegeStatus() {
                return renegeStatus;
            }

            public void setRenegeStatus(String renegeStatus) {
                this.renegeStatus = renegeStatus;
            }

            public long getRenegeUserId() {
                return renegeUserId;
            }

            public void setRenegeUserId(long renegeUserId) {
                this.renegeUserId = renegeUserId;
            }

            /**
             * Returns the stored list itself, so edits through it change this record; it is null
             * until set.
             */
            public List<Work.BindingFlowList> getBindingFlowList() {
                return bindingFlowList;
            }

            public void setBindingFlowList(List<Work.BindingFlowList> bindingFlowList) {
                this.bindingFlowList = bindingFlowList;
            }

            /**
             * One flow entry: its own id and audit fields, the bindingOrderId and userId it points
             * to, a title, content, a raw flowTime with its flowTimeText counterpart, and a read
             * flag.
             */
            public static class BindingFlowListBean {

                private long id;
                private long createBy;
                private long createTime;
                private long updateBy;
                private long updateTime;
                private String delFlag;
                private long bindingOrderId;
                private long userId;
                private String flowTitle;
                private String flowContent;
                /**
                 * flowTime and flowTimeText are set separately, and nothing here derives one from
                 * the other. Updating one does not refresh the other.
                 */
                private long flowTime;
                private String flowTimeText;
                /**
                 * Defaults to false and is exposed as isIsRead/setIsRead, which gives a JavaBeans
                 * property named isRead.
                 */
                private boolean isRead;

                public long getBindingOrderId() {
                    return bindingOrderId;
                }

                public void setBindingOrderId(long bindingOrderId) {
                    this.bindingOrderId = bindingOrderId;
                }

                public String getFlowTitle() {
                    return flowTitle;
                }

                public void setFlowTitle(String flowTitle) {
                    this.flowTitle = flowTitle;
                }

                public long getUpdateBy() {
                    return updateBy;
                }

                public void setUpdateBy(long updateBy) {
                    this.updateBy = updateBy;
                }

                public boolean isIsRead() {
                    return isRead;
                }

                public void setIsRead(boolean isRead) {
                    this.isRead = isRead;
                }

                public String getFlowContent() {
                    return flowContent;
                }

                public void setFlowContent(String flowContent) {
                    this.flowContent = flowContent;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public String getFlowTimeText() {
                    return flowTimeText;
                }

                public void setFlowTimeText(String flowTimeText) {
                    this.flowTimeText = flowTimeText;
                }

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public String getDelFlag() {
                    return delFlag;
                }

                public void setDelFlag(String delFlag) {
                    this.delFlag = delFlag;
                }

                public long getFlowTime() {
                    return flowTime;
                }

                public void setFlowTime(long flowTime) {
                    this.flowTime = flowTime;
                }

                public long getUserId() {
                    return userId;
                }

                public void setUserId(long userId) {
                    this.userId = userId;
                }

                public long getCreateBy() {
                    return createBy;
                }

                public void setCreateBy(long createBy) {
                    this.createBy = createBy;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
