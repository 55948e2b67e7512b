/*
 * Carries a notification-assistant message of title and content between two forms: UTF-8 JSON for
 * the IM SDK through encode and the byte-array constructor, and an Android Parcel through
 * writeToParcel and the Parcel constructor. The Parcel form alone adds the sender UserInfo and the
 * destruct flag and time from MessageContent, and the tag flags make the SDK store the message and
 * count it as unread.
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
 * A message from the notification assistant; the conversation list shows its title.
 */
@MessageTag(value = "RC:InformAssistant", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class InformAssistantMessage extends MessageContent {

    /**
     * Both default to "", so encode always emits both keys even when nothing was set.
     */
    private String title = "";
    private String content = "";

    public InformAssistantMessage() {
    }

    /**
     * Rebuilds the message from the JSON written by encode; a missing key becomes "".
     */
    public InformAssistantMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("InformAssistantMessage", "UnsupportedEncodingException ", e);
        }
        try {
            // Malformed bytes throw from the parse, are logged, and leave both fields ""; a valid
            // object missing one key empties only that field.
            JSONObject jsonObj = new JSONObject(jsonStr);
            setTitle(jsonObj.optString("title"));
            setContent(jsonObj.optString("content"));
        } catch (JSONException e) {
            RLog.e("InformAssistantMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // For title "Notice" and content "Hi" this yields a JSON object with keys title and
            // content; the byte-array constructor reads the same keys back.
            jsonObj.put("title", this.title);
            jsonObj.put("content", this.content);
        } catch (JSONException e) {
            RLog.e("InformAssistantMessage", "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("InformAssistantMessage", "UnsupportedEncodingException ", e);
            return null;
        }
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public InformAssistantMessage(Parcel in) {
        // Read order is title, content, UserInfo, destruct flag, destruct time, exactly as
        // writeToParcel writes; a field added to one must be added at the same spot in the other.
        this.title = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setDestruct((ParcelUtils.readIntFromParcel(in) == 1));
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public static final Creator<InformAssistantMessage> CREATOR = new Creator<InformAssistantMessage>() {
        public InformAssistantMessage createFromParcel(Parcel source) {
            return new InformAssistantMessage(source);
        }

        public InformAssistantMessage[] newArray(int size) {
            return new InformAssistantMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.title);
        ParcelUtils.writeToParcel(dest, this.content);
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
}
