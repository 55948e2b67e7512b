/*
 * Binds the reply rows (SubsetBean items) of one top-level comment into a list, showing avatar,
 * name with an official badge, reply text, time and praise count. Each row wires three actions: a
 * complaint/delete popup, a reply box and a praise toggle. The complaint and praise actions send
 * logged-out users to LoginActivity first. Requests go through OkUtil. After a reply or deletion
 * succeeds, the optional UpdataNewsCommentListener is notified and a "refrensh_comment"
 * CommnuityEvent is posted so other screens can reload. isNews picks the news or community
 * endpoints for praise and replies, and stairCommentId is sent with every new reply.
 */
package com.pridalix.wfus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.Imp.PopupOnClickListener;
import com.pridalix.wfus.adapter.Imp.UpdataNewsCommentListener;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.CommentBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CommnuityEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.expandabletextView.ExpandableTextView;
import com.pridalix.wfus.view.popupwindow.CustomAttachPopup;
import com.pridalix.wfus.view.popupwindow.CustomEditTextBottomPopup;
import com.pridalix.wfus.view.popupwindow.DelAndDownSetPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CommentPopupListAdapter extends BaseQuickAdapter<CommentBean.DataBean.RecordsBean.SubsetBean, BaseViewHolder> {

    /**
     * Optional callback fired after a successful reply or deletion; it stays null until
     * setUpdataNewsCommentListener is called, and both callers check for null before using it.
     */
    private UpdataNewsCommentListener updataNewsCommentListener;
    /**
     * Chooses between news and community endpoints in getPraise and addComment; deletion and
     * complaints instead decide by whether the item's source nickname is blank.
     */
    boolean isNews;
    /**
     * Id of the top-level comment these replies hang under, copied into every reply posted through
     * addComment.
     */
    String stairCommentId;

    /**
     * isNews and stairCommentId are fixed for the adapter's lifetime, so one adapter instance
     * serves the replies of a single top-level comment in one module.
     */
    public CommentPopupListAdapter(int layoutResId, List<CommentBean.DataBean.RecordsBean.SubsetBean> data, boolean isNews, String stairCommentId) {
        super(layoutResId, data);
        this.isNews = isNews;
        this.stairCommentId = stairCommentId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean.RecordsBean.SubsetBean item) {
        GlideUtil.showCommonCircleImage(item.getSourceIcon(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getSourceNickName());
        // Staff and info-admin authors get an official badge, sized 54x18 dp, drawn to the right
        // of the name. The else branch clears it because view holders are recycled and would
        // otherwise keep a previous row's badge.
        if (WfUtil.isAdminAndInfoAdmin(item.getIfEmployee())) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_guanfang);
            drawable.setBounds(0, 0, DensityUtil.dipToPix(mContext, 54), DensityUtil.dipToPix(mContext, 18));
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, drawable, null);
        } else {
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, null, null);
        }
        // A level-3 item answers another reply, so its text is prefixed with "回复@" and the
        // target's nickname. In both branches the separate reply-name view stays hidden.
        if (item.getCommentLevel() == 3) {//回复二级评论
            helper.getView(R.id.tv_reply_name_01).setVisibility(View.GONE);
            ((ExpandableTextView) helper.getView(R.id.tv_comment)).setContent("回复@" + item.getTargetNickName() + " " + item.getDescription());
        } else {
            helper.getView(R.id.tv_reply_name_01).setVisibility(View.GONE);
            ((ExpandableTextView) helper.getView(R.id.tv_comment)).setContent(item.getDescription());
        }
        helper.setText(R.id.tv_time, item.getCreateTimeText());
        // Concatenating with an empty string turns the count into text, so setText takes the
        // CharSequence overload rather than treating the int as a string resource id.
        helper.setText(R.id.tv_like_select_num, "" + item.getPraiseNum());
        ((CheckBox) helper.getView(R.id.iv_comment_like_select)).setChecked(item.isIsPraise());

        // The complaint button opens an attach popup to its left. Logged-out users are sent to
        // login before any popup is built.
        helper.getView(R.id.iv_comment_complaint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppGlobal.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                CustomAttachPopup customAttachPopup = new CustomAttachPopup(mContext, 1, item.getSourceId());
                customAttachPopup.setOnPopupItemClickListener(new CustomAttachPopup.OnPopupItemClickListener() {
                    @Override
                    public void onPopupItemClick(View v) {
                        // Login is checked again inside the item click, since the popup can stay
                        // open while the login state changes.
                        if (AppGlobal.isLogin()) {
                            if (v.getId() == R.id.rl_complaint) {
                                // A blank source nickname marks a community comment, giving
                                // moduals "3"; otherwise it is "1" for news. The value is passed
                                // to the complaint web page together with the user id and comment
                                // id.
                                String moduals = StringUtils.isBlank(item.getSourceNickname()) ? "3" : "1";//1新闻，3社区
                                WfUtil.toMyWeb((Activity) mContext, ApiConstant.WEB_COMPLAIN + "?modualsID=0&dimfield=0&userId=" + AppGlobal.getUser().getId() + "&detail=" + item.getId() + "&moduals=" + moduals);
                            } else if (v.getId() == R.id.rl_del) {
                                // An author deleting their own comment only confirms in a dialog
                                // and sends no reason. Anyone else must choose a deletion reason
                                // first.
                                if (StringUtils.equals(AppGlobal.getUser().getId(), item.getSourceId())) {//删除自己的评论
                                    CustomDialog dialog = new CustomDialog(mContext);
                                    dialog.setOkText("确认");
                                    dialog.setTile(mContext.getString(R.string.del_tip));
                                    dialog.setOnOkListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Community deletion posts to a fixed URL with the id
                                            // only in the form, while news deletion also appends
                                            // the comment id to the URL.
                                            String url = StringUtils.isBlank(item.getSourceNickname()) ? ApiConstant.COMMUNITY_DEL_COMMENT : ApiConstant.HOME_NEWS_DEL_COMMENT + item.getId();
                                            getDelComment(item.getId(), url, null);
                                            dialog.dismiss();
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
                                    DelAndDownSetPopup delAndDownSetPopup = new DelAndDownSetPopup(mContext, "remove-the-reason");
                                    new XPopup.Builder(mContext)
                                            .autoOpenSoftInput(false)
                                            .autoFocusEditText(true)
                                            .enableDrag(true)
                                            .asCustom(delAndDownSetPopup)
                                            .show();
                                    delAndDownSetPopup.setOnPopupItemClickListener(new DelAndDownSetPopup.OnPopupItemClickListener() {
                                        @Override
                                        public void onItemClick(View v) {

                                            // Without a chosen reason, the popup stays open and a
                                            // toast asks for one. Only a non-blank reason
                                            // dismisses the popup and sends the delete request.
                                            if (StringUtils.isBlank(delAndDownSetPopup.getReasonDetail())) {
                                                ToastUtil.showShort(mContext, "请选择删除原因");
                                                return;
                                            }
                                            delAndDownSetPopup.dismiss();
                                            String url = StringUtils.isBlank(item.getSourceNickname()) ? ApiConstant.COMMUNITY_DEL_COMMENT : ApiConstant.HOME_NEWS_DEL_COMMENT + item.getId();
                                            getDelComment(item.getId(), url, delAndDownSetPopup.getReasonDetail());
                                        }
                                    });
                                }

                            }
                        } else {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }
                });
                // isDestroyOnDismiss releases the popup after it closes, so each click builds a
                // fresh CustomAttachPopup bound to the current item.
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .popupPosition(PopupPosition.Left)  //手动指定位置，有可能被遮盖
                        .hasShadowBg(false)
                        .atView(helper.getView(R.id.iv_comment_complaint))  // 依附于所点击的View
                        .asCustom(customAttachPopup)
                        .show();
            }
        });
        // Starts a reply one level below this item, with the author's nickname as the hint;
        // addSubsetComment shows how the level is capped. This action does not check login here.
        helper.getView(R.id.btn_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSubsetComment(item, "" + item.getId(), "" + item.getSourceId(), item.getCommentLevel() + 1, "回复@" + item.getSourceNickName());

            }
        });
        ((LinearLayout) helper.getView(R.id.ll_like_select)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppGlobal.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                ((CheckBox) helper.getView(R.id.iv_comment_like_select)).setChecked(!item.isIsPraise());
                // The old praise flag decides the direction of the count change, so it must be
                // read before the flip below; flipping first would move the count the wrong way.
                if (item.isIsPraise()) {
                    helper.setText(R.id.tv_like_select_num, "" + (item.getPraiseNum() - 1));
                    item.setPraiseNum(item.getPraiseNum() - 1);
                } else {
                    helper.setText(R.id.tv_like_select_num, "" + (item.getPraiseNum() + 1));
                    item.setPraiseNum(item.getPraiseNum() + 1);
                }
                item.setIsPraise(!item.isIsPraise());
                getPraise(item);
            }
        });

    }

    /**
     * 删除评论
     *
     * @param commentId
     */
    private void getDelComment(String commentId, String url, String reason) {

        // reason is null for an author deleting their own comment, so the form then carries a null
        // delReason.
        Map<String, String> mapForm = new HashMap<>();
        mapForm.put("id", commentId);
        mapForm.put("delReason", reason);

        OkUtil.postRequestResult(url, "删除评论", mapForm, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d("OkGoUtil---------method post-------------------删除评论");
                if (updataNewsCommentListener != null) {
                    updataNewsCommentListener.onAddNewsComment();
                }
                // Success both notifies the listener and broadcasts a refresh event; errors are
                // ignored, leaving the list as it was.
                EventBus.getDefault().post(new CommnuityEvent("refrensh_comment", "删除评论"));
            }

            @Override
            public void onError(String errorCode, String errorStr) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 点赞
     */
    private void getPraise(CommentBean.DataBean.RecordsBean.SubsetBean commentBean) {
        Map mMap = new HashMap<>();
        // Sends the thread id as belongId, the comment id, and the comment author's id as
        // targetId.
        mMap.put("belongId", commentBean.getBelongId());
        mMap.put("commentId", commentBean.getId());
        mMap.put("targetId", "" + commentBean.getSourceId());

        OkUtil.postRequestResult(isNews ? ApiConstant.HOME_NEWS_PRAISE : ApiConstant.COMMUNITY_PRAISE,
                "点赞", mMap, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("OkGoUtil---------method post-------------------点赞");
                    }

                    @Override
                    public void onError(String errorCode, String errorStr) {
                        // Undoes the optimistic update from the click. The count moves back one
                        // step in the direction of the current flag, then the flag flips; for
                        // example, praised with 6 becomes unpraised with 5. notifyDataSetChanged
                        // then redraws the rows.
                        commentBean.setPraiseNum(commentBean.getPraiseNum() + (commentBean.isIsPraise() ? -1 : 1));
                        commentBean.setIsPraise(!commentBean.isIsPraise());
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 添加子级评论
     */
    private void addSubsetComment(CommentBean.DataBean.RecordsBean.SubsetBean subsetBean, String id, String commentId, int commentLevel, String hint) {
        // The reply box opens with the soft keyboard. Blank or whitespace-only input is dropped
        // without any request.
        CustomEditTextBottomPopup customEditTextBottomPopup = new CustomEditTextBottomPopup(mContext, hint);
        customEditTextBottomPopup.setPopupOnClickListener(new PopupOnClickListener() {
            @Override
            public void onClickOrReturn(View v, String content) {
                if (StringUtils.isNotBlank(content)) {
                    // commentLevel arrives as the item level plus one and is raised once more
                    // here, capped at 3. An item at level 1 passes 2, and 2 + 1 gives "3"; level 2
                    // passes 3, which hits the cap and also gives "3". The replied item's id is
                    // sent as both id and commentId, and its author's id as targetId.
                    addComment("" + subsetBean.getId(), "" + subsetBean.getBelongId(), id, commentLevel >= 3 ? "3" : "" + (commentLevel + 1), content, commentId);
                }
            }
        });
        new XPopup.Builder(mContext)
                .autoOpenSoftInput(true)
                .asCustom(customEditTextBottomPopup)
                .show();
    }

    /**
     * 添加评论
     */
    private void addComment(String id, String belongId, String commentId, String commentLevel, String description, String targetId) {

        // Builds the reply form; stairCommentId ties the new reply to its top-level comment,
        // whichever reply it answers.
        Map<String, String> mapForm = new HashMap<>();
        mapForm.put("id", id);
        mapForm.put("belongId", belongId);
        mapForm.put("commentId", commentId);
        mapForm.put("commentLevel", commentLevel);
        mapForm.put("description", description);
        mapForm.put("stairCommentId", stairCommentId);
        mapForm.put("targetId", targetId);

        // On success, the listener and the refresh event fire just as after a deletion; errors are
        // silently ignored.
        OkUtil.postRequestResult(isNews ? ApiConstant.HOME_NEWS_COMMENT : ApiConstant.COMMUNITY_COMMENT, "评论",
                mapForm, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("OkGoUtil---------method post-------------------评论tab");
                        if (updataNewsCommentListener != null) {
                            updataNewsCommentListener.onAddNewsComment();
                        }
                        EventBus.getDefault().post(new CommnuityEvent("refrensh_comment", "评论成功"));
                    }

                    @Override
                    public void onError(String errorCode, String errorStr) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Starts clz with a shared-element transition from view. mContext is cast to Activity, so the
     * adapter needs an Activity context. The transition name is set on the view before the options
     * are built, so the target screen can match it.
     */
    public void startActivityScaleUpAnim(Class<?> clz, Bundle bundle, View view, String transitionName) {
        Intent intent = new Intent();
        intent.setClass(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        view.setTransitionName(transitionName);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext,
                view, view.getTransitionName());
        ActivityCompat.startActivity(mContext, intent, options.toBundle());
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setUpdataNewsCommentListener(UpdataNewsCommentListener updataNewsCommentListener) {
        this.updataNewsCommentListener = updataNewsCommentListener;
    }
}
