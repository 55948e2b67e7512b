/*
 * Holds a resume that is both read and submitted: top-level personal fields and five lists of
 * nested entries for skills, languages, education, honors and work. Most fields have setters, so
 * edit screens can fill the object in and send it back, while age, userStatusText, workYearText
 * and position are read only. Every class here is Serializable, so the whole tree can be passed as
 * one object. A nested type that is not Serializable would make serializing a resume that holds it
 * fail with NotSerializableException.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;
import java.util.List;

/**
 * 简历。也作为请求体序列化提交，所以字段名即接口字段名。
 */
public class Resume implements Serializable {

    private String id;
    private String username;
    private String head;
    private String tel;
    private String email;
    private String birthday;
    private String wechat;
    /**
     * sex is a free String with a setter, and nothing here restricts which values it may take.
     */
    private String sex;
    /**
     * age has no setter and is not derived from birthday, so changing birthday with setBirthday
     * leaves age at the value received.
     */
    private String age;
    /**
     * userStatus and workYear can be set, but their Text companions cannot, so after setUserStatus
     * or setWorkYear the Text field still holds the earlier value until a fresh copy is loaded.
     */
    private String userStatus;
    private String userStatusText;
    private String workYear;
    private String workYearText;
    private String selfDescription;
    /**
     * This top-level position is a String with no setter, unlike the int position in education and
     * honor entries and the String position in work entries.
     */
    private String position;
    /**
     * All five lists are null when never set or absent; each setter stores the given reference
     * without copying, so later changes to that list show up in the resume.
     */
    private List<ResumeSkillListBean> resumeSkillList;
    private List<ResumeLanguageListBean> resumeLanguageList;
    private List<ResumeEducationListBean> resumeEducationList;
    private List<ResumeHonorListBean> resumeHonorList;
    private List<ResumeWorkListBean> resumeWorkList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserStatusText() {
        return userStatusText;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    public String getWorkYearText() {
        return workYearText;
    }

    public String getSelfDescription() {
        return selfDescription;
    }

    public void setSelfDescription(String selfDescription) {
        this.selfDescription = selfDescription;
    }

    public String getPosition() {
        return position;
    }

    public List<ResumeSkillListBean> getResumeSkillList() {
        return resumeSkillList;
    }

    /**
     * Replaces the whole list at once; adding or removing one skill means changing the list and
     * passing it back, or editing the list returned by the getter.
     */
    public void setResumeSkillList(List<ResumeSkillListBean> resumeSkillList) {
        this.resumeSkillList = resumeSkillList;
    }

    public List<ResumeLanguageListBean> getResumeLanguageList() {
        return resumeLanguageList;
    }

    public void setResumeLanguageList(List<ResumeLanguageListBean> resumeLanguageList) {
        this.resumeLanguageList = resumeLanguageList;
    }

    public List<ResumeEducationListBean> getResumeEducationList() {
        return resumeEducationList;
    }

    public void setResumeEducationList(List<ResumeEducationListBean> resumeEducationList) {
        this.resumeEducationList = resumeEducationList;
    }

    public List<ResumeHonorListBean> getResumeHonorList() {
        return resumeHonorList;
    }

    public void setResumeHonorList(List<ResumeHonorListBean> resumeHonorList) {
        this.resumeHonorList = resumeHonorList;
    }

    public List<ResumeWorkListBean> getResumeWorkList() {
        return resumeWorkList;
    }

    public void setResumeWorkList(List<ResumeWorkListBean> resumeWorkList) {
        this.resumeWorkList = resumeWorkList;
    }

    /**
     * 技能
     */
    public static class ResumeSkillListBean implements Serializable {

        private String id;
        private String skillName;
        /**
         * skillYear and skillGrade are Strings, so no range or format is checked here.
         */
        private String skillYear;
        private String skillGrade;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSkillName() {
            return skillName;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }

        public String getSkillYear() {
            return skillYear;
        }

        public void setSkillYear(String skillYear) {
            this.skillYear = skillYear;
        }

        public String getSkillGrade() {
            return skillGrade;
        }

        public void setSkillGrade(String skillGrade) {
            this.skillGrade = skillGrade;
        }
    }

    /**
     * 语言能力
     */
    public static class ResumeLanguageListBean implements Serializable {

        private String id;
        private String skillName;
        /**
         * Listening and writing levels are separate Strings, and nothing here checks their values
         * or links one to the other.
         */
        private String hearSkill;
        private String writeSkill;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSkillName() {
            return skillName;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }

        public String getHearSkill() {
            return hearSkill;
        }

        public void setHearSkill(String hearSkill) {
            this.hearSkill = hearSkill;
        }

        public String getWriteSkill() {
            return writeSkill;
        }

        public void setWriteSkill(String writeSkill) {
            this.writeSkill = writeSkill;
        }
    }

    /**
     * 教育经历。position 是在列表中的下标，仅客户端使用
     */
    public static class ResumeEducationListBean implements Serializable {

        /**
         * This entry type has no setter for id, unlike the skill, language and work entries, so
         * its id can only come from received data.
         */
        private String id;
        private String schoolName;
        private String academicDegree;
        /**
         * academicDegree and academicDegreeText each have a setter and are not linked, so changing
         * one leaves the other as it was.
         */
        private String academicDegreeText;
        /**
         * startDate and endDate are Strings; nothing here checks their format or that the end
         * comes after the start.
         */
        private String startDate;
        private String endDate;
        /**
         * A primitive int that is 0 by default, so an entry never given setPosition looks like the
         * first item in the list.
         */
        private int position;

        public String getId() {
            return id;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getAcademicDegree() {
            return academicDegree;
        }

        public void setAcademicDegree(String academicDegree) {
            this.academicDegree = academicDegree;
        }

        public String getAcademicDegreeText() {
            return academicDegreeText;
        }

        public void setAcademicDegreeText(String academicDegreeText) {
            this.academicDegreeText = academicDegreeText;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * 荣誉。position 是在列表中的下标，仅客户端使用
     */
    public static class ResumeHonorListBean implements Serializable {

        /**
         * As in education entries, id has no setter here, so a new honor entry keeps a null id
         * unless one arrives in received data.
         */
        private String id;
        private String honorName;
        private String honorTime;
        /**
         * Also 0 by default, so two honor entries that never had setPosition called report the
         * same index.
         */
        private int position;

        public String getId() {
            return id;
        }

        public String getHonorName() {
            return honorName;
        }

        public void setHonorName(String honorName) {
            this.honorName = honorName;
        }

        public String getHonorTime() {
            return honorTime;
        }

        public void setHonorTime(String honorTime) {
            this.honorTime = honorTime;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * 工作经历。position 是职位名称
     */
    public static class ResumeWorkListBean implements Serializable {

        private String id;
        private String workCompany;
        /**
         * Shares its name with the int index in education and honor entries but is a String, so
         * code keyed on position cannot treat every entry type the same way.
         */
        private String position;
        /**
         * workStartDate and workEndDate are Strings with setters; no format or ordering between
         * them is checked here.
         */
        private String workStartDate;
        private String workEndDate;
        private String workDetail;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWorkCompany() {
            return workCompany;
        }

        public void setWorkCompany(String workCompany) {
            this.workCompany = workCompany;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getWorkStartDate() {
            return workStartDate;
        }

        public void setWorkStartDate(String workStartDate) {
            this.workStartDate = workStartDate;
        }

        public String getWorkEndDate() {
            return workEndDate;
        }

        public void setWorkEndDate(String workEndDate) {
            this.workEndDate = workEndDate;
        }

        public String getWorkDetail() {
            return workDetail;
        }

        public void setWorkDetail(String workDetail) {
            this.workDetail = workDetail;
        }
    }
}
