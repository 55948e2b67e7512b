/*
 * Shows a share sheet for one link (url, title, description, image, module and owner ids from the
 * Intent extras) and sends it to WeChat friends or Moments, Weibo, QQ or Facebook. onInit reads
 * the extras, sets up the WeChat, Weibo and QQ SDK clients, and starts a background download of
 * the thumbnail into the shared field thumb. Each platform row records a numeric code in
 * typeShare, runs that platform's share method, then posts a forward-count request.
 * onActivityResult uses typeShare to hand Facebook or Weibo results back to their SDK callbacks.
 * Depending on the extras, the screen also loads a promo banner or a coupon popup, and it posts a
 * community event when destroyed.
 */
package com.pridalix.wfus.activity.publish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.lifecycle.ActivityStackManager;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.CommonBannerJson;
import com.pridalix.wfus.been.DataBaseJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CommnuityEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.popupwindow.ShareGetCouponPopup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SharePublicActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.iv_facebook)
    ImageView ivFacebook;
    @BindView(R.id.ll_facebook)
    LinearLayout llFacebook;
    @BindView(R.id.iv_tuite)
    ImageView ivTuite;
    @BindView(R.id.ll_tuite)
    LinearLayout llTuite;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.share_activity)
    RelativeLayout shareActivity;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.image_banner)
    ImageView image_banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * A blank value makes onCreate request the share-success banner from the server; any non-blank
     * value skips that request and shrinks the banner view instead.
     */
    private String type;// 区别从哪个入口跳到这里来

    private Tencent mTencent;
    private IWBAPI mWBAPI;
    /**
     * The empty initial values are replaced in onInit by getStringExtra, which yields null for a
     * missing extra; only description gets a fallback text afterwards.
     */
    String description ="";
    String title = "";
    String url = "";
    String imageUrl;
    private String modualsId;

    private String belongId;

    /**
     * Platform code set by onViewClicked: 1 Moments, 2 WeChat friend, 3 QQ, 4 Facebook, 5 tuite, 6
     * Weibo; only 4 and 6 change what onActivityResult does.
     */
    private int typeShare;

    /**
     * Written by the download thread started in onInit and read on the main thread by sina and
     * weixinFriend; if the download has not finished, failed, or the stream could not be decoded,
     * it is still null and those methods use the bundled logo.
     */
    private Bitmap thumb = null;
    /**
     * Collects the Facebook share dialog result; it receives data only through onActivityResult
     * when typeShare is 4.
     */
    CallbackManager mCallbackManager = CallbackManager.Factory.create();

    /**
     * Weibo result handler; mWBAPI.doResultIntent calls it from onActivityResult when typeShare is
     * 6.
     */
    WbShareCallback wbShareCallback = new WbShareCallback() {
        @Override
        public void onComplete() {
            Toast.makeText(SharePublicActivity.this, "分享成功",
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError error) {
            LogUtil.i("分享-->"+"code:" + error.errorCode + ", msg:"
                    + error.errorMessage + ", detail:" + error.errorDetail);
            Toast.makeText(SharePublicActivity.this, "分享失败",
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(SharePublicActivity.this, "分享取消",
                    Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Set by the getBanner success callback and read later by the banner click listener, which
     * reuses this parsed response.
     */
    private CommonBannerJson commonBannerJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        if(StringUtils.isBlank(type) ){
            setStateImg(rlTitle);
            getBanner();
        }else{
            // Non-blank entry type: the banner height is set to DensityUtil.dp2px(80) and no
            // banner is requested, so the view keeps whatever the layout gives it.
            ViewGroup.LayoutParams layoutParams = image_banner.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(getActivity(),80.0f);
            image_banner.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_share_publish);
    }

    @Override
    protected void onInit() {
        url = getIntent().getStringExtra("url");
        imageUrl = getIntent().getStringExtra("imageUrl");
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        modualsId = getIntent().getStringExtra("modualsId");
        belongId = getIntent().getStringExtra("belongId");

        // Both a missing extra (null) and an empty string fall back to the default description.
        if (description == null || TextUtils.isEmpty(description)) {
            description = "示例应用为您提供美好的生活";
        }
        // Relative image paths get the ApiConstant.IMG prefix; for example "pic/a.jpg" becomes IMG
        // + "pic/a.jpg", while a value starting with "http" (including "https") is kept as is.
        if (!StringUtil.isEmpty(imageUrl)) {
            if (!imageUrl.startsWith("http")) {
                imageUrl = ApiConstant.IMG + imageUrl;
            }
        }
        LogUtil.i("share-->"+imageUrl + "--" + url + "--" + title + "--" + description);
        // The WeChat client is created here, so weixinFriend and weixinCircle rely on onInit
        // having run first.
        iwxapi = WXAPIFactory.createWXAPI(this, appid);
        iwxapi.registerApp(appid);
        if (!StringUtil.isEmpty(imageUrl)) {
            // The thumbnail is fetched on a plain thread so network I/O stays off the main thread;
            // IOExceptions are only printed, which leaves thumb null.
            Runnable downImage = new Runnable() {

                @Override
                public void run() {
                    // 打开网络输入流
                    try {
                        URL thumbUrl = new URL(imageUrl);
                        try (InputStream in = thumbUrl.openStream()) {
                            thumb = BitmapFactory.decodeStream(in);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            };
            new Thread(downImage).start();
        }

        /**
         * 第一步：创建授权信息实例并初始化微博官方 SDK
         */
        AuthInfo authInfo = new AuthInfo(this,
                "YOUR_WEIBO_APP_KEY",
                "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog,"
                        + "invitation_write");

        /**
         * 第二步：初始化 WBAPI 对象
         */
        mWBAPI = WBAPIFactory.createWBAPI(this);
        // The app must be registered with the AuthInfo before sina() calls shareMessage on this
        // client.
        mWBAPI.registerApp(this, authInfo);

        /**
         * 打开 Log 开关，方便开发调试（发布时请务必设置为 false）
         */
        mWBAPI.setLoggerEnable(true);
        // 创建腾讯分享
        mTencent = Tencent.createInstance(
                "YOUR_QQ_APP_ID", this.getApplicationContext());

        // Only module codes containing "service" ask the server for a coupon link; for example a
        // code "home_service" triggers it, "recruit_cyzp" does not.
        if(modualsId != null && modualsId.contains("service")){
            getBannerSkipUrl();
        }
    }

    /**
     * Posts modulesCode to the banner-skip-url endpoint; when the response data string is
     * non-blank it is passed to a ShareGetCouponPopup shown over whatever activity
     * ActivityStackManager reports as current, and the popup is destroyed on dismiss. Errors are
     * ignored, so nothing is shown on failure.
     */
    private void getBannerSkipUrl() {
        Map<String, String> map = new HashMap<>();
        map.put("modulesCode",modualsId);
        OkUtil.postRequestResult(ApiConstant.HOME_LIST_GETBANNERSKIPURL, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取分享连接");

                DataBaseJson dataBaseJson = GsonUtil.getGsonInstance().fromJson(result, DataBaseJson.class);
                if(StringUtils.isNotBlank(dataBaseJson.getData())){
                    ShareGetCouponPopup shareGetCouponPopup = new ShareGetCouponPopup(getActivity(), dataBaseJson.getData());
                    XPopup.Builder dialog = new XPopup.Builder(ActivityStackManager.getInstance().getCurrentActivity())
                            .isDestroyOnDismiss(true);
                    dialog.asCustom(shareGetCouponPopup).show();
                }
            }

            @Override
            public void onError(String state, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * share_activity is bound here but falls to the default branch. Every platform row sets
     * typeShare before calling its share method, because onActivityResult reads that code;
     * addTranspondNum runs once the share method returns, including when it returned early because
     * WeChat is missing.
     */
    @OnClick({R.id.share_activity, R.id.iv_cancel, R.id.ll_weixin, R.id.ll_circle, R.id.ll_weibo, R.id.ll_qq, R.id.ll_facebook, R.id.ll_tuite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel opens the detail page for the module and owner id; "recruit_cyzp" passes an
            // extra source tag, and the share screen then finishes.
            case R.id.iv_cancel:// 取消
                if ("recruit_cyzp".equals(modualsId)) {
                    WfUtil.toPageDetail(SharePublicActivity.this, modualsId, belongId, "from_restaurant_share_publish");
                } else {
                    WfUtil.toPageDetail(SharePublicActivity.this, modualsId, belongId);
                }
                finish();
                break;
            case R.id.ll_weixin:// 微信好友
                typeShare = 2;
                weixinFriend();
                addTranspondNum();
                break;
            case R.id.ll_circle:// 微信朋友圈
                typeShare = 1;
                weixinCircle();
                addTranspondNum();
                break;
            case R.id.ll_weibo: // 新浪微博
                typeShare = 6;
                sina();
                addTranspondNum();
                break;
            case R.id.ll_facebook: // facebook
                typeShare = 4;
                facebook();
                addTranspondNum();
                break;
            case R.id.ll_qq: // QQ
                typeShare = 3;
                qqShare();
                addTranspondNum();
                break;
            // This row only records the code 5; no share is sent and no forward count is posted.
            case R.id.ll_tuite: // 推特
                typeShare = 5;
                break;
            default:
                break;
        }
    }

    /**
     * Requests the share-success banner for the current city; on success the image at data.url is
     * loaded into image_banner and a click listener is attached, so the banner stays inert until
     * the response arrives.
     */
    private void getBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("page", ApiConstant.COMMON_BANNER_SHARE_SUCCESS_PAGE );
        map.put("citiesId", AppGlobal.getCurrentCity().getId());
        OkUtil.postRequestResult(ApiConstant.COMMON_BANNER, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取分享成功页面banner图");

                commonBannerJson = GsonUtil.getGsonInstance().fromJson(result, CommonBannerJson.class);
                GlideUtil.showImage(commonBannerJson.getData().getUrl(),image_banner);

                image_banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A banner without a skip URL does nothing when tapped.
                        if(StringUtils.isBlank(commonBannerJson.getData().getSkipUrl())){
                            return;
                        }
                        WfUtil.toMyWeb(getActivity(), commonBannerJson.getData().getSkipUrl(), false,"");
                    }
                });
            }

            @Override
            public void onError(String state, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Posts belongId and modulesCode to raise the forward count; with a blank module code no
     * request is sent. The result is only logged and errors are ignored.
     */
    private void addTranspondNum() {
        if(StringUtils.isBlank(modualsId)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("belongId",belongId);
        map.put("modulesCode",modualsId);
        OkUtil.postRequestResult(ApiConstant.MODULES_SHARE_PUBLIC_ADDTRANSPONDNUM, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------增加转发数");
            }

            @Override
            public void onError(String state, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    // qq分享
    public void qqShare() {

        // Default image-and-text QQ share: title, summary and target page come from the extras,
        // and the image is the prefixed imageUrl, which QQ fetches itself rather than using thumb.
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
                QQShare.SHARE_TO_QQ_TYPE_DEFAULT);// 分享类型：图文
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);// 分享的标题
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, description);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);// 用户点击该消息之后跳转到的目标页面 URL

        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);// 分享的图片URL
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");// 手Q客户端顶部，替换“返回”按钮文字，以及应用名称

        // The outcome is reported to qqListener, which only shows a toast.
        mTencent.shareToQQ(activity, params, qqListener);
    }

    // 新浪分享
    private void sina() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        WebpageObject mediaObject = new WebpageObject();
        // A random UUID is used as the web page object's identifier for each share.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = description;
        Bitmap bitmap;
        // The downloaded thumbnail is scaled to 120x150 (filtering on); without one the bundled
        // share logo is used unscaled.
        if (thumb != null) {
            bitmap = Bitmap.createScaledBitmap(thumb, 120, 150, true);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_share_logo);
        }

        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            // JPEG at quality 85; if compression throws, the exception is printed and the message
            // is sent with no thumbData.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
            byte[] imageData = output.toByteArray();
            mediaObject.thumbData = imageData;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != output) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        mediaObject.actionUrl = url;
        mediaObject.defaultText = "示例应用";
        weiboMessage.mediaObject = mediaObject;
        // The Weibo result comes back through onActivityResult, which passes it to wbShareCallback
        // only when typeShare is 6.
        mWBAPI.shareMessage(weiboMessage, true);
    }

    // 微信好友
    private void weixinFriend() {
        // Without WeChat installed the user gets a toast and nothing is sent; the activity stays
        // open.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showShort(this, "您还未安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.description = description;
        msg.title = title;
        if (thumb != null) {
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                    thumb, 120, 150, true);

            // Scaled thumbnail (120x150) is turned into bytes for thumbData; the true flag is
            // passed on to AppUtil.bmpToByteArray.
            byte[] threadImageData = AppUtil.bmpToByteArray(resizedBitmap,
                    true);
            msg.thumbData = threadImageData;
        } else {
            msg.setThumbImage(BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_share_logo));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpageObject");
        req.message = msg;
        // Session scene sends to a single chat; weixinCircle uses the timeline scene instead.
        req.scene = SendMessageToWX.Req.WXSceneSession;// WXSceneSession是分享到好友会话，WXSceneTimeline是分享到朋友圈
        iwxapi.sendReq(req);
        // The activity closes right after sendReq, so any WeChat reply is not handled by this
        // screen.
        finish();
    }

    // 微信朋友圈
    private void weixinCircle() {
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showShort(this, "您还未安装微信");
            return;
        }
        // Unlike the friend share, the image is downloaded again here on a new thread, and the
        // request is built, sent and finish() is called from that thread.
        Runnable downImage1 = new Runnable() {

            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.description = description;
                msg.title = title;
                Bitmap bitmap;
                try {
                    // If the download or decoding fails (decodeStream can return null, making
                    // createScaledBitmap throw), the catch keeps the message without a thumbnail
                    // and it is still sent.
                    if (imageUrl != null && !StringUtil.isEmpty(imageUrl)) {
                        URL thumbUrl = new URL(
                                imageUrl);

                        try (InputStream in = thumbUrl.openStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                        bitmap = Bitmap.createScaledBitmap(bitmap, 120, 150, true);
                    } else {
                        bitmap = BitmapFactory.decodeResource(getResources(),
                                R.mipmap.ic_share_logo);
                    }
                    msg.setThumbImage(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;// WXSceneSession是分享到好友会话，WXSceneTimeline是分享到朋友圈

                iwxapi.sendReq(req);
                finish();
            }
        };
        new Thread(downImage1).start();


    }

    // facebook分享
    private void facebook() {
        // The shared link is a fixed URL, not the url extra, so Facebook shares ignore the title,
        // description and image passed to this screen.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("http://share.example/#/pages/detail/detail_1_1?id=1253575806865645569"))
                .build();
        ShareDialog shareDialog = new ShareDialog(activity);
        // The callback is registered on mCallbackManager, which gets the dialog result only via
        // onActivityResult with typeShare 4.
        shareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Toast.makeText(SharePublicActivity.this.activity, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(SharePublicActivity.this.activity, "取消分享", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                Toast.makeText(SharePublicActivity.this.activity, "分享异常：" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        // WEB mode shows the share dialog as a web page instead of through the Facebook app.
        shareDialog.show(content, ShareDialog.Mode.WEB);
    }

    /**
     * The same WeChat app id is used both to create the client and to register it in onInit.
     */
    private static final String appid = "YOUR_WECHAT_APP_ID";
    private IWXAPI iwxapi;

    /**
     * Makes a per-request WeChat transaction id from a label plus the current time in
     * milliseconds; for example "webpage" at 12345 ms gives "webpage12345", and a null label gives
     * just "12345".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    // Facebook 与微博分享返回
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        // A Facebook result is handed to the CallbackManager before super runs, and the activity
        // closes right after, so the callback's toast is shown as the screen finishes.
        if (typeShare == 4) {
            mCallbackManager.onActivityResult(requestCode, resultCode, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, intent);

        // A Weibo result is decoded after super and dispatched to wbShareCallback; other codes
        // such as QQ (3) are only passed to super.
        if (typeShare == 6) {
            mWBAPI.doResultIntent(intent, wbShareCallback);
        }
    }

    /**
     * QQ share result handler passed to shareToQQ; each outcome only shows a toast, and warnings
     * are ignored.
     */
    private IUiListener qqListener = new IUiListener() {

        @Override
        public void onComplete(Object response) {
            Toast.makeText(SharePublicActivity.this, "分享成功",
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(com.tencent.tauth.UiError e) {
            Toast.makeText(SharePublicActivity.this, "分享失败",
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(SharePublicActivity.this, "分享取消",
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onWarning(int i) {

        }
    };

    /**
     * Every destroy of this screen posts the community share event, whether a share happened or
     * not, including the finish() calls after WeChat, Facebook and cancel.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new CommnuityEvent("cmmnuity_share","分享页面回调"));
    }
}
