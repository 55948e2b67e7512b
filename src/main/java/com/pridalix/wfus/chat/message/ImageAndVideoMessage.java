/*
 * Represents a picture or video chat message of three text fields, type, imageUrl and videoUrl,
 * created either by obtain or by decoding. encode and the byte-array constructor use UTF-8 JSON
 * for the IM SDK, while writeToParcel and the Parcel constructor use an Android Parcel that also
 * carries the sender UserInfo and the destruct flag and time. The type value is not checked here,
 * so callers decide which URLs apply.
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
 * A chat picture or video sent by the app: type "1" is a picture (imageUrl), "2" a video
 * (videoUrl, with imageUrl as its cover).
 */
@MessageTag(value = "RC:ImageAndVideoMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageAndVideoMessage extends MessageContent {

    private String type = "";
    private String imageUrl = "";
    private String videoUrl = "";

    public ImageAndVideoMessage() {
    }

    /**
     * Sets the fields directly with no checks; a null argument replaces the "" default, e.g.
     * obtain("1", cover, null) leaves videoUrl null, and encode's put then drops that key, so the
     * decoded copy gets "".
     */
    public static ImageAndVideoMessage obtain(String type, String imageUrl, String videoUrl) {
        ImageAndVideoMessage model = new ImageAndVideoMessage();
        model.type = type;
        model.imageUrl = imageUrl;
        model.videoUrl = videoUrl;
        return model;
    }

    /**
     * Rebuilds the message from the JSON written by encode; a missing key becomes "".
     */
    public ImageAndVideoMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("ImageAndVideoMessage", "UnsupportedEncodingException ", e);
        }
        try {
            // A payload that is not a JSON object throws before any setter runs, so all three
            // fields stay ""; a missing key only empties its own field.
            JSONObject jsonObj = new JSONObject(jsonStr);
            setType(jsonObj.optString("type"));
            setImageUrl(jsonObj.optString("imageUrl"));
            setVideoUrl(jsonObj.optString("videoUrl"));
        } catch (JSONException e) {
            RLog.e("ImageAndVideoMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Keys here and in the byte-array constructor must match letter for letter; a renamed
            // key decodes as "".
            jsonObj.put("type", this.type);
            jsonObj.put("imageUrl", this.imageUrl);
            jsonObj.put("videoUrl", this.videoUrl);
        } catch (JSONException e) {
            RLog.e("ImageAndVideoMessage", "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("ImageAndVideoMessage", "UnsupportedEncodingException ", e);
            return null;
        }
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public ImageAndVideoMessage(Parcel in) {
        // Must read in writeToParcel's order: type, imageUrl, videoUrl, UserInfo, destruct flag,
        // destruct time; reordering one side shifts every later value.
        this.type = ParcelUtils.readFromParcel(in);
        this.imageUrl = ParcelUtils.readFromParcel(in);
        this.videoUrl = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // Only the int 1 restores true, matching the 1 or 0 that writeToParcel writes.
        setDestruct((ParcelUtils.readIntFromParcel(in) == 1));
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public static final Creator<ImageAndVideoMessage> CREATOR = new Creator<ImageAndVideoMessage>() {
        public ImageAndVideoMessage createFromParcel(Parcel source) {
            return new ImageAndVideoMessage(source);
        }

        public ImageAndVideoMessage[] newArray(int size) {
            return new ImageAndVideoMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.type);
        ParcelUtils.writeToParcel(dest, this.imageUrl);
        ParcelUtils.writeToParcel(dest, this.videoUrl);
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
