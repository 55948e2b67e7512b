/*
 * Carries a resume card in chat: a name title, avatar URL, age text, years of work and a resume
 * URL. It is registered as "App:ResumeMessage" and is counted and persisted by Rong IM. obtain or
 * the setters fill the fields, encode writes them as UTF-8 JSON keyed by field name, and the
 * byte[] constructor reads them back by the same keys. The Parcel constructor and writeToParcel
 * move the five strings and then the base user info and destruct settings, in an order both sides
 * must share. All values, age and years included, are kept as strings.
 */
package com.pridalix.wfus.chat.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "App:ResumeMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ResumeMessage extends MessageContent {
    private String nameTitle;
    private String ageStr;
    private String workYear;
    private String resumeUrl;
    private String headerUrl;

    /**
     * Rebuilds a message from the bytes encode produced; each missing key becomes "" through
     * optString.
     */
    public ResumeMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // A failed decode leaves jsonStr null for the parse below.
            RLog.e("GroupNotificationMessage", "UnsupportedEncodingException ", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            setNameTitle(jsonObj.optString("nameTitle"));
            setHeaderUrl(jsonObj.optString("headerUrl"));
            setAgeStr(jsonObj.optString("ageStr"));
            setWorkYear(jsonObj.optString("workYear"));
            setResumeUrl(jsonObj.optString("resumeUrl"));

        } catch (JSONException e) {
            // A parse failure is only logged; since the JSONObject was never built, every field
            // stays null.
            RLog.e("GroupNotificationMessage", "JSONException " + e.getMessage());
        }
    }

    public ResumeMessage() {

    }

    /**
     * The parameter order differs from the field declarations, but each argument lands in its own
     * named field.
     */
    public static ResumeMessage obtain(String nameTitle, String headerUrl, String ageStr, String workYear, String resumeUrl) {
        ResumeMessage model = new ResumeMessage();

        model.nameTitle = nameTitle;
        model.headerUrl = headerUrl;
        model.ageStr = ageStr;
        model.workYear = workYear;
        model.resumeUrl = resumeUrl;
        return model;
    }

    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("nameTitle", this.nameTitle);
            jsonObj.put("headerUrl", this.headerUrl);
            jsonObj.put("ageStr", this.ageStr);
            jsonObj.put("workYear", this.workYear);
            // Null fields are left out of the JSON because Android's JSONObject.put removes a key
            // set to null, and decoding then yields "" for them.
            jsonObj.put("resumeUrl", this.resumeUrl);

        } catch (JSONException e) {
            RLog.e("GroupNotificationMessage", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("GroupNotificationMessage", "UnsupportedEncodingException ", e);
            // A null return is how the caller learns the UTF-8 conversion failed.
            return null;
        }
    }


    /**
     * Order matches writeToParcel exactly, with headerUrl second, not last as in the field
     * declarations; user info, the destruct flag and the destruct time follow.
     */
    public ResumeMessage(Parcel in) {
        this.nameTitle = ParcelUtils.readFromParcel(in);
        this.headerUrl = ParcelUtils.readFromParcel(in);
        this.ageStr = ParcelUtils.readFromParcel(in);
        this.workYear = ParcelUtils.readFromParcel(in);
        this.resumeUrl = ParcelUtils.readFromParcel(in);

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // The destruct flag travels as an int, and only 1 restores it as true.
        setDestruct((ParcelUtils.readIntFromParcel(in) == 1));
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public static final Creator<ResumeMessage> CREATOR = new Creator<ResumeMessage>() {
        public ResumeMessage createFromParcel(Parcel source) {
            return new ResumeMessage(source);
        }

        public ResumeMessage[] newArray(int size) {
            return new ResumeMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.nameTitle);
        ParcelUtils.writeToParcel(dest, this.headerUrl);
        ParcelUtils.writeToParcel(dest, this.ageStr);
        ParcelUtils.writeToParcel(dest, this.workYear);
        ParcelUtils.writeToParcel(dest, this.resumeUrl);

        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, Integer.valueOf(isDestruct() ? 1 : 0));
        ParcelUtils.writeToParcel(dest, Long.valueOf(getDestructTime()));

    }

    public void setNameTitle(String nameTitle) {
        this.nameTitle = nameTitle;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public void setAgeStr(String ageStr) {
        this.ageStr = ageStr;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    public void setResumeUrl(String resumeUrl) {
        this.resumeUrl = resumeUrl;
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getAgeStr() {
        return ageStr;
    }

    public String getWorkYear() {
        return workYear;
    }

    public String getResumeUrl() {
        return resumeUrl;
    }


}
