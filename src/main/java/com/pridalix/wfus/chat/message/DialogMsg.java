/*
 * Moves a popup notice of four text fields, title, content, skipPage and extra, between the IM
 * SDK's UTF-8 JSON form (encode, byte-array constructor) and Android's Parcel form (writeToParcel,
 * Parcel constructor). Every field is plain text here: skipPage is never range-checked and extra
 * is never parsed, so readers of the message interpret both. Only the Parcel form also carries the
 * sender UserInfo and the destruct flag and time.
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

/**
 * A message shown as a popup: title and HTML content, skipPage ("1"-"6") names the popup/page and
 * extra carries its JSON data.
 */
@MessageTag(value = "RC:DialogMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DialogMsg extends MessageContent {

    private String title = "";
    private String content = "";
    private String skipPage = "";
    /**
     * Holds JSON as a string; encode writes it as a string value, so e.g. extra {"id":5} travels
     * as escaped text inside the outer object and must be parsed again after decoding.
     */
    private String extra = "";

    public DialogMsg() {
    }

    /**
     * Rebuilds the message from the JSON written by encode; a missing key becomes "".
     */
    public DialogMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("DialogMsg", "UnsupportedEncodingException ", e);
        }
        try {
            // A non-object payload throws here and leaves all four fields at ""; otherwise each
            // missing key becomes "" independently of the others.
            JSONObject jsonObj = new JSONObject(jsonStr);
            setTitle(jsonObj.optString("title"));
            setContent(jsonObj.optString("content"));
            setSkipPage(jsonObj.optString("skipPage"));
            setExtra(jsonObj.optString("extra"));
        } catch (JSONException e) {
            RLog.e("DialogMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("title", this.title);
            jsonObj.put("content", this.content);
            // Key spelling, including the camel-case skipPage, must match the byte-array
            // constructor or that field decodes as "".
            jsonObj.put("skipPage", this.skipPage);
            jsonObj.put("extra", this.extra);
        } catch (JSONException e) {
            RLog.e("DialogMsg", "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("DialogMsg", "UnsupportedEncodingException ", e);
            return null;
        }
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public DialogMsg(Parcel in) {
        // Four strings come first, then UserInfo, the destruct flag and the destruct time,
        // matching writeToParcel one for one.
        this.title = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        this.skipPage = ParcelUtils.readFromParcel(in);
        this.extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // The flag crosses the Parcel as an int: true is written as 1 and any other value reads
        // back as false.
        setDestruct((ParcelUtils.readIntFromParcel(in) == 1));
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public static final Creator<DialogMsg> CREATOR = new Creator<DialogMsg>() {
        public DialogMsg createFromParcel(Parcel source) {
            return new DialogMsg(source);
        }

        public DialogMsg[] newArray(int size) {
            return new DialogMsg[size];
        }
    };

    /**
     * Returns 0 since nothing written is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.title);
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.skipPage);
        ParcelUtils.writeToParcel(dest, this.extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, Integer.valueOf(isDestruct() ? 1 : 0));
        ParcelUtils.writeToParcel(dest, Long.valueOf(getDestructTime()));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSkipPage() {
        return skipPage;
    }

    public void setSkipPage(String skipPage) {
        this.skipPage = skipPage;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
