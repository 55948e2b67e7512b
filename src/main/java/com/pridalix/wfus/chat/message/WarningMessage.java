/*
 * Wraps one warning text as a chat message registered as "App:WarningMessage", counted and
 * persisted by Rong IM. encode stores the text under the "warning" key in UTF-8 JSON, and the
 * byte[] constructor reads it back. The Parcel path writes and reads the text before the base user
 * info and destruct settings. getSearchableWord offers the warning text itself for search.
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

/**
 * 违规警告，非撤回消息
 */

@MessageTag(value = "App:WarningMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class WarningMessage extends MessageContent {

    private String warning;


    public WarningMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("GroupNotificationMessage", "UnsupportedEncodingException ", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A payload without "warning" yields "" from optString, not null.
            setWarning(jsonObj.optString("warning"));

        } catch (JSONException e) {
            // On a parse failure the warning stays null.
            RLog.e("GroupNotificationMessage", "JSONException " + e.getMessage());
        }
    }

    public WarningMessage() {

    }

    public static WarningMessage obtain(String warning) {
        WarningMessage model = new WarningMessage();
        model.warning = warning;
        return model;
    }

    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // A null warning leaves the key out, because Android's JSONObject.put removes null
            // values; decoding that payload then gives "".
            jsonObj.put("warning", this.warning);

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
        // The list always has exactly one entry, the warning as stored, null included.
        wordList.add(warning);

        return wordList;
    }

    /**
     * Reads the warning first, then the base fields, in the order writeToParcel writes them.
     */
    public WarningMessage(Parcel in) {
        this.warning = ParcelUtils.readFromParcel(in);

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // Only an int of exactly 1 restores destruct as true.
        setDestruct((ParcelUtils.readIntFromParcel(in) == 1));
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public static final Creator<WarningMessage> CREATOR = new Creator<WarningMessage>() {
        public WarningMessage createFromParcel(Parcel source) {
            return new WarningMessage(source);
        }

        public WarningMessage[] newArray(int size) {
            return new WarningMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.warning);

        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, Integer.valueOf(isDestruct() ? 1 : 0));
        ParcelUtils.writeToParcel(dest, Long.valueOf(getDestructTime()));

    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }
}
