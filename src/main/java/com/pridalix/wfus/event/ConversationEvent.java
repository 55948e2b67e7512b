/*
 * Carries a code and a message together with either an image plugin or a camera plugin, so a
 * listener can act on the plugin that fits the code. The two three-argument constructors differ
 * only in the plugin type and leave the other plugin null. The one-argument constructor leaves msg
 * and both plugins null. temporaryId is 0 until its setter runs.
 */
package com.pridalix.wfus.event;

import com.pridalix.wfus.chat.plugin.CameraPlugin;
import com.pridalix.wfus.chat.plugin.ImagePlugin;

public class ConversationEvent {
    private String code;
    private String msg;
    public static final String SEND_IMAGE = "send_image"; // 图片
    public static final String SEND_CAMERA = "send_camera"; // 拍照
    /**
     * Hexadecimal 0x37 is decimal 55; unlike the string codes above, it is an int.
     */
    public static final int REQUEST_CONTACT = 0x37;
    private ImagePlugin imagePlugin;
    private CameraPlugin cameraPlugin;
    private int temporaryId;


    public ImagePlugin getImagePlugin() {
        return imagePlugin;
    }

    public void setImagePlugin(ImagePlugin imagePlugin) {
        this.imagePlugin = imagePlugin;
    }

    public CameraPlugin getCameraPlugin() {
        return cameraPlugin;
    }

    public void setCameraPlugin(CameraPlugin cameraPlugin) {
        this.cameraPlugin = cameraPlugin;
    }

    /**
     * A bare null as the third argument matches this overload and the camera one alike, so it does
     * not compile; cast it to the plugin type.
     */
    public ConversationEvent(String code, String msg, ImagePlugin imagePlugin) {
        this.code = code;
        this.msg = msg;
        this.imagePlugin = imagePlugin;
    }

    public ConversationEvent(String code, String msg, CameraPlugin cameraPlugin) {
        this.code = code;
        this.msg = msg;
        this.cameraPlugin = cameraPlugin;
    }

    public ConversationEvent(String code) {
        this.code = code;
    }

    public int getTemporaryId() {
        return temporaryId;
    }

    public void setTemporaryId(int temporaryId) {
        this.temporaryId = temporaryId;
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
