/*
 * Shows one community post, fetched by the id passed in the launching intent, together with its
 * paged comment list, and lets the user like, comment on, share, collect, report or delete it.
 * onInit reads the intent extras and calls getDetail; its success hands the parsed post to
 * setDetail, which fills the header, chooses the media layout from the post type and, when
 * comments are open, starts getComment. The loaded post is kept in the detail field, and the click
 * handlers read and mutate that one object, returning early while it is still null. Comments live
 * in commentData, a list shared with the reply adapter, and are reloaded from the first page after
 * a new comment or a refresh event from the EventBus.
 */
package com.pridalix.wfus.activity.community;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.widget.SpringView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.CommunityImageAdapter;
import com.pridalix.wfus.adapter.CommunityReplyListAdapter;
import com.pridalix.wfus.adapter.Imp.PopupOnClickListener;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.CommentBean;
import com.pridalix.wfus.been.CommunityDetailBean;
import com.pridalix.wfus.been.CommunityJson;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CommnuityEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.OvalImageView;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.popupwindow.CustomEditTextBottomPopup;
import com.pridalix.wfus.view.popupwindow.DelAndDownSetPopup;
import com.pridalix.wfus.view.popupwindow.MenuPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityDetailActivity extends BaseActivity {

    /**
     * Sent as the modulesCode query value of the share link built in shareNews.
     */
    public static final String COMMUNITY_MODULESCODE = "detail_communityDetail";

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.image_edit)
    ImageView imageEdit;
    @BindView(R.id.tv_text)
    TextView tvText;
    /**
     * Bound to iv_image but used both as the single picture of type 1 posts and as the cover of
     * type 5 videos.
     */
    @BindView(R.id.iv_image)
    OvalImageView ivVideo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_share_num)
    TextView tv_share_num;
    @BindView(R.id.iv_comment_share)
    ImageView ivCommentShare;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_comment_like_select)
    CheckBox ivCommentLikeSelect;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_comment_state)
    TextView tvCommentState;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.tv_like_select_num)
    TextView tvLikeSelectNum;
    @BindView(R.id.ll_comment_state)
    LinearLayout llCommentState;
    @BindView(R.id.img_comment_state)
    ImageView imgCommentState;
    @BindView(R.id.nestedScrollview)
    NestedScrollView nestedScrollview;
    /**
     * Declared as a TextView: tapping it opens the comment input popup rather than taking text
     * here.
     */
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;

    /**
     * Next comment page to request; reset to 1 on refresh and advanced only after a successful
     * load, so a failed request asks for the same page again.
     */
    private int page;
    /**
     * Passed back to WfUtil.toHome when leaving by the title back button or the system back key.
     */
    private String activity_tag;
    /**
     * Post id from the intent; used for the detail request and as belongId when paging comments.
     */
    private String id;
    /**
     * Loaded post, null until getDetail succeeds; click handlers check it before use and mutate it
     * in place for praise and collection state.
     */
    private CommunityJson.DataBean.PagingBean.RecordsBean detail;
    /**
     * Text of the latest comment entered in the popup, stored here for addComment to send.
     */
    private String description;
    private CommunityReplyListAdapter communityReplyListAdapter;
    /**
     * Backing list shared by reference with communityReplyListAdapter; getComment changes it and
     * then notifies the adapter.
     */
    List<CommentBean.DataBean.RecordsBean> commentData = new ArrayList<>();
    /**
     * When true, each successful comment load scrolls the page so the comment count header sits at
     * the top.
     */
    private boolean isCommentTop;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_community_detail);
    }

    @Override
    protected void onInit() {
        // EventBus throws if the same subscriber registers twice, hence the check; the matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        id = getIntent().getStringExtra("id");
        activity_tag = getIntent().getStringExtra("activity_tag");
        isCommentTop = getIntent().getBooleanExtra("isCommentTop", false);
        // Everything else on screen waits for this request; until it succeeds, detail stays null.
        getDetail();
    }

    /**
     * 初始化图片列表
     */
    private void initRecycler(RecyclerView recycler, List<Image> dataImgList, int i) {
        //定义大图浏览list
        List images = new ArrayList();
        // Builds the viewer's URL list from the same list the adapter shows, so a tapped position
        // i maps to images index i, placeholder entries included.
        for (int j = 0; j < dataImgList.size(); j++) {
            Image image = dataImgList.get(j);
            images.add(image.getCover());
        }

        // Three-column grid; the layout of type 3 posts relies on this width for its blank third
        // cell.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Lets the grid scroll with the surrounding page instead of handling nested scrolling
        // itself.
        recycler.setNestedScrollingEnabled(false);
        CommunityImageAdapter adapter = new CommunityImageAdapter(R.layout.item_image, dataImgList);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (dataImgList.get(i).getCover().equals("@null")) {      // 空白占位不响应点击
                    return;
                }
                // Opens the full-screen viewer at the tapped picture, using the tapped view as the
                // transition source.
                new XPopup.Builder(getActivity())
                        .asImageViewer((ImageView) view, i, images, new OnSrcViewUpdateListener() {
                            // When the viewer pages, swaps the transition source to the grid cell
                            // at the new position; recycler here is the method parameter, not the
                            // field.
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                //update srcView when pager scrolled
                                popupView.updateSrcView((ImageView) recycler.getChildAt(position).findViewById(R.id.iv_pic));
                            }
                        }, new GlideUtil.ImageLoader())
                        .show();
            }
        });
    }

    @OnClick({R.id.et_content, R.id.image_edit, R.id.ll_like_select, R.id.iv_comment_share, R.id.tv_share,R.id.rl_left})
    public void onViewClicked(View view) {
        // For comment input and like, the login check comes before the detail check, so a
        // logged-out user is sent to login even before the post has loaded.
        switch (view.getId()) {
            case R.id.rl_left:
                // Returns through WfUtil.toHome with the launching tag, the same path
                // onBackPressed takes.
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
                break;
            case R.id.et_content:
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (detail == null) {
                    return;
                }
                // Comments closed on the post: show a toast and open no input popup.
                if (!detail.isOpenComment()) {
                    ToastUtil.showShort(getActivity(), getString(R.string.community_comment_close));
                    return;
                }
                CustomEditTextBottomPopup testPopup = new CustomEditTextBottomPopup(getActivity());
                testPopup.setPopupOnClickListener(new PopupOnClickListener() {
                    @Override
                    public void onClickOrReturn(View view, String title) {
                        // Blank input is dropped; otherwise the text is stored in description and
                        // posted by addComment.
                        if (StringUtils.isNotBlank(title)) {
                            description = title;
                            addComment();
                        }
                    }
                });
                new XPopup.Builder(getActivity())
                        .autoOpenSoftInput(true)
                        .asCustom(testPopup)
                        .show();
                break;
            case R.id.image_edit:
                if (detail == null) {
                    return;
                }
                // The popup is given the current collection flag so its collect item matches
                // detail; addCollection and queryDataCollectCancel update that flag after their
                // requests succeed.
                MenuPopup menuPopup = new MenuPopup(getActivity(), detail.isCollection());
                new XPopup.Builder(getActivity())
                        .isDestroyOnDismiss(true)
                        .atView(imageEdit)
                        .popupPosition(PopupPosition.Left)
                        .asCustom(menuPopup)
                        .show();
                menuPopup.setOnPopupItemClickListener(new MenuPopup.OnPopupItemClickListener() {
                    @Override
                    public void onPopupItemClick(View view) {
                        if (view.getId() == R.id.ll_share) {
                            shareNews();
                        } else if (view.getId() == R.id.ll_start) {
                            //点击了收藏
                            if (!AppGlobal.isLogin()) {
                                startActivity(LoginActivity.class);
                                return;
                            }
                            // Toggles the state: a collected post is uncollected, otherwise it is
                            // collected.
                            if (detail.isCollection()) {
                                queryDataCollectCancel();
                            } else {
                                addCollection();
                            }
                        } else if (view.getId() == R.id.ll_complaint) {
                            if (!AppGlobal.isLogin()) {
                                startActivity(LoginActivity.class);
                                return;
                            }
                            // Opens the complaint web page with the current user id and the post
                            // id, plus fixed query values.
                            WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_COMPLAIN + "?modualsID=0&dimfield=0&userId=" + AppGlobal.getUser().getId() + "&detail=" + detail.getId() + "&moduals=2");
                        } else if (view.getId() == R.id.ll_del) {
                            if (!AppGlobal.isLogin()) {
                                startActivity(LoginActivity.class);
                                return;
                            }
                            // The owner check compares the logged-in user's id string with the
                            // post's userId turned into text, so both must render identically.
                            // Owners confirm in a dialog and delete with an empty reason; anyone
                            // else must pick a reason in DelAndDownSetPopup.
                            if (AppGlobal.getUser().getId().equals("" + detail.getUserId())) {
                                CustomDialog dialog = new CustomDialog(getActivity());
                                dialog.setOkText("确认");
                                dialog.setTile("确认删除吗？");
                                dialog.setOnOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        getDelCommunity(detail.getId(), "");
                                    }
                                });
                                dialog.setOnCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                DelAndDownSetPopup delAndDownSetPopup = new DelAndDownSetPopup(getActivity(), "remove-the-reason");
                                new XPopup.Builder(getActivity())
                                        .autoOpenSoftInput(false)
                                        .autoFocusEditText(true)
                                        .enableDrag(true)
                                        .asCustom(delAndDownSetPopup)
                                        .show();
                                delAndDownSetPopup.setOnPopupItemClickListener(new DelAndDownSetPopup.OnPopupItemClickListener() {
                                    @Override
                                    public void onItemClick(View view) {
                                        // No reason selected: show a toast and keep the popup
                                        // open; the delete request is sent only with a non-blank
                                        // reason.
                                        if (StringUtils.isBlank(delAndDownSetPopup.getReasonDetail())) {
                                            ToastUtil.showShort(getActivity(), "请选择删除原因");
                                            return;
                                        }
                                        getDelCommunity(detail.getId(), delAndDownSetPopup.getReasonDetail());
                                    }
                                });
                            }
                        }
                    }
                });
                break;
            case R.id.ll_like_select:
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (detail == null) {
                    return;
                }
                // Branch on the old praise state before flipping it at 315. Moving the flip
                // earlier would reverse the +1 and -1. The count and checkbox update before the
                // request returns, and getPraise changes them back on error.
                if (detail.isIsPraise()) {
                    tvLikeSelectNum.setText("" + (detail.getPraiseNum() - 1));
                    detail.setPraiseNum(detail.getPraiseNum() - 1);
                } else {
                    tvLikeSelectNum.setText("" + (detail.getPraiseNum() + 1));
                    detail.setPraiseNum(detail.getPraiseNum() + 1);
                }
                detail.setIsPraise(!detail.isIsPraise());
                ivCommentLikeSelect.setChecked(detail.isIsPraise());
                // The request carries only the post and author ids, not the new state, so the
                // local flip above and this call must stay paired.
                getPraise(detail);
                break;
            // Both share icons go through the same shareNews path.
            case R.id.iv_comment_share:
            case R.id.tv_share:
                shareNews();
                break;
        }
    }

    /**
     * Deletes the post with the given reason, which is empty for the owner. On success the screen
     * closes and a refrensh_community_list event carrying the id is posted so subscribers can drop
     * or reload the post; errors are silently ignored.
     */
    private void getDelCommunity(String id, String s1) {
        Map<String, String> entries = new HashMap<>();
        entries.put("id", id);
        entries.put("delReason", s1);

        OkUtil.postRequestResult(ApiConstant.COMMUNITY_DEL_INFO, this, entries, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------删除社区");
                ToastUtil.showShort(getActivity(), "删除成功");
                finish();
                EventBus.getDefault().post(new CommnuityEvent("refrensh_community_list", id));
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    }

    //取消收藏
    private void queryDataCollectCancel() {
        if (detail == null) {
            return;
        }
        // The request body is serialized JSON passed to OkUtil.postRequest, unlike the map-based
        // postRequestResult calls elsewhere in this class.
        Map map = new HashMap();
        map.put("belongId", detail.getId());
        map.put("modualsId", "0");
        map.put("type", "2");
        String mRequest = new Gson().toJson(map);
        OkUtil.postRequest(ApiConstant.MY_COLLECT_CANCEl, "取消收藏", null, mRequest, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // The collection flag is cleared only when the response data parses to a non-null
                // result; otherwise it stays set and the menu keeps showing the post as collected.
                if (ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                }) != null) {
                    detail.setCollection(false);
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }

        });
    }

    /**
     * Counts a forward with getForward first, then builds the share card; the share does not wait
     * for the count request.
     */
    private void shareNews() {
        if (detail == null) {
            return;
        }
        //转发统计+1
        getForward(detail.getId());
        String desc = getActivity().getString(R.string.share_community_description);
        int communityType = detail.getCommunityType();
        String imgUrl = "";
        String title = "";
        // Picture types 1 to 4 use the first comma-separated URL as the thumbnail, so u1,u2,u3
        // gives u1; type 5 uses the video cover; any other type, such as 6, shares with an empty
        // image and title.
        if (communityType == 1 ||
                detail.getCommunityType() == 2 ||
                detail.getCommunityType() == 3 ||
                detail.getCommunityType() == 4) {
            //图片
            imgUrl = detail.getPictureUrls().split(",")[0];
            // A blank description falls back to a fixed picture label; the video branch does the
            // same with a video label.
            title = StringUtils.isBlank(detail.getDescription()) ? "[图片]" : detail.getDescription();
        } else if (detail.getCommunityType() == 5) {
            //视频
            imgUrl = detail.getVideoCoverUrl();
            title = StringUtils.isBlank(detail.getDescription()) ? "[视频]" : detail.getDescription();
        }
        // The share link is the web detail page for this post id, tagged with
        // COMMUNITY_MODULESCODE.
        String url = ApiConstant.WEB_SHARE_DETAIL + "?id=" + detail.getId() + "&modulesCode=" + COMMUNITY_MODULESCODE;
        WfUtil.toShare(getActivity(), url, imgUrl, title, desc);
    }

    /**
     * 点赞/取消点赞
     */
    private void getPraise(CommunityJson.DataBean.PagingBean.RecordsBean detail) {
        Map<String, String> entries = new HashMap<>();
        entries.put("belongId", detail.getId());
        entries.put("commentId", "0");
        entries.put("targetId", "" + detail.getUserId());
        OkUtil.postRequestResult(ApiConstant.COMMUNITY_PRAISE, this, entries, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------点赞");
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Undo on error. Because isPraise already holds the new state, true means the
                // click added a like. Example: 10 likes, not liked; the click shows 11 and liked;
                // on error 11 + (-1) gives 10 and the flag flips back to false.
                detail.setPraiseNum(detail.getPraiseNum() + (detail.isIsPraise() ? -1 : 1));
                detail.setIsPraise(!detail.isIsPraise());
                tvLikeSelectNum.setText("" + detail.getPraiseNum());
                ivCommentLikeSelect.setChecked(detail.isIsPraise());
            }
        });
    }

    /**
     * 收藏
     */
    private void addCollection() {
        // The collection body is built from the loaded post; there is no null guard here because
        // its only caller is the menu handler, which checked detail first.
        Map map = new HashMap();
        map.put("belongId", "" + detail.getId());
        map.put("citiesId", "" + detail.getCitiesId());
        map.put("title", "" + detail.getContent());
        map.put("publishUserId", "" + detail.getUserId());
        map.put("modulesCode", "home");
        map.put("type", "2");
        OkUtil.postRequestResult(ApiConstant.MY_COLLECT_ADD, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------收藏社区");
                ToastUtil.showShort(getActivity(), "收藏成功");
                // Update the flag so the next menu popup shows the post as collected.
                detail.setCollection(true);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Stores the post and renders the header, the media and the comment area; this is the only
     * place detail is assigned.
     */
    private void setDetail(CommunityJson.DataBean.PagingBean.RecordsBean data) {
        detail = data;
        // The avatar ring colour follows getGender(): true uses the blue circle, false the pink
        // one.
        if (detail.getGender()) {
            //男
            rl_head.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_fill_circle_blue));
        } else {
            //女
            rl_head.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_fill_circle_pink));
        }
        //显示官方
        if (WfUtil.isCommunityInfoAdmin(detail.getIfEmployee())) {
            // Admin posts get an official badge to the right of the name, sized 54 by 18 dp
            // converted to pixels; setCompoundDrawables needs these bounds set first.
            Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.ic_guanfang);
            drawable.setBounds(0, 0, DensityUtil.dipToPix(getActivity(), 54), DensityUtil.dipToPix(getActivity(), 18));
            tvName.setCompoundDrawables(null, null, drawable, null);
        }
        ivHead.setVisibility(View.VISIBLE);
        tvName.setText(detail.getNickName());
        tvRegion.setText(detail.getCitiesIdChineseText());
        tvTime.setText(detail.getCreateTimeText());
        tvLikeSelectNum.setText("" + detail.getPraiseNum());
        ivCommentLikeSelect.setChecked(detail.isIsPraise());
        tv_share_num.setText("" + detail.getTransmitNum());
        // A blank description hides the text view instead of leaving empty space.
        if (StringUtils.isBlank(detail.getDescription())) {
            tvText.setVisibility(View.GONE);
        } else {
            tvText.setText(detail.getDescription());
        }
        GlideUtil.showCommonCircleImage(detail.getIcon(), ivHead);
        // Layout by post type: 1 is a single picture, 2 and 4 a grid, 3 a grid with a blank cell,
        // 5 a video cover with a play icon, 6 no media. Other values leave the layout's default
        // visibilities.
        switch (detail.getCommunityType()) {
            case 1: //单图
                ivVideo.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
                recycler.setVisibility(View.GONE);
                GlideUtil.showImage(detail.getPictureUrls(), ivVideo);
                // The viewer gets the whole pictureUrls string as its one source, matching the
                // single-picture type.
                ivVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new XPopup.Builder(getActivity())
                                .asImageViewer(ivVideo, detail.getPictureUrls(), new GlideUtil.ImageLoader())
                                .show();
                    }
                });
                break;
            case 2:
            case 4:
                // A blank URL string skips the grid entirely.
                if (StringUtils.isNotBlank(detail.getPictureUrls())) {
                    String[] imageArray = detail.getPictureUrls().split(",");
                    rlVideo.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                    List<Image> dataImgList = new ArrayList<>();
                    dataImgList.clear();

                    if (imageArray != null) {
                        for (int i = 0; i < imageArray.length; i++) {
                            Image image = new Image();
                            image.setCover(imageArray[i]);
                            dataImgList.add(image);
                        }
                    }

                    //初始化图片列表
                    initRecycler(recycler, dataImgList, detail.getCommunityType());
                }
                break;
            case 3:
                if (StringUtils.isNotBlank(detail.getPictureUrls())) {
                    String[] imageArray = detail.getPictureUrls().split(",");
                    rlVideo.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                    List<Image> dataImgList = new ArrayList<>();
                    dataImgList.clear();

                    if (imageArray != null) {
                        for (int i = 0; i < imageArray.length; i++) {
                            // Adding the blank before the third picture pushes the third and later
                            // pictures down. With four URLs a,b,c,d the list becomes
                            // a,b,@null,c,d, which the three-column grid lays out as a, b, blank,
                            // then c, d. With two or fewer URLs no blank is added.
                            if (i == 2) {        // 在第三个位置插入空白占位
                                Image image2 = new Image();
                                image2.setCover("@null");
                                dataImgList.add(image2);
                            }
                            Image image = new Image();
                            image.setCover(imageArray[i]);
                            dataImgList.add(image);
                        }
                    }

                    //初始化图片列表
                    initRecycler(recycler, dataImgList, detail.getCommunityType());
                }
                break;
            case 5: //视频
                ivVideo.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                GlideUtil.showImage(detail.getVideoCoverUrl(), ivVideo);
                // The click is on the whole video container, not just the cover; pictureUrls is
                // passed as the video source together with the cover and description.
                rlVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WfUtil.toVideoPlay(getActivity(), detail.getPictureUrls(), detail.getVideoCoverUrl(), detail.getDescription());
                    }
                });
                break;
            case 6:
                rlVideo.setVisibility(View.GONE);
                ivVideo.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                recycler.setVisibility(View.GONE);
                break;
        }
        //评论列表
        communityReplyListAdapter = new CommunityReplyListAdapter(R.layout.item_comment, commentData);
        recyclerComment.setLayoutManager(new LinearLayoutManager(this));
        recyclerComment.setAdapter(communityReplyListAdapter);
        communityReplyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Open comments load page one; closed comments show the closed image and text instead and
        // send no comment request.
        if (detail.isOpenComment()) {
            recyclerComment.setVisibility(View.VISIBLE);
            getComment(true);
        } else {
            //评论已关闭
            llCommentState.setVisibility(View.VISIBLE);
            imgCommentState.setBackgroundResource(R.mipmap.ic_no_comments);
            tvCommentState.setText(getString(R.string.community_comment_close));
        }

    }

    /**
     * The id is sent both appended to the URL and as a parameter. Errors are ignored, leaving
     * detail null and the screen unfilled.
     */
    private void getDetail() {
        Map<String, String> entries = new HashMap<>();
        entries.put("id", id);

        OkUtil.getRequestResult(ApiConstant.COMMUNITY_DETAIL + id, this, entries, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------社区详情");
                CommunityDetailBean communityDetailBean = GsonUtil.getGsonInstance().fromJson(data, CommunityDetailBean.class);
                setDetail(communityDetailBean.getData());
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Posts description as a top-level comment on the post, addressed to its author, with fixed
     * values in the other fields; on success the list reloads from page one so the new comment
     * appears.
     */
    private void addComment() {
        Map<String, String> entries = new HashMap<>();
        entries.put("belongId", "" + detail.getId());
        entries.put("commentId", "0");
        entries.put("commentLevel", "1");
        entries.put("description", description);
        entries.put("stairCommentId", "0");
        entries.put("targetId", "" + detail.getUserId());
        OkUtil.postRequestResult(ApiConstant.COMMUNITY_COMMENT, this, entries, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------评论tab");
                getComment(true);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    }

    //刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CommnuityEvent event) {
        if ("refrensh_comment".equals(event.getCode())) {
            getComment(true);
        }
    }

    /**
     * Loads one page of ten comments. isRefrensh true restarts at page 1, re-enables load-more and
     * replaces the list; false appends the next page. Example: a refresh asks for page 1 and on
     * success sets page to 2, so the next append asks for page 2.
     */
    private void getComment(boolean isRefrensh) {
        if (isRefrensh) {
            page = 1;
            mSpring.setEnableFooter(true);
        }
        Map<String, String> entries = new HashMap<>();
        entries.put("belongId", "" + id);
        entries.put("current", "" + page);
        entries.put("keyword", "");
        entries.put("size", "10");
        OkUtil.postRequestResult(ApiConstant.COMMUNITY_SELECTCOMMENTPAGELIST, this, entries, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------获取评论列表");
                CommentBean commentBean = GsonUtil.getGsonInstance().fromJson(data, CommentBean.class);
                if (isRefrensh) {
                    commentData.clear();
                    commentData.addAll(commentBean.getData().getRecords());
                    page++;
                } else {
                    // An empty page on append means the end: show a toast and turn off the
                    // load-more footer until the next refresh turns it back on.
                    if (commentBean.getData().getRecords().size() == 0) {
                        ToastUtil.showShort(CommunityDetailActivity.this, "到底了");
                        mSpring.setEnableFooter(false);
                    } else {
                        commentData.addAll(commentBean.getData().getRecords());
                        page++;
                    }
                }
                communityReplyListAdapter.notifyDataSetChanged();
                // The check runs on the adapter's data after the update: no comments shows the
                // sofa image, anything else shows the list and hides the state area.
                if (communityReplyListAdapter.getData().size() == 0) {
                    //显示沙发
                    recyclerComment.setVisibility(View.GONE);
                    llCommentState.setVisibility(View.VISIBLE);
                    imgCommentState.setBackgroundResource(R.mipmap.ic_bg_sofa);
                } else {
                    recyclerComment.setVisibility(View.VISIBLE);
                    llCommentState.setVisibility(View.GONE);
                    imgCommentState.setVisibility(View.GONE);
                }
                // The count comes from the server total, not from how many comments are loaded.
                tvCommentNum.setText("评论" + commentBean.getData().getTotal());
                if (isCommentTop) {
                    // Scrolls after every successful load while isCommentTop is set, not only
                    // after the first one.
                    nestedScrollview.scrollTo(0, tvCommentNum.getTop());   // 滚动到评论位置
                }
            }

            @Override
            public void onFinish() {
                // Stops the pull-to-refresh and load-more animation when the request ends, guarded
                // against mSpring being null.
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onInit so the destroyed activity no longer receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Posts a forward-count increment for the post; the id is both appended to the URL and sent in
     * the body, and the result is only logged.
     */
    private void getForward(String id) {
        Map<String, String> entries = new HashMap<>();
        entries.put("id", id);

        OkUtil.postRequestResult(ApiConstant.COMMUNITY_DETAIL_FOWORD + id, this, entries, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------转发社区");
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Calls WfUtil.toHome with the launch tag before the default back handling closes the
        // screen, as the title back button does.
        WfUtil.toHome(getActivity(), activity_tag);
        super.onBackPressed();
    }
}
