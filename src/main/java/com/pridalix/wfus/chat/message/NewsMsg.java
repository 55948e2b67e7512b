/*
 * Defines a news-style chat message with a title, content, a close flag, a page to open and extra
 * text. It is registered with Rong IM as "RC:NewsMsg" and is both counted and persisted. Values
 * enter through the constructors, obtain or the setters. encode writes them as UTF-8 JSON under
 * fixed keys, and the byte[] constructor reads those keys back. writeToParcel and the Parcel
 * constructor copy the same six strings plus the base user info and destruct settings, and both
 * sides must keep the same order. getType reports the TYPE constant, which matches the tag.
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
 * 自定义消息：标题、内容及跳转页面
 */
@MessageTag(value = "RC:NewsMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class NewsMsg extends MessageContent {

    /**
     * Fields start as empty strings and isClose as "true", so a message built with the no-argument
     * constructor encodes no nulls.
     */
    private String title = "";
    private String id = "";   //消息唯一标识
    private String content = "";
    private String isClose = "true";
    private String skipPage = "";
    private String extra = "";
    /**
     * Holds the same string as the MessageTag value; getType returns it.
     */
    public static final transient String TYPE = "RC:NewsMsg";


    public NewsMsg() {

    }

    /**
     * Assigns all six fields directly; obtain reaches the same result through the no-argument
     * constructor.
     */
    public NewsMsg(String id, String title, String content, String isClose, String skipPage, String extra) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.isClose = isClose;
        this.skipPage = skipPage;
        this.extra = extra;
    }

    public NewsMsg(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // A decode failure leaves jsonStr null for the parse below.
            RLog.e("GroupNotificationMessage", "UnsupportedEncodingException ", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            setId(jsonObj.optString("id"));
            setTitle(jsonObj.optString("title"));
            setContent(jsonObj.optString("content"));
            // optString returns "" for a missing key, and that "" replaces the default: a payload
            // without "isClose" leaves the field "" rather than "true".
            setClose(jsonObj.optString("isClose"));
            setSkipPage(jsonObj.optString("skipPage"));
            setExtra(jsonObj.optString("extra"));
        } catch (JSONException e) {
            // A parse failure is only logged, and the field defaults set at declaration stay in
            // place.
            RLog.e("GroupNotificationMessage", "JSONException " + e.getMessage());
        }

    }

    public static NewsMsg obtain(String id, String title, String content, String isClose, String skipPage, String extra) {
        NewsMsg model = new NewsMsg();
        model.title = title;
        model.id = id;
        model.content = content;
        model.isClose = isClose;
        model.skipPage = skipPage;
        model.extra = extra;

        return model;
    }

    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("title", this.title);
            jsonObj.put("id", this.id);
            jsonObj.put("content", this.content);
            jsonObj.put("isClose", this.isClose);
            jsonObj.put("skipPage", this.skipPage);
            // A null passed in earlier through obtain or a setter drops that key, because
            // Android's JSONObject.put removes null values.
            jsonObj.put("extra", this.extra);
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
     * Read order mirrors writeToParcel: title, id, content, isClose, skipPage and extra, then user
     * info, the destruct flag as 1 or 0, and the destruct time.
     */
    public NewsMsg(Parcel in) {
        this.title = ParcelUtils.readFromParcel(in);
        this.id = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        this.isClose = ParcelUtils.readFromParcel(in);
        this.skipPage = ParcelUtils.readFromParcel(in);
        this.extra = ParcelUtils.readFromParcel(in);

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // Only an int of exactly 1 restores destruct as true.
        setDestruct((ParcelUtils.readIntFromParcel(in) == 1));
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public static final Creator<NewsMsg> CREATOR = new Creator<NewsMsg>() {
        public NewsMsg createFromParcel(Parcel source) {
            return new NewsMsg(source);
        }

        public NewsMsg[] newArray(int size) {
            return new NewsMsg[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.title);
        ParcelUtils.writeToParcel(dest, this.id);
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.isClose);
        ParcelUtils.writeToParcel(dest, this.skipPage);
        ParcelUtils.writeToParcel(dest, this.extra);

        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, Integer.valueOf(isDestruct() ? 1 : 0));
        ParcelUtils.writeToParcel(dest, Long.valueOf(getDestructTime()));

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the constant rather than a field, so every instance reports "RC:NewsMsg".
     */
    public String getType() {
        return TYPE;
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

    /**
     * isClose is kept as text, so callers compare strings such as "true" rather than a boolean.
     */
    public String getClose() {
        return isClose;
    }

    public void setClose(String isClose) {
        this.isClose = isClose;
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
