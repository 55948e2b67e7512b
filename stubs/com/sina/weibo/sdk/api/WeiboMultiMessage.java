// Stand-in for the Weibo SDK (com.sina.weibo.sdk): the message handed to IWBAPI.shareMessage.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public WebpageObject mediaObject;
}
