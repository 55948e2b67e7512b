/*
 * Carries a code, a message and a resume to listeners; the string constants are code values a
 * sender can use for each resume section. The resume has a getter but no setter, so the
 * three-argument constructor fixes it, and it stays null after the one-argument constructor.
 */
package com.pridalix.wfus.event;

import com.pridalix.wfus.been.Resume;

public class ResumeEvent {
    private String code;
    private String msg;
    private Resume resume;
    public final static String RESUME_SKILL = "skill";
    public final static String RESUME_UPDATD_SKILL = "skill_updatd";
    public final static String RESUME_LANGUAGE = "language";
    public final static String RESUME_UPDATD_LANGUAGE = "language_updatd";
    public final static String RESUME_UPDATD_EDUCATION = "education_updatd";
    public final static String RESUME_UPDATD_HONOR = "honor_updatd";

    public Resume getResume() {
        return resume;
    }

    public ResumeEvent(String code, String msg, Resume resume) {
        this.code = code;
        this.msg = msg;
        this.resume = resume;
    }

    public ResumeEvent(String code) {
        this.code = code;
    }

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
}
