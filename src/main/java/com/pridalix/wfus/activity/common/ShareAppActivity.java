/*
 * Shows a bottom-anchored dialog screen that lists six share targets (WeChat Moments, WeChat chat,
 * WeChat group, QQ, Weibo, Facebook) and sends the link from the launching Intent to the one
 * tapped. onInit reads the link, texts and image addresses from the Intent extras and fills in
 * defaults. It also starts a background download of the thumbnail into the shared thumb field and
 * builds the horizontal list from three parallel arrays. Each item click stores the chosen target
 * in typeShare, calls the matching share method and then addTranspondNum to report the share to
 * the server. onActivityResult later reads typeShare to pass the returned result to the Facebook
 * or Weibo handler.
 */
package com.pridalix.wfus.activity.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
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
import com.pridalix.wfus.a.ui.view.decoration.SpaceDecoration;
import com.pridalix.wfus.adapter.MyShareAdapter;
import com.pridalix.wfus.base.BaseDialogActivity;
import com.pridalix.wfus.been.MyShare;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class ShareAppActivity extends BaseDialogActivity {
    /**
     * The same id goes to both WXAPIFactory.createWXAPI and registerApp in onInit.
     */
    private static final String appid = "YOUR_WECHAT_APP_ID";
    //title数组
    private static final String[] shareNameArray = {
            "微信朋友圈", "微信好友", "微信群", "QQ","微博","facebook"
    };
    //图标数组
    private static final int[] shareIconArray = {
            R.mipmap.icon_xw_fx_pyq, R.mipmap.icon_xw_fx_wxhy, R.mipmap.icon_xw_fx_wxhy, R.mipmap.icon_xw_fx_qq,R.mipmap.icon_xw_fx_wb,R.mipmap.icon_xw_fx_fb
    };
    //类型数组（1：微信朋友圈，2：微信好友）
    private static final int[] shareType = {
            1, 2, 3, 4,5,6
    };
    /**
     * Sent with modualsId by addTranspondNum; it has no default and may be null.
     */
    private String belongId;
    String imageUrl;
    /**
     * Banner image address; a relative path gets the ApiConstant.IMG prefix in onInit.
     */
    private String imgAdvUrl;
    @BindView(R.id.imgShareAdv)
    ImageView imgShareAdv;
    /**
     * Created and registered once in onInit, then used by both WeChat share methods.
     */
    private IWXAPI iwxapi;
    private Tencent mTencent;
    /**
     * Created only inside sina(); onActivityResult touches it only when typeShare is 5, which is
     * set just before sina() runs.
     */
    private IWBAPI mWBAPI;
    /**
     * When blank, addTranspondNum returns without sending anything.
     */
    private String modualsId;
    MyShareAdapter myShareAdapter;
    @BindView(R.id.rvShare)
    RecyclerView rvShare;
    @BindView(R.id.share_activity)
    LinearLayout shareActivity;
    /**
     * Filled from the name, icon and type arrays, where index i of each describes one entry. The
     * loop is bounded by the name array, so the other two must be at least as long.
     */
    private List<MyShare> shareList = new ArrayList<MyShare>();
    /**
     * Last target tapped: 1, 2, 4, 5 or 6 (entries of type 2 and 3 both store 2), or 0 before any
     * tap.
     */
    private int typeShare;
    String description = "";
    String title = "";
    String url = "";
    /**
     * Set by the download thread started in onInit. It stays null until that finishes, or if it
     * fails, and sina() and weixinFriend() then use ic_share_logo instead.
     */
    private Bitmap thumb = null;
    /**
     * The Facebook dialog registers its callback here, and onActivityResult forwards results to
     * it.
     */
    CallbackManager mCallbackManager = CallbackManager.Factory.create();


    /**
     * Receives the Weibo outcome through doResultIntent in onActivityResult; errors are logged
     * with code, message and detail before the toast.
     */
    WbShareCallback wbShareCallback = new WbShareCallback() {
        @Override
        public void onComplete() {
            Toast.makeText(ShareAppActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError error) {
            LogUtil.i("分享-->code:" + error.errorCode + ", msg:" + error.errorMessage + ", detail:" + error.errorDetail);
            Toast.makeText(ShareAppActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(ShareAppActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Passed to shareToQQ; onWarning does nothing.
     */
    private IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            Toast.makeText(ShareAppActivity.this, "分享成功", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            Toast.makeText(ShareAppActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(ShareAppActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onWarning(int i) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up the @OnClick handler through
        // ShareAppActivity_ViewBinding.
        ButterKnife.bind(this);
        initDialogWindow();
    }

    /*
    初始化Dialog的布局
     */
    private void initDialogWindow() {
        Window window = getWindow();
        // Bottom gravity, no decor padding, full width and wrapped height make the window sit like
        // a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_share_app);
    }

    @Override
    protected void onInit() {
        // getStringExtra returns null for any extra the caller did not put.
        url = getIntent().getStringExtra("url");
        imageUrl = getIntent().getStringExtra("imageUrl");
        imgAdvUrl = getIntent().getStringExtra("imgAdvUrl");
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        modualsId = getIntent().getStringExtra("modualsId");
        belongId = getIntent().getStringExtra("belongId");


        // Only the description and title get fixed fallback texts; url, modualsId and belongId
        // stay as passed.
        if (StringUtil.isEmpty(description)) {
            description = "168为您提供美好的生活";
        }
        if (StringUtil.isEmpty(title)) {
            title = "华人168";
        }
        // A relative path such as "a/b.jpg" becomes ApiConstant.IMG + "a/b.jpg". Anything starting
        // with "http", including "https", is left as is.
        if (!StringUtil.isEmpty(imageUrl)) {
            if (!imageUrl.startsWith("http")) {
                imageUrl = ApiConstant.IMG + imageUrl;
            }
        }
        if (!StringUtil.isEmpty(imgAdvUrl)) {
            if (!imgAdvUrl.startsWith("http")) {
                imgAdvUrl = ApiConstant.IMG + imgAdvUrl;
            }
        }

        // The banner is shown only when an address exists, with ic_share_bannar as the default
        // image; otherwise it takes no space.
        if (!StringUtil.isEmpty(imgAdvUrl)) {
            imgShareAdv.setVisibility(View.VISIBLE);
            GlideUtil.showImageDefault(
                    imgAdvUrl,
                    imgShareAdv,
                    R.mipmap.ic_share_bannar
            );
        } else {
            imgShareAdv.setVisibility(View.GONE);
        }

        iwxapi = WXAPIFactory.createWXAPI(this, appid);
        iwxapi.registerApp(appid);


        // Android forbids network access on the main thread, so the image is fetched on a new
        // thread. A share tapped before the download ends still sees thumb as null. A failed read
        // or decode also leaves it null, because decodeStream returns null on data it cannot
        // decode.
        if (!StringUtil.isEmpty(imageUrl)) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    try (InputStream in = new URL(imageUrl).openStream()) {
                        thumb = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            };
            new Thread(run).start();
        }


        // QQ SDK
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        //分享array加入list
        for (int i = 0; i < shareNameArray.length; i++) {
            // Each entry copies name, icon and type from the same index of the three arrays.
            MyShare myShare = new MyShare();
            myShare.setShareName(shareNameArray[i]);
            myShare.setShareIcon(shareIconArray[i]);
            myShare.setShareType(shareType[i]);
            shareList.add(myShare);
        }
        myShareAdapter = new MyShareAdapter(R.layout.item_my_share, shareList);
        // Horizontal row with 15dp spacing, converted to pixels by DensityUtil.dipToPix.
        rvShare.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvShare.addItemDecoration(new SpaceDecoration(DensityUtil.dipToPix(this, 15), 0, false));
        rvShare.setAdapter(myShareAdapter);
        myShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The switch uses the entry's type, not its position. Types 2 and 3 both call
                // weixinFriend, so the group entry sends the same chat message. typeShare is set
                // before each call because onActivityResult relies on it.
                switch (shareList.get(position).getShareType()) {
                    case 1:
                        typeShare = 1;
                        weixinCircle();//微信朋友圈
                        // Runs as soon as the share call returns, whether or not the user finishes
                        // the share or has the app installed.
                        addTranspondNum();
                        break;
                    case 2:
                    case 3:
                        typeShare = 2;
                        weixinFriend();//微信好友
                        addTranspondNum();
                        break;
                    case 4:
                        typeShare = 4;
                        qqShare();//QQ
                        addTranspondNum();
                        break;
                    case 5:
                        typeShare = 5;

                        sina();
                        addTranspondNum();
                        break;
                    case 6:
                        typeShare = 6;
                        facebook();
                        addTranspondNum();
                        break;
                    default:
                        break;
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the downloaded bitmap's pixels; thumb is null if the download never finished.
        if (thumb!=null){
            thumb.recycle();
        }
    }



    /**
     * Both the cancel button and a tap on the outer layout close the screen.
     */
    @OnClick({R.id.btn_cancel, R.id.share_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel: //取消按钮
                finish();
                break;
            case R.id.share_activity: //分享视图，可选择点击取消分享
                // Only this path passes the slide-out animation to overridePendingTransition.
                finish();
                //加入动画
                overridePendingTransition(R.anim.ac_slide_in_bottom, R.anim.ac_slide_out_bottom);
                break;
        }
    }

    /**
     * QQ gets imageUrl as an address rather than the downloaded thumb, so it works even before the
     * download ends.
     */
    public void qqShare() {
        if (!mTencent.isQQInstalled(activity)) {
            ToastUtil.showShort(this, "您还未安装QQ");
        } else {
            Bundle params = new Bundle();
            params.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString("title", title);
            params.putString("summary", description);
            params.putString("targetUrl", url);
            params.putString("imageUrl", imageUrl);
            params.putString("appName", "华人168");
            mTencent.shareToQQ(activity, params, qqListener);
        }
    }

    private void sina() {
        // Each call builds a new AuthInfo and IWBAPI and keeps the API in mWBAPI so
        // onActivityResult can hand it the result.
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.sina.com", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mWBAPI = WBAPIFactory.createWBAPI(this);
        mWBAPI.registerApp(this, authInfo);
        mWBAPI.setLoggerEnable(true);

        WeiboMultiMessage weibo_message = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        // A random UUID gives each shared page object its own identifier.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = description;
        // Scales the downloaded image to 120x150 with filtering, or uses the bundled logo when
        // thumb is still null.
        Bitmap bmp = thumb != null ? Bitmap.createScaledBitmap(thumb, 120, 150, true) : BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_logo);
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // JPEG at quality 85. If compressing throws, thumbData stays unset and the message is
            // still sent.
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, out);
            mediaObject.thumbData = out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (out!=null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        mediaObject.actionUrl = url;
        mediaObject.defaultText = "华人168";
        weibo_message.mediaObject = mediaObject;

        mWBAPI.shareMessage(weibo_message, true);
    }

    /**
     * 微信朋友
     */
    private void weixinFriend() {
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showShort(this, "您还未安装微信");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.description = description;
            msg.title = title;
            // Uses the same 120x150 scaling as the Weibo path; without a downloaded image,
            // setThumbImage gets the bundled logo.
            if (thumb != null) {
                Bitmap bitmap = Bitmap.createScaledBitmap(thumb, 120, 150, true);
                byte[] bytes = AppUtil.bmpToByteArray(bitmap, true);
                msg.thumbData = bytes;
            } else {
                msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_logo));
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Produces "webpageObject" followed by the current millisecond clock value, so each
            // request gets a distinct transaction.
            req.transaction = buildTransaction("webpageObject");
            req.message = msg;
            // WXSceneSession targets a chat, unlike the Moments scene used by weixinCircle.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            iwxapi.sendReq(req);
            // Closes the screen right after handing the request to WeChat.
            finish();
        }
    }

    /**
     * 微信朋友圈
     */
    private void weixinCircle() {
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showShort(this, "您还未安装微信");
        } else {
            // Unlike the other paths, this one downloads imageUrl again on its own thread instead
            // of reading thumb, so it does not depend on the earlier download having finished.
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.description = description;
                    msg.title = title;
                    // With no image address the resource is null, which try-with-resources
                    // accepts, and the bundled logo is used. Any failure in reading, decoding or
                    // scaling is caught, and the message is then sent without a thumbnail.
                    try (InputStream in = imageUrl != null && !StringUtil.isEmpty(imageUrl) ? new URL(imageUrl).openStream() : null) {
                        msg.setThumbImage(in != null ? Bitmap.createScaledBitmap(
                                BitmapFactory.decodeStream(in), 120, 150, true) :
                                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_logo));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    // WXSceneTimeline posts to Moments.
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    iwxapi.sendReq(req);
                    finish();
                }
            };
            new Thread(run).start();
        }
    }


    /*
        Facebook分享
     */
    private void facebook() {
        // Only the link is shared; title, description and images are not passed to Facebook.
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build();
        ShareDialog dialog = new ShareDialog(activity);
        dialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(activity, "取消分享", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                Toast.makeText(activity, "分享异常：" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        // Mode.WEB makes the dialog use the web share flow.
        dialog.show(content, ShareDialog.Mode.WEB);
    }


    /**
     * For example, "webpage" gives "webpage" plus the millisecond clock; null gives the clock
     * value alone.
     */
    private String buildTransaction(String str) {
        if (str == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return str + System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook results go to the callback manager, and the screen then closes before super is
        // called. Weibo results are handled after super.
        if (typeShare == 6) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (typeShare == 5) {
            mWBAPI.doResultIntent(data, wbShareCallback);
        }
    }

    /*
        加入分享次数
     */
    private void addTranspondNum() {
        // Null, empty and whitespace-only ids all skip the request.
        if (StringUtils.isBlank(modualsId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // belongId goes into the map as is, even when null.
        params.put("belongId", belongId);
        params.put("modulesCode", modualsId);

        // Posted as a request body. Success only writes a log line, and errors and finish are
        // ignored.
        OkUtil.postRequestResult(ApiConstant.MODULES_SHARE_PUBLIC_ADDTRANSPONDNUM, this,
                params, null,
                ApiConstant.POST_TYPE_BODY,
                new JsonResultCallback() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtil.d("OkGoUtil---------method post-------------------增加转发数");
                    }

                    @Override
                    public void onError(String error_code, String error_msg) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


}
