/*
 * Carries a module payload through the Rong IM message layer under the tag "App:ModuleMessage",
 * with flags that both count and persist it. Instances are built by obtain or the setters. encode
 * turns them into UTF-8 JSON bytes, and the byte[] constructor rebuilds them from those bytes. A
 * separate Parcel path writes and reads the same fields, then the base user info and destruct
 * settings, in one fixed order. The moduleDic field holds JSON text that getSearchableWord parses
 * into a Details object to supply the search word.
 */
package com.pridalix.wfus.chat.message;

import android.os.Parcel;

import com.pridalix.wfus.been.Details;
import com.pridalix.wfus.utils.GsonUtil;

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

@MessageTag(value = "App:ModuleMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ModuleMessage extends MessageContent {

    private String modualsId;
    private String type;
    private String moduleDic;
    /**
     * Status is kept as a string code: "0" not sent, "1" sent, "2" failed to send.
     */
    private String isSentStatus;//0未发送1发送成功2发送失败

    public String getModuleDic() {
        return moduleDic;
    }

    public void setModuleDic(String moduleDic) {
        this.moduleDic = moduleDic;
    }

    public ModuleMessage(byte[] data) {
        String jsonStr = null;

        try {
            // If decoding fails, jsonStr stays null and that null is handed to the JSON parse
            // below.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("GroupNotificationMessage", "UnsupportedEncodingException ", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optString gives "" for a missing key, so a field absent from the payload becomes ""
            // rather than null; only these three keys are read back here.
            settype(jsonObj.optString("type"));
            setModuleDic(jsonObj.optString("moduleDic"));
            setModualsId(jsonObj.optString("modualsId"));

        } catch (JSONException e) {
            RLog.e("GroupNotificationMessage", "JSONException " + e.getMessage());
        }

    }

    public ModuleMessage() {

    }

    public static ModuleMessage obtain(String type, String moduleDic, String modualsId, String isSentStatus) {
        ModuleMessage model = new ModuleMessage();
        model.type = type;
        model.moduleDic = moduleDic;
        model.modualsId = modualsId;
        model.isSentStatus = isSentStatus;
        return model;
    }

    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("type", this.type);
            jsonObj.put("moduleDic", this.moduleDic);
            jsonObj.put("modualsId", this.modualsId);
            // Android's JSONObject.put removes a key whose value is null, so a null moduleDic, for
            // example, is left out and a later decode turns it into "".
            jsonObj.put("isSentStatus", this.isSentStatus);

        } catch (JSONException e) {
            // A put failure is only logged, and the bytes below then hold whatever keys were added
            // before it.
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
        // moduleDic is parsed as JSON into Details. Gson returns null for null text, which leaves
        // the list empty. Malformed text throws out of this method.
        Details details = GsonUtil.getGsonInstance().fromJson(getModuleDic(), Details.class);
        if (details != null) {
            wordList.add(details.getId());
        }

        return wordList;
    }

    /**
     * Reads in exactly the order writeToParcel wrote: four strings, then user info, the destruct
     * flag as an int and the destruct time. Changing one side without the other shifts every later
     * value.
     */
    public ModuleMessage(Parcel in) {
        this.type = ParcelUtils.readFromParcel(in);
        this.moduleDic = ParcelUtils.readFromParcel(in);
        this.modualsId = ParcelUtils.readFromParcel(in);
        this.isSentStatus = ParcelUtils.readFromParcel(in);

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // The flag travels as an int: 1 means true and any other value false.
        setDestruct((ParcelUtils.readIntFromParcel(in) == 1));
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * Lets Android rebuild single instances and arrays of this type from a Parcel.
     */
    public static final Creator<ModuleMessage> CREATOR = new Creator<ModuleMessage>() {
        public ModuleMessage createFromParcel(Parcel source) {
            return new ModuleMessage(source);
        }

        public ModuleMessage[] newArray(int size) {
            return new ModuleMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.type);
        ParcelUtils.writeToParcel(dest, this.moduleDic);
        ParcelUtils.writeToParcel(dest, this.modualsId);
        ParcelUtils.writeToParcel(dest, this.isSentStatus);

        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, Integer.valueOf(isDestruct() ? 1 : 0));
        ParcelUtils.writeToParcel(dest, Long.valueOf(getDestructTime()));

    }

    public String getModualsId() {
        return modualsId;
    }

    public void setModualsId(String modualsId) {
        this.modualsId = modualsId;
    }

    public String gettype() {
        return type;
    }

    public void settype(String type) {
        this.type = type;
    }

    public String getIsSentStatus() {
        return isSentStatus;
    }

    public void setIsSentStatus(String isSentStatus) {
        this.isSentStatus = isSentStatus;
    }
}
