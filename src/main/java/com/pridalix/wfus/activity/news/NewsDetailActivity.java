/*
 * Shows one news item, loaded by the id in the launching intent, either as a video player (news
 * type 3) or as an HTML body in an embedded web view, with praise, share and a paged comment list
 * below it. onInit starts getNewsDetail, and its success callback calls setNewsDetail. That stores
 * the shared detail field, builds the comment adapter over commentData and loads the first comment
 * page. Share, praise, comment, collect, complain and delete actions all read detail, so they
 * depend on that first request having succeeded. An EventBus refresh event reloads the comments,
 * and the web view's lifecycle follows the activity's onResume, onPause and onDestroy.
 */
package com.pridalix.wfus.activity.news;

import android.content.Intent;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.activity.video.SampleControlVideo;
import com.pridalix.wfus.activity.video.VideoClickListenter;
import com.pridalix.wfus.adapter.CommunityReplyListAdapter;
import com.pridalix.wfus.adapter.Imp.PopupOnClickListener;
import com.pridalix.wfus.adapter.Imp.WebJavascriptInterface;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseVideoActivity;
import com.pridalix.wfus.been.CommentBean;
import com.pridalix.wfus.been.NewsDetailBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CommnuityEvent;
import com.pridalix.wfus.event.HomeFragmentEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.popupwindow.CustomEditTextBottomPopup;
import com.pridalix.wfus.view.popupwindow.MenuPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import me.jingbin.web.ByWebView;
import me.jingbin.web.OnByWebClientCallback;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsDetailActivity extends BaseVideoActivity {
    /**
     * Sent as the modulesCode query parameter of the share link that shareNews builds.
     */
    public static final String NEWS_MODULESCODE = "detail_newsDetail";


    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.image_edit)
    ImageView imageEdit;
    /**
     * Taken from the "id" intent extra and used both as the URL suffix and as a parameter of the
     * detail request; a missing extra becomes the text "null" once concatenated.
     */
    private String id;
    /**
     * Passed unchanged to WfUtil.toHome when leaving through the back key or the left title
     * button.
     */
    private String activity_tag;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.detail_player)
    SampleControlVideo detailPlayer;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_new_title)
    TextView tvNewTitle;
    @BindView(R.id.tv_share_num)
    TextView tv_share_num;


    /**
     * Backing list handed to the adapter in setNewsDetail; getComment changes it in place and then
     * notifies the adapter, so it must not be replaced by a new list object.
     */
    List<CommentBean.DataBean.RecordsBean> commentData = new ArrayList<>();
    private CommunityReplyListAdapter newsReplyListAdapter;
    /**
     * Only assigned for non-video news; onPageFinished posts the delayed image script through it.
     */
    private WebView webView;
    @BindView(R.id.ll_comment_state)
    LinearLayout llCommentState;
    @BindView(R.id.img_comment_state)
    ImageView imgCommentState;
    @BindView(R.id.tv_comment_state)
    TextView tvCommentState;
    @BindView(R.id.iv_comment_share)
    ImageView ivCommentShare;
    @BindView(R.id.tv_like_select_num)
    TextView tvLikeSelectNum;
    @BindView(R.id.iv_comment_like_select)
    CheckBox ivCommentLikeSelect;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    /**
     * Filled from the detail remark in initDetailVideo and read by getGSYVideoOptionBuilder
     * whenever the builder is created.
     */
    private String videoHttp;
    private ByWebView byWebView;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    /**
     * Null until the detail request succeeds; share, menu, collection cancel and the
     * comment-closed check test for null, while praise, comment and collection add read it
     * directly.
     */
    private NewsDetailBean.DataBean detail;
    /**
     * Number of the next comment page to request; reset to 1 on a refresh and advanced only after
     * a page arrives.
     */
    private int page;
    /**
     * Holds the text typed in the comment popup until addComment reads it for the request body.
     */
    private String description;
    /**
     * Intent flag; while true, every finished comment load scrolls the page to the comment count
     * header.
     */
    private boolean isCommentTop;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_news_detail);
    }

    @Override
    protected void onInit() {
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        activity_tag = getIntent().getStringExtra("activity_tag");
        isCommentTop = getIntent().getBooleanExtra("isCommentTop", false);
        // Every later setup step starts from this request's success callback.
        getNewsDetail();
    }


    /**
     * Renders the fetched item, keeps it as detail, then creates the comment adapter and requests
     * comment page 1.
     */
    private void setNewsDetail(NewsDetailBean.DataBean data) {
        this.detail = data;
        // Type 3 takes the video branch; any other type is rendered as HTML in a web view built
        // here.
        if (detail.getNewsType() == 3) {//视频
            ll_title.setVisibility(View.GONE);
            rl_video.setVisibility(View.VISIBLE);
            initDetailVideo();
        } else {//资讯
            FrameLayout layoutContainer = findViewById(R.id.container);
            // The web view is attached inside the container layout and exposes
            // WebJavascriptInterface under the name "injectedObject", which the script from
            // loadImageClickJs calls.
            byWebView = ByWebView.with(this)
                    .setWebParent(layoutContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .setOnByWebClientCallback(onByWebClientCallback)
                    .addJavascriptInterface("injectedObject", new WebJavascriptInterface(this))
                    .loadUrl("");
            webView = byWebView.getWebView();
            // Wraps the description HTML in a page with a fixed-scale viewport and CSS that caps
            // image and table width, so content fits the screen width without zooming.
            webView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\" /><style> div{text-align: justify; } table{max-width:100vw !important;height:auto !important;} img{max-width:100%;margin-top:5px;margin-bottom:5px !important;height:auto !important;}.WB_editor_iframe_new{  width: auto !important; } </style><style>body{max-width:100% !important;}</style></head><body><div style='text-align:justify'>" + detail.getDescription() + "</div></body></html>", "text/html", "UTF-8", null);
        }
        tvNewTitle.setText(detail.getTitle());
        tvSource.setText(detail.getNewsSource());
        tvNum.setText(detail.getCreateTimeText());
        // Concatenating with "" passes a String, because TextView.setText(int) would treat the
        // count as a resource id.
        tvLikeSelectNum.setText("" + detail.getPraiseNum());
        ivCommentLikeSelect.setChecked(detail.isIsPraise());
        tv_share_num.setText("" + detail.getTranspondNum());
        //设置数据
        newsReplyListAdapter = new CommunityReplyListAdapter(R.layout.item_comment, commentData);
        recyclerComment.setLayoutManager(new LinearLayoutManager(NewsDetailActivity.this));
        recyclerComment.setAdapter(newsReplyListAdapter);
        getComment(true);
        recyclerComment.setVisibility(View.VISIBLE);
        //处理评论状态显示
        if (detail.isOpenComment()) {
            //开启评论
            llCommentState.setVisibility(View.GONE);
        } else {
            //关闭评论
            llCommentState.setVisibility(View.VISIBLE);
            imgCommentState.setBackgroundResource(R.mipmap.ic_no_comments);
            tvCommentState.setText(getString(R.string.community_comment_close));
        }
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        ImageView imageView = new ImageView(this);
        // The builder reads videoHttp at the moment it is built, so the field has to be set before
        // the player is configured.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(videoHttp)
                .setCacheWithPlay(true)
                .setStartAfterPrepared(true)
                .setVideoTitle("")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    /**
     * Left empty, so the full-screen click has no extra behaviour in this screen.
     */
    @Override
    public void clickForFullScreen() {
    }


    /**
     * 是否启动旋转横屏，true表示启动
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        // Returning true enables automatic landscape rotation for the detail player.
        return true;
    }

    /**
     * Prepares the player from the detail remark URL; a blank URL only shows a toast, and setup
     * and autoplay continue anyway.
     */
    private void initDetailVideo() {
        videoHttp = detail.getRemark();
        if (StringUtils.isBlank(videoHttp)) {
            ToastUtil.showShort(getActivity(), "视频获取失败");
        }
        // Routes the player's own more and share buttons to the same menu and share actions as the
        // title bar.
        detailPlayer.setVideoClickListenter(new VideoClickListenter() {
            @Override
            public void OnClickListener(View v) {
                if (v.getId() == R.id.image_more) {
                    visableMore();
                } else if (v.getId() == R.id.iamge_share) {
                    shareNews();
                }
            }
        });
        //增加title
        detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置返回按键功能
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // videoHttp is assigned at the top of this method, before this call.
        initVideoBuilderMode();
        //开始自动播放
        detailPlayer.startPlayLogic();
    }

    /**
     * 判断文字中是否包含网页地址，返回首个网页地址
     */
    private String getVideoHtml(String info) {
        Matcher matcher = Patterns.WEB_URL.matcher(info);
        return matcher.find() ? matcher.group(0) : null;
    }

    private void getNewsDetail() {
        Map<String, String> map = new HashMap<>();
        // The id is sent both as a query parameter and as the suffix of the request URL.
        map.put("id", "" + id);
        OkUtil.getRequestResult(ApiConstant.HOME_NEWS_DETAIL + id, this, map, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取新闻详情");
                NewsDetailBean detailBean = GsonUtil.getGsonInstance().
                        fromJson(result, NewsDetailBean.class);
                // A successful response drives the whole screen through setNewsDetail.
                setNewsDetail(detailBean.getData());
            }

            @Override
            public void onError(String msg, String code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取评论列表
     *
     * @param clear 是否刷新数据
     */
    private void getComment(boolean clear) {
        // A refresh restarts from page 1; load-more keeps the current page value.
        if (clear) {
            page = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("belongId", "" + detail.getId());
        map.put("current", "" + page);
        map.put("keyword", "");
        // Pages hold 10 comments each and the keyword filter is sent empty.
        map.put("size", "" + "10");
        OkUtil.postRequestResult(ApiConstant.HOME_NEWS_SELECTCOMMENTPAGELIST, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取评论列表");
                CommentBean commentBean = GsonUtil.getGsonInstance().fromJson(result, CommentBean.class);
                // Refresh replaces the list and advances page; for example, a refresh requests
                // page 1 and leaves page at 2 for the next load.
                if (clear) {
                    commentData.clear();
                    commentData.addAll(commentBean.getData().getRecords());

                    page++;
                } else {
                    // On load-more, an empty page shows an end-of-list toast and leaves page
                    // unchanged, so the next attempt asks for the same page again.
                    if (commentBean.getData().getRecords().size() == 0) {
                        ToastUtil.showShort(NewsDetailActivity.this, "到底了");
                    } else {
                        commentData.addAll(commentBean.getData().getRecords());
                        page++;
                    }
                }
                newsReplyListAdapter.notifyDataSetChanged();
                // With no comments and commenting open, the sofa placeholder is shown; with
                // commenting closed, the closed-state placeholder from setNewsDetail remains.
                if (newsReplyListAdapter.getData().size() == 0) {
                    if (detail.isOpenComment()) {
                        //开启评论
                        llCommentState.setVisibility(View.VISIBLE);
                        imgCommentState.setBackgroundResource(R.mipmap.ic_bg_sofa);
                    }
                } else {
                    if (detail.isOpenComment()) {
                        //开启评论
                        llCommentState.setVisibility(View.GONE);
                    } else {
                        //关闭评论
                        llCommentState.setVisibility(View.VISIBLE);
                    }
                }

                // Shows the server total rather than the number of loaded rows, so it stays
                // correct while only some pages are loaded.
                tvCommentNum.setText("评论" + commentBean.getData().getTotal());
                if (isCommentTop) {
                    // Scrolls to the header's top offset inside the scroll view, so the comments
                    // appear first.
                    scrollview.scrollTo(0, tvCommentNum.getTop());
                }
            }

            @Override
            public void onError(String msg, String code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // The home navigation call is made before the activity finishes in both branches below.
        WfUtil.toHome(getActivity(), activity_tag);
        if (detail != null && detail.getNewsType() == 3) {
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * ButterKnife binds these six views to this handler; each case below handles one of them.
     */
    @OnClick({R.id.et_content, R.id.image_edit, R.id.image_share, R.id.rl_left, R.id.iv_comment_share, R.id.ll_like_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Falls through, so the title share icon and the comment bar share icon act the same.
            case R.id.image_share://分享
            case R.id.iv_comment_share:
                shareNews();
                break;
            case R.id.et_content://评论
                // Commenting requires login; with commenting closed, a toast is shown instead of
                // the input popup.
                if (AppGlobal.isLogin()) {
                    if (detail != null && !detail.isOpenComment()) {
                        ToastUtil.showShort(getActivity(), getString(R.string.community_comment_close));
                        return;
                    }
                    CustomEditTextBottomPopup popup = new CustomEditTextBottomPopup(getActivity());
                    popup.setPopupOnClickListener(new PopupOnClickListener() {
                        @Override
                        public void onClickOrReturn(View source, String content) {
                            // Blank input is ignored, so no empty comment is sent.
                            if (StringUtils.isNotBlank(content)) {
                                description = content;
                                addComment();
                            }

                        }
                    });
                    // Opens the input popup with the soft keyboard raised.
                    new XPopup.Builder(getActivity())
                            .autoOpenSoftInput(true)
                            .asCustom(popup)
                            .show();
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // The left title button goes home the same way as the back key, then finishes.
            case R.id.rl_left:
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
                break;
            case R.id.image_edit:
                if (AppGlobal.isLogin()) {
                    visableMore();
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_like_select:
                //点赞
                if (!isPostPraise) {
                    isPostPraise = true;
                    getPraise();
                } else {
                    ToastUtil.showShort(getActivity(), "请勿频繁点击");
                }
                break;
        }
    }

    /**
     * Shows the item menu anchored to the edit icon and passes the current collection state so the
     * menu can reflect it; does nothing before detail is loaded.
     */
    private void visableMore() {
        if (detail == null) {
            return;
        }
        MenuPopup popup = new MenuPopup(getActivity(), detail.isIsCollection(), false);
        new XPopup.Builder(getActivity())
                .isDestroyOnDismiss(true)
                .atView(imageEdit)
                .popupPosition(PopupPosition.Left)
                .asCustom(popup)
                .show();
        popup.setOnPopupItemClickListener(new MenuPopup.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View v) {
                if (v.getId() == R.id.ll_share) {//分享
                    shareNews();
                } else if (v.getId() == R.id.ll_start) {//收藏
                    // Chooses add or cancel from the local collection flag, which only the success
                    // callbacks of those requests change.
                    if (!detail.isIsCollection()) {
                        addCollection();
                    } else {
                        queryDataCollectCancel();
                    }
                } else if (v.getId() == R.id.ll_complaint) {//投诉
                    // Opens the complaint web page with the user id and news id as query
                    // parameters.
                    WfUtil.toMyWeb(NewsDetailActivity.this.getActivity(), ApiConstant.WEB_COMPLAIN + "?modualsID=0&dimfield=0&userId=" +
                            AppGlobal.getUser().getId() + "&detail=" +
                            detail.getId() + "&moduals=0");
                } else if (v.getId() == R.id.ll_del) {//删除
                    // Deletion runs only after the user confirms in this dialog; cancel just
                    // closes it.
                    CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setOkText("确认删除");
                    dialog.setTile("删除后无法恢复，是否删除？");
                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Deletes the shown item with an empty reason.
                            delNews(detail.getId(), "");
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }


    /**
     * Deletes the item by id; on success it closes the screen and posts a HomeFragmentEvent
     * carrying the id so subscribers can drop that item.
     */
    private void delNews(String id, String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("delReason", reason);
        OkUtil.postRequestResult(ApiConstant.HOME_NEWS_ID_DELETEFRONTNEWSMESSAGE + id, getActivity(), map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------删除新闻");
                ToastUtil.showShort(getActivity(), "删除成功");
                finish();
                EventBus.getDefault().post(new HomeFragmentEvent("del_refrensh_news", id));
            }

            @Override
            public void onError(String msg, String code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 取消收藏
     */
    private void queryDataCollectCancel() {
        if (detail == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("belongId", detail.getId());
        map.put("modulesCode", "home");
        // Uses the same module code and type "3" as addCollection, so both requests address the
        // same collection record.
        map.put("type", "3");
        String json = new Gson().toJson(map);
        OkUtil.postRequest(ApiConstant.MY_COLLECT_CANCEl, "取消收藏", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                ResponseBean<Object> data = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                if (data != null) {
                    detail.setIsCollection(false);
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Adds the item to the user's collection with its title and publisher id, and sets the local
     * flag only after the server accepts.
     */
    private void addCollection() {
        Map<String, String> params = new HashMap<>();
        params.put("belongId", detail.getId() + "");//业务ID
        params.put("citiesId", "");//城市ID
        params.put("title", detail.getTitle() + "");
        params.put("publishUserId", detail.getCreateBy() + "");//发布者ID

        params.put("modulesCode", "home");
        params.put("type", "3");//类型
        OkUtil.postRequestResult(ApiConstant.MY_COLLECT_ADD, this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------收藏社区");
                ToastUtil.showShort(getActivity(), "收藏成功");
                detail.setIsCollection(true);
            }

            @Override
            public void onError(String msg, String code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 分享
     */
    private void shareNews() {
        // Does nothing before detail is loaded; otherwise it first reports the forward through
        // getForward and then opens sharing.
        if (detail == null) {
            return;
        }
        getForward(detail.getId());//转发
        // Blank title or description text is replaced by a fixed fallback string so the share card
        // is never empty.
        String title = StringUtils.isBlank(detail.getTitle()) ?
                "华人168" :
                detail.getTitle();
        String desc = StringUtils.isBlank(detail.getDescriptionText()) ?
                "华人168" :
                detail.getDescriptionText();
        String thumb = detail.getIcon();
        // The share link is the detail web page plus the item id and this screen's module code.
        WfUtil.toShareApp(getActivity(), ApiConstant.WEB_SHARE_DETAIL//详情
                        + "?id=" + detail.getId() + "&modulesCode=" + NEWS_MODULESCODE
                , thumb//图片
                , title
                , desc
                , "");
    }


    /**
     * Sends a praise request for the news itself (comment id "0"); on success the local count and
     * check state are flipped instead of refetched.
     */
    private void getPraise() {
        Map<String, String> map = new HashMap<>();
        map.put("belongId", detail.getId());
        map.put("commentId", "0");
        map.put("targetId", "" + detail.getCreateBy());
        OkUtil.postRequestResult(ApiConstant.HOME_NEWS_PRAISE, this, map, null
                , ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("OkGoUtil---------method post-------------------点赞");
                        // For example, a count of 5 with praise off becomes 6 and checked; a
                        // second successful toggle returns it to 5 and unchecked.
                        if (detail.isIsPraise()) {
                            detail.setPraiseNum(detail.getPraiseNum() - 1);
                            tvLikeSelectNum.setText("" + detail.getPraiseNum());
                        } else {
                            detail.setPraiseNum(detail.getPraiseNum() + 1);
                            tvLikeSelectNum.setText("" + detail.getPraiseNum());
                        }
                        detail.setIsPraise(!detail.isIsPraise());
                        ivCommentLikeSelect.setChecked(detail.isIsPraise());
                    }

                    @Override
                    public void onError(String msg, String code) {

                    }

                    @Override
                    public void onFinish() {
                        // Clearing the guard here lets the next tap send a new praise request.
                        isPostPraise = false;
                    }
                });
    }

    /**
     * Posts a top-level comment (level 1, parent and stair ids "0") addressed to the item's
     * creator, then reloads comments from page 1 so it appears.
     */
    private void addComment() {
        Map<String, String> map = new HashMap<>();
        map.put("belongId", "" + detail.getId());
        map.put("commentId", "0");
        map.put("commentLevel", "1");
        map.put("description", description);
        map.put("stairCommentId", "0");
        map.put("targetId", "" + detail.getCreateBy());
        OkUtil.postRequestResult(ApiConstant.HOME_NEWS_COMMENT, this, map, null
                , ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("OkGoUtil---------method post-------------------评论tab");
                        getComment(true);
                    }

                    @Override
                    public void onError(String msg, String code) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; this screen handles no activity results of its own.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only non-video items create byWebView, so the null check covers the video case.
        if (byWebView != null) {
            byWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (byWebView != null) {
            byWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the base class is destroyed, and the EventBus
        // subscription is removed after it.
        if (byWebView != null) {
            byWebView.onDestroy();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread; only the "refrensh_comment" code reloads comments from page 1, and
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CommnuityEvent event) {
        if ("refrensh_comment".equals(event.getCode())) {
            getComment(true);
        }
    }

    /**
     * Praise request guard, set in onViewClicked and cleared in getPraise's onFinish.
     */
    private boolean isPostPraise = false;
    private OnByWebClientCallback onByWebClientCallback = new OnByWebClientCallback() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Waits 800 ms after the page finishes loading before injecting the image click
            // script.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadImageClickJs();
                }
            }, 800);//延迟800毫秒
        }

        @Override
        public boolean isOpenThirdApp(String url) {
            Log.e("---url"
                    , url);
            // Logs the URL and returns true for every URL this callback receives.
            return true;
        }
    };


    /**
     * Reports a forward of the item to the server; the result is only logged.
     */
    private void getForward(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkUtil.postRequestResult(ApiConstant.HOME_NEWS_ID_UPDATEVIEWSNUM + id, this, map, null
                , ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("OkGoUtil---------method post-------------------转发新闻");
                    }

                    @Override
                    public void onError(String msg, String code) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /***
     * 加载js，让图片支持点击事件，暴露出js给本地
     */
    private void loadImageClickJs() {
        // Skipped when no web view exists or the activity is finishing, since the delayed call can
        // arrive after the user has left.
        if (byWebView != null && getActivity() != null && !getActivity().isFinishing()) {
            // Gives every img element a click handler that passes its src attribute to
            // injectedObject.imageClick.
            byWebView.getLoadJsHolder().loadJs("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\");" +
                    "for(var i=0;i<objs.length;i++)" +
                    "{objs[i].onclick=function(){" +
                    "window.injectedObject.imageClick(this.getAttribute(\"src\"));}}})()");
        }
    }
}
