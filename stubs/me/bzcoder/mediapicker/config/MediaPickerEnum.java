// Stand-in for MediaPicker (me.bzcoder.mediapicker): where SmartMediaPicker takes the media from.
package me.bzcoder.mediapicker.config;

public enum MediaPickerEnum {
    /** Take a photo (or record a video when no image may be chosen) with a camera app. */
    CAMERA,
    /** Choose existing images and videos. */
    PHOTO_PICKER
}
