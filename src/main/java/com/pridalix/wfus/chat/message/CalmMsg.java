/*
 * Carries a notice with three text fields through two separate forms: UTF-8 JSON for the IM SDK,
 * built by encode and read by the byte-array constructor, and an Android Parcel, written by
 * writeToParcel and read by the Parcel constructor. Only the Parcel form also carries the sender
 * UserInfo and the destruct flag and time inherited from MessageContent. The tag flags have the
 * SDK store the message and count it as unread.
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
 * Notice of new interactions or messages: type "1" is a community interaction, anything else a
 * message; number is the unread count (as text) and content the text shown.
 */
@MessageTag(value = "RC:InformMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CalmMsg extends MessageContent {

    /**
     * Defaults of "" mean a message built with the no-argument constructor still encodes every
     * key; number stays text, e.g. "3", and is never parsed here.
     */
    private String type = "";
    private String number = "";
    private String content = "";

    public CalmMsg() {
    }

    /**
     * Rebuilds the message from the JSON written by encode; a missing key becomes "".
     */
    public CalmMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("CalmMsg", "UnsupportedEncodingException ", e);
        }
        try {
            // Each key is read on its own, so a payload lacking "number" still fills type and
            // content; a malformed payload is logged and leaves all fields at their defaults.
            JSONObject jsonObj = new JSONObject(jsonStr);
            setType(jsonObj.optString("type"));
            setNumber(jsonObj.optString("number"));
            setContent(jsonObj.optString("content"));
        } catch (JSONException e) {
            RLog.e("CalmMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Key names must match the byte-array constructor; e.g. type "1", number "2", content "hi"
        // becomes a JSON object with exactly those three keys.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type", this.type);
            jsonObj.put("number", this.number);
            jsonObj.put("content", this.content);
        } catch (JSONException e) {
            RLog.e("CalmMsg", "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("CalmMsg", "UnsupportedEncodingException ", e);
            return null;
        }
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public CalmMsg(Parcel in) {
        // Order must mirror writeToParcel: three strings, UserInfo, destruct flag, destruct time;
        // a new field goes at the same position in both.
        this.type = ParcelUtils.readFromParcel(in);
        this.number = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // true is written as 1, so only 1 reads back as true.
        setDestruct((ParcelUtils.readIntFromParcel(in) == 1));
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public static final Creator<CalmMsg> CREATOR = new Creator<CalmMsg>() {
        public CalmMsg createFromParcel(Parcel source) {
            return new CalmMsg(source);
        }

        public CalmMsg[] newArray(int size) {
            return new CalmMsg[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.type);
        ParcelUtils.writeToParcel(dest, this.number);
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, Integer.valueOf(isDestruct() ? 1 : 0));
        ParcelUtils.writeToParcel(dest, Long.valueOf(getDestructTime()));
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
