/*
 * Carries a work-order card, with a title, body text and icon, as a chat message registered under
 * "RC:WorkOrder", counted and persisted by Rong IM. Data enters by obtain or the setters, leaves
 * as UTF-8 JSON through encode and comes back through the byte[] constructor by the same three
 * keys. On the Parcel path, both sides keep context, title and headerIcon in that order, followed
 * by the base user info and destruct settings.
 */
package com.pridalix.wfus.chat.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:WorkOrder", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class WorkOrderMessage extends MessageContent {



    private String title;   //标题 工单详情
    private String context; //内容 维修请求xxx
    private String headerIcon; //图标
    /**
     * Holds the same string as the MessageTag value.
     */
    public final static transient String TYPE = "RC:WorkOrder";


    public WorkOrderMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("GroupNotificationMessage", "UnsupportedEncodingException ", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each missing key becomes "" through optString, not null.
            setContext(jsonObj.optString("context"));
            setTitle(jsonObj.optString("title"));
            setHeaderIcon(jsonObj.optString("headerIcon"));
        } catch (JSONException e) {
            // A parse failure is only logged, and all three fields stay null.
            RLog.e("GroupNotificationMessage", "JSONException " + e.getMessage());
        }

    }

    public WorkOrderMessage() {

    }

    /**
     * Arguments are taken as context, title, headerIcon, the same order that encode and the Parcel
     * path use.
     */
    public static WorkOrderMessage obtain(String context, String title, String headerIcon) {
        WorkOrderMessage model = new WorkOrderMessage();
        model.context = context;
        model.title = title;
        model.headerIcon = headerIcon;
        return model;
    }

    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("context", this.context);
            jsonObj.put("title", this.title);
            // A null field drops its key, because Android's JSONObject.put removes null values,
            // and a later decode turns it into "".
            jsonObj.put("headerIcon", this.headerIcon);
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

    @Override
    public List<String> getSearchableWord() {

        List<String> wordList = new ArrayList<>();
        // Search uses the body text only; the single entry is context as stored, null included.
        wordList.add(context);

        return wordList;
    }

    /**
     * Reads context, title and headerIcon in the order writeToParcel wrote them, then the base
     * user info and destruct fields.
     */
    public WorkOrderMessage(Parcel in) {
        this.context = in.readString();
        this.title = in.readString();
        this.headerIcon = in.readString();


        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // The destruct flag travels as an int, and only 1 restores it as true.
        setDestruct((ParcelUtils.readIntFromParcel(in) == 1));
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public static final Creator<WorkOrderMessage> CREATOR = new Creator<WorkOrderMessage>() {
        public WorkOrderMessage createFromParcel(Parcel source) {
            return new WorkOrderMessage(source);
        }

        public WorkOrderMessage[] newArray(int size) {
            return new WorkOrderMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.context);
        ParcelUtils.writeToParcel(dest, this.title);
        ParcelUtils.writeToParcel(dest, this.headerIcon);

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

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }
}
