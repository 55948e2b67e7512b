/*
 * Read-only job-application progress: DataBean holds records, each with the job, the applicant and
 * a list of FrontScheduleVOListBean progress nodes. No field has a setter at any level, so every
 * value comes from whatever fills the object.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 求职进度列表
 */
public class JobWantedJson {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String jobId;
            private String bossId;
            private String tel;
            /**
             * Status as text, not an int; compare as strings.
             */
            private String status;
            private String jobTitle;
            /**
             * Pay kept as text; not parsed here.
             */
            private String money;
            private String workWay;
            private String city;
            private String userName;
            private String userPhone;
            private String headImg;
            /**
             * Sex as text, unlike the boolean gender in CommunityJson.
             */
            private String sex;
            private String remark;
            /**
             * "|" 分隔的个人信息
             */
            private String information;
            /**
             * Rest days and confirm count both arrive as text.
             */
            private String restDay;
            private String affirmCount;
            /**
             * Complaint and renege flags are real booleans, false if unset.
             */
            private boolean complaint;
            private boolean renegeDispose;
            /**
             * A boolean here, while HistoryPhonesBean keeps isPhone as "true"/"false" text.
             */
            private boolean isPhone;
            private boolean isSmallTalk;
            /**
             * Null if unset; order is as received, and nothing here sorts it.
             */
            private List<FrontScheduleVOListBean> frontScheduleVOList;

            public String getId() {
                return id;
            }

            public String getJobId() {
                return jobId;
            }

            public String getBossId() {
                return bossId;
            }

            public String getTel() {
                return tel;
            }

            public String getStatus() {
                return status;
            }

            public String getJobTitle() {
                return jobTitle;
            }

            public String getMoney() {
                return money;
            }

            public String getWorkWay() {
                return workWay;
            }

            public String getCity() {
                return city;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getSex() {
                return sex;
            }

            public String getRemark() {
                return remark;
            }

            public String getInformation() {
                return information;
            }

            public String getRestDay() {
                return restDay;
            }

            public String getAffirmCount() {
                return affirmCount;
            }

            public boolean isComplaint() {
                return complaint;
            }

            public boolean isRenegeDispose() {
                return renegeDispose;
            }

            public boolean isIsPhone() {
                return isPhone;
            }

            public boolean isIsSmallTalk() {
                return isSmallTalk;
            }

            public List<FrontScheduleVOListBean> getFrontScheduleVOList() {
                return frontScheduleVOList;
            }

            /**
             * 进度节点
             */
            public static class FrontScheduleVOListBean {

                /**
                 * Step value as text.
                 */
                private String schedule;
                private String content;
                /**
                 * Time as text; not parsed here, so sorting by it is plain string order.
                 */
                private String createTime;

                public String getSchedule() {
                    return schedule;
                }

                public String getContent() {
                    return content;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
