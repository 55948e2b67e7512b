package com.pridalix.wfus.activity.common;

/**
 * 分享: the share sheet opened by WfUtil.toShare (extras "url", "imageUrl", "title",
 * "description"). Those are a subset of ShareAppActivity's extras: without "imgAdvUrl" the
 * advert stays hidden, and without "modualsId" no forward count is posted. So this is the same
 * sheet, and it shares ShareAppActivity's layout and bindings.
 */
public class ShareActivity extends ShareAppActivity {
}
