/*
 * Shows a bottom sheet with one top-level comment and its replies, and lets the user like, reply
 * to, report or delete that comment. The constructor copies the comment's subset into commentData,
 * which the reply adapter reads, and onCreate binds the header views and wires every click
 * handler. A blank or non-blank source nickname on the comment picks between the community
 * endpoints and the home-news endpoints for each request. A reply goes through addComment, which
 * on success posts a refresh event and calls getComment. getComment refills commentData in place
 * and notifies the adapter, so the list and the count label stay in step.
 */
package com.pridalix.wfus.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.CommentPopupListAdapter;
import com.pridalix.wfus.adapter.Imp.PopupOnClickListener;
import com.pridalix.wfus.adapter.Imp.UpdataCommentListener;
import com.pridalix.wfus.adapter.Imp.UpdataNewsCommentListener;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.ComentIdJson;
import com.pridalix.wfus.been.CommentBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CommnuityEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.expandabletextView.ExpandableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CommentAllPopup extends BottomPopupView {

    private ImageView image_close;
    private TextView tv_comment_num;
    private RelativeLayout rl_like_select;
    private CheckBox cb_favorite;
    private TextView tv_time;
    private ExpandableTextView tv_comment;
    private TextView tv_name;
    private ImageView iv_head;
    /**
     * Backing list handed to the adapter; getComment clears and refills this same instance rather
     * than replacing it, so the adapter always reads the current replies.
     */
    private List<CommentBean.DataBean.RecordsBean.SubsetBean> commentData = new ArrayList<>();
    private CommentPopupListAdapter communityReplyListAdapter;
    private String description;
    /**
     * The top-level comment shown in the header; its like count and like flag are changed in place
     * by the like handler and by the rollback in getPraise.
     */
    CommentBean.DataBean.RecordsBean comment;
    private UpdataCommentListener updataCommentListener;
    private TextView tv_favorit;
    private ImageView iv_comment_complaint;
    /**
     * True when the comment has a source nickname; set in onCreate, passed to the adapter, and
     * used by getComment to choose the news endpoint over the community one.
     */
    private boolean isNews = false;
    VerticalRecyclerView recyclerView;

    public CommentAllPopup(Context context, CommentBean.DataBean.RecordsBean comment) {
        super(context);
        // The comment and its subset must be non-null here; addAll copies the elements into
        // commentData, so later refills leave the bean's own subset list untouched.
        commentData.addAll(comment.getSubset());
        this.comment = comment;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        iv_head = findViewById(R.id.iv_head);
        image_close = findViewById(R.id.image_close);
        tv_name = findViewById(R.id.tv_name);
        tv_comment = findViewById(R.id.tv_comment);
        tv_time = findViewById(R.id.tv_time);
        tv_favorit = findViewById(R.id.tv_favorit);
        tv_comment_num = findViewById(R.id.tv_comment_num);
        cb_favorite = findViewById(R.id.cb_favorite);
        rl_like_select = findViewById(R.id.rl_like_select);
        iv_comment_complaint = findViewById(R.id.iv_comment_complaint);
        // The checkbox starts from the bean's flag, and the like handler keeps the two matched
        // afterwards.
        cb_favorite.setChecked(comment.isIsPraise());
        if (StringUtils.isBlank(comment.getSourceNickname())){
            isNews=false;
        }else{
            isNews=true;
        }
        image_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The count is taken from the bean's subset when the sheet opens; getComment rewrites it
        // from commentData after each reload.
        tv_comment_num.setText(comment.getSubset().size() + "");
        GlideUtil.showCommonCircleImage(comment.getSourceIcon(), iv_head);
        tv_name.setText(comment.getSourceNickName());
        //认证信息
        if (WfUtil.isAdminAndInfoAdmin(comment.getIfEmployee())) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_guanfang);
            drawable.setBounds(0, 0, DensityUtil.dipToPix(getContext(), 54), DensityUtil.dipToPix(getContext(), 18));
            tv_name.setCompoundDrawables(null, null, drawable, null);
        }
        tv_comment.setContent(comment.getDescription());
        tv_time.setText(comment.getCreateTimeText());
        tv_favorit.setText(comment.getPraiseNum() + "");
        // Tapping the placeholder opens an input sheet; only non-blank text is sent, as a reply
        // one level below this comment and aimed at this comment's author.
        findViewById(R.id.tv_temp).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomEditTextBottomPopup customEditTextBottomPopup = new CustomEditTextBottomPopup(getContext());
                customEditTextBottomPopup.setPopupOnClickListener(new PopupOnClickListener() {
                    @Override
                    public void onClickOrReturn(View v, String text) {
                        if (StringUtils.isNotBlank(text)) {
                            description = text;
                            addComment(comment.getCommentLevel() + 1 + "", description, comment.getSourceId());
                        }
                    }
                });
                new XPopup.Builder(getContext()).autoOpenSoftInput(true)
                        .asCustom(customEditTextBottomPopup)
                        .show();
            }
        });
        rl_like_select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to the login screen instead. For logged-in users the count
                // moves by one in the direction of the toggle before any request, e.g. 5 while
                // liked becomes 4 and unliked.
                if (AppGlobal.isLogin()) {
                    if (comment.isIsPraise()) {
                        tv_favorit.setText(comment.getPraiseNum() - 1 + "");
                        comment.setPraiseNum(comment.getPraiseNum() - 1);
                    } else {
                        tv_favorit.setText(comment.getPraiseNum() + 1 + "");
                        comment.setPraiseNum(comment.getPraiseNum() + 1);
                    }
                    // The flag is flipped only after the count branch, because that branch reads
                    // the old flag to decide whether to add or subtract.
                    comment.setIsPraise(!comment.isIsPraise());
                    cb_favorite.setChecked(comment.isIsPraise());

                    // The same call is used for like and unlike. The local count and flag are
                    // already changed and are reverted if the request fails.
                    getPraise(comment);
                } else {
                    ((BaseActivity) getContext()).startActivity(LoginActivity.class, null);
                }
            }
        });
        // Opens an attach menu to the left of the icon; report leads to a web page, and delete
        // asks either for a plain confirmation (own comment) or for a reason (someone else's).
        iv_comment_complaint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppGlobal.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                CustomAttachPopup customAttachPopup = new CustomAttachPopup(getContext(), 1, comment.getSourceId());
                customAttachPopup.setOnPopupItemClickListener(new CustomAttachPopup.OnPopupItemClickListener() {
                    @Override
                    public void onPopupItemClick(View View) {
                        if (AppGlobal.isLogin()) {
                            if (View.getId() == R.id.rl_complaint) {
                                // moduals is "3" for a comment without a source nickname
                                // (community) and "1" otherwise (news); the report page also gets
                                // the user id and this comment's id in its query.
                                String moduals = StringUtils.isBlank(comment.getSourceNickname()) ? "3" : "1";
                                WfUtil.toMyWeb((Activity) getContext(), ApiConstant.WEB_COMPLAIN + "?modualsID=" + 0 + "&dimfield=0" + "&userId=" + AppGlobal.getUser().getId() + "&detail=" + comment.getId() + "&moduals=" + moduals);
                            } else if (View.getId() == R.id.rl_del) {
                                // The comment's author deletes with only a confirmation dialog and
                                // no reason.
                                if (StringUtils.equals(AppGlobal.getUser().getId(), comment.getSourceId())) {
                                    CustomDialog customDialog = new CustomDialog(getContext());
                                    customDialog.setOkText("确认");
                                    customDialog.setTile(getContext().getString(R.string.del_tip));
                                    customDialog.setOnOkListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String url = StringUtils.isBlank(comment.getSourceNickname()) ? ApiConstant.COMMUNITY_DEL_COMMENT : ApiConstant.HOME_NEWS_DEL_COMMENT + comment.getId();
                                            // A null reason is passed because the author needs
                                            // none.
                                            getDelComment(comment.getId(), url, null);
                                            customDialog.dismiss();
                                        }
                                    });
                                    customDialog.setOnCancelListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            customDialog.dismiss();
                                        }
                                    });
                                    customDialog.show();
                                } else {
                                    // Deleting another user's comment needs a reason chosen in
                                    // DelAndDownSetPopup; a blank reason shows a toast and keeps
                                    // that popup open.
                                    DelAndDownSetPopup popup = new DelAndDownSetPopup(getContext(), "remove-the-reason");
                                    new XPopup.Builder(getContext())
                                            .autoOpenSoftInput(false)
                                            .autoFocusEditText(true)
                                            .enableDrag(true)
                                            .asCustom(popup)
                                            .show();
                                    popup.setOnPopupItemClickListener(new DelAndDownSetPopup.OnPopupItemClickListener() {
                                        @Override
                                        public void onItemClick(View View) {
                                            if (StringUtils.isBlank(popup.getReasonDetail())) {
                                                ToastUtil.showShort(getContext(), "请选择删除原因");
                                                return;
                                            }
                                            popup.dismiss();
                                            String url = StringUtils.isBlank(comment.getSourceNickname()) ? ApiConstant.COMMUNITY_DEL_COMMENT : ApiConstant.HOME_NEWS_DEL_COMMENT + comment.getId();
                                            getDelComment(comment.getId(), url, popup.getReasonDetail());
                                        }
                                    });
                                }
                            }
                        } else {
                            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                        }

                    }
                });
                // isDestroyOnDismiss makes the menu get rebuilt on every tap of the icon.
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .popupPosition(PopupPosition.Left)
                        .hasShadowBg(false)
                        .atView(iv_comment_complaint)
                        .asCustom(customAttachPopup)
                        .show();
            }
        });
        // The adapter gets commentData, isNews and the comment id; its news-reply callback calls
        // getComment so the list reloads after a nested reply.
        communityReplyListAdapter = new CommentPopupListAdapter(R.layout.item_comment_popup, commentData,isNews,comment.getId());
        communityReplyListAdapter.setUpdataNewsCommentListener(new UpdataNewsCommentListener() {
            @Override
            public void onAddNewsComment() {
              getComment();

        }});
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(communityReplyListAdapter);


    }

    /**
     * Posts the id and optional reason to the given url. On success the sheet closes and a
     * refrensh_comment event tells other listeners to reload; errors change nothing in the UI.
     */
    private void getDelComment(String id, String url, String delReason) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("delReason", delReason);
        OkUtil.postRequestResult(url, "删除评论", map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------" + "删除评论");
                dismiss();
                EventBus.getDefault().post(new CommnuityEvent("refrensh_comment", "删除评论"));


            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Builds a reply body tied to the top-level comment: belongId, commentId and stairCommentId
     * come from it, and targetId is the user being replied to. On success it broadcasts a refresh
     * event and reloads the replies through getComment.
     */
    private void addComment(String commentLevel, String description, String targetId) {
        Map map = new HashMap();
        map.put("belongId", comment.getBelongId() + "");
        map.put("commentId", comment.getId() + "");
        map.put("commentLevel", commentLevel);
        map.put("description", description);
        map.put("stairCommentId", comment.getId());
        map.put("targetId", targetId);
        String url = StringUtils.isBlank(comment.getSourceNickname()) ? ApiConstant.COMMUNITY_COMMENT : ApiConstant.HOME_NEWS_COMMENT;
        url=StringUtils.isBlank(comment.getSourceNickname())?ApiConstant.COMMUNITY_COMMENT:ApiConstant.HOME_NEWS_COMMENT;
        OkUtil.postRequestResult(url, "评论", map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------" + "评论tab");
                EventBus.getDefault().post(new CommnuityEvent("refrensh_comment", "评论"));
                getComment();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the same body for like and unlike. The parameter shadows the field but, at its only
     * call in this class, is the same object.
     */
    private void getPraise(CommentBean.DataBean.RecordsBean comment) {
        Map map = new HashMap();
        map.put("belongId", comment.getBelongId());
        map.put("commentId", comment.getId() + "");
        map.put("targetId", comment.getSourceId() + "");
        String url = StringUtils.isBlank(comment.getSourceNickname()) ? ApiConstant.COMMUNITY_PRAISE : ApiConstant.HOME_NEWS_PRAISE;
        OkUtil.postRequestResult(url, "点赞", map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------" + "点赞");
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Undoes the toggle based on the current flag; if it is now liked the count drops
                // by one and the flag clears, e.g. 6 and liked returns to 5 and unliked. Both
                // views are then redrawn from the bean.
                comment.setPraiseNum(comment.getPraiseNum() + (comment.isIsPraise() ? -1 : 1));
                comment.setIsPraise(!comment.isIsPraise());
                tv_favorit.setText(comment.getPraiseNum() + "");
                cb_favorite.setChecked(comment.isIsPraise());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.comment_all_popup;
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "评论 onShow");
    }

    @Override
    protected void onDismiss() {
        Log.e("tag", "评论 onDismiss");
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 90% of the screen height, e.g. a 1920 px screen gives 1728 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .9f);
    }

    public void setUpdataCommentListener(UpdataCommentListener updataCommentListener) {
        this.updataCommentListener = updataCommentListener;
    }

    /**
     * Reloads the replies from the community or news by-id endpoint and parses them with Gson into
     * ComentIdJson. The result refills commentData in place, then the adapter is notified and the
     * count shows the new size.
     */
    public void getComment() {
        Map map = new HashMap();
        map.put("id", comment.getId());
        String url=!isNews?ApiConstant.COMMUNITY_ID_COMMENT + comment.getId():ApiConstant.HOME_NEWS_ID_COMMENT + comment.getId();
        OkUtil.postRequestResult(url, "获取评论列表", map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------" + "获取评论列表");
                ComentIdJson comentIdJson = GsonUtil.getGsonInstance().fromJson(result, ComentIdJson.class);
                commentData.clear();
                commentData.addAll(comentIdJson.getData().getSubset());
                communityReplyListAdapter.notifyDataSetChanged();
                tv_comment_num.setText(commentData.size() + "");

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
