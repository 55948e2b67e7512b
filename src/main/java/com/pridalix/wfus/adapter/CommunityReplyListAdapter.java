/*
 * Binds each comment record into a list row: avatar, name with a badge for employees, expandable
 * text, time, like state and count, and up to three inline replies. Taps in the row open popups
 * for replying, listing all replies, reporting or deleting. These popups hand off to addComment,
 * getDelComment and getPraise, which post to the server through OkUtil. Each request picks a
 * community or a home-news endpoint by whether getSourceNickname is blank. Successful comment and
 * delete requests post a CommnuityEvent so a subscriber can reload the list. Likes are applied to
 * the item and row at once and rolled back if the request fails.
 */
package com.pridalix.wfus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.pridalix.wfus.view.popupwindow.CommentAllPopup;
import com.pridalix.wfus.view.popupwindow.CustomAttachPopup;
import com.pridalix.wfus.view.popupwindow.CustomEditTextBottomPopup;
import com.pridalix.wfus.view.popupwindow.DelAndDownSetPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Each row is a CommentBean.DataBean.RecordsBean. The adapter declares no fields of its own and
 * uses the base class's mContext both as a Context and, where it is cast, as an Activity.
 */
public class CommunityReplyListAdapter extends BaseQuickAdapter<CommentBean.DataBean.RecordsBean, BaseViewHolder> {
    public CommunityReplyListAdapter(int layoutResId, List<CommentBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean.RecordsBean item) {

        helper.setText(R.id.tv_like_select_num, item.getPraiseNum() + "");
        CheckBox cbCollect = helper.getView(R.id.iv_comment_like_select);
        cbCollect.setChecked(item.isIsPraise());

        helper.getView(R.id.ll_like_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking needs a logged-in user; otherwise the login screen opens and neither the
                // row nor the item changes.
                if (AppGlobal.isLogin() == false) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                CheckBox cbCollect = helper.getView(R.id.iv_comment_like_select);
                // The checkbox, count text and item are all updated before the request goes out,
                // so the row responds at once; getPraise undoes the change if the request fails.
                cbCollect.setChecked(item.isIsPraise() ? false : true);

                // The branch reads the old flag, so the count moves before the flag flips: count 5
                // and not liked shows 6 and becomes liked, while count 5 and liked shows 4 and
                // becomes unliked.
                if (item.isIsPraise()) {
                    helper.setText(R.id.tv_like_select_num, (item.getPraiseNum() - 1) + "");
                    item.setPraiseNum(item.getPraiseNum() - 1);//减
                } else {
                    helper.setText(R.id.tv_like_select_num, (item.getPraiseNum() + 1) + "");
                    item.setPraiseNum(item.getPraiseNum() + 1);
                }
                item.setIsPraise(!item.isIsPraise());//取反

                getPraise(item);//后台点赞
            }
        });
        GlideUtil.showCommonCircleImage(item.getSourceIcon(),
                ((ImageView) helper.getView(R.id.iv_head)));
        helper.setText(R.id.tv_name, item.getSourceNickName());

        // The else branch clears the drawable so a recycled row that showed the badge does not
        // keep it for a non-employee.
        if (WfUtil.isCommunityInfoAdmin(item.getIfEmployee())) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_guanfang);
            //这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, DensityUtil.dipToPix(mContext, 54), DensityUtil.dipToPix(mContext, 18));
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, drawable, null);//画在右边
        } else {
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, null, null);
        }

        ExpandableTextView expandableTextView = helper.getView(R.id.tv_comment);
        expandableTextView.setContent(item.getDescription());

        helper.setText(R.id.tv_time, item.getCreateTimeText());

        // The count covers every reply in the subset, not only the up to three shown inline.
        if (item.getSubset() != null) {
            helper.setText(R.id.tv_comment_more, "共" + item.getSubset().size() + "条回复");
        }

        helper.getView(R.id.tv_comment_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built from the whole item to list all of its replies, and can be
                // dragged.
                CommentAllPopup popup = new CommentAllPopup(mContext, item);
                XPopup.Builder builder = new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .enableDrag(true);
                builder.asCustom(popup).show();

            }
        });

        helper.getView(R.id.btn_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This replies directly to the comment. Its id is sent as commentId and
                // stairCommentId, the level is one above the item's, and the target is the item's
                // author. Blank input sends nothing.
                CustomEditTextBottomPopup popup = new CustomEditTextBottomPopup(mContext, "回复@" + item.getSourceNickName());
                popup.setPopupOnClickListener(new PopupOnClickListener() {
                    @Override
                    public void onClickOrReturn(View clickView, String content) {
                        if (StringUtils.isNotBlank(content)) {
                            // A blank getSourceNickname selects the community endpoint and
                            // anything else the home news one; every request in this adapter
                            // chooses its endpoint by this same test.
                            String url = StringUtils.isBlank(item.getSourceNickname()) ? ApiConstant.COMMUNITY_COMMENT : ApiConstant.HOME_NEWS_COMMENT;
                            addComment(url, item.getId(), item.getBelongId() + "", item.getId() + "",
                                    (item.getCommentLevel() + 1) + "", content, item.getId(), item.getSourceId() + "");
                        }
                    }
                });
                new XPopup.Builder(mContext).autoOpenSoftInput(true).asCustom(popup).show();

            }
        });

        // Each of the three fixed slots below is shown only if the subset reaches that index, so a
        // list of five replies shows the first three.
        if (item.getSubset() == null || item.getSubset().size() == 0) {
            helper.getView(R.id.ll_reply).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_reply).setVisibility(View.VISIBLE);

            if (item.getSubset().size() >= 1) {
                helper.getView(R.id.ll_reply_01).setVisibility(View.VISIBLE);
                // Only replies with commentLevel 3 show the 回复@ label naming their target; for
                // other levels the label is hidden, though its text is still set.
                if (item.getSubset().get(0).getCommentLevel() == 3) {
                    helper.getView(R.id.tv_reply_name_01).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_reply_name_01).setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.tv_reply_name_01)).setText("回复@" + item.getSubset().get(0).getTargetNickName());
                ((TextView) helper.getView(R.id.tv_sub_01)).setText(item.getSubset().get(0).getSourceNickName());
                ((TextView) helper.getView(R.id.tv_text_01)).setText(item.getSubset().get(0).getDescription());
            } else {
                helper.getView(R.id.ll_reply_01).setVisibility(View.GONE);
            }

            if (item.getSubset().size() >= 2) {
                helper.getView(R.id.ll_reply_02).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_sub_02)).setText(item.getSubset().get(1).getSourceNickName());
                if (item.getSubset().get(1).getCommentLevel() == 3) {
                    helper.getView(R.id.tv_reply_name_02).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_reply_name_02).setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.tv_reply_name_02)).setText("回复@" + item.getSubset().get(1).getTargetNickName());
                ((TextView) helper.getView(R.id.tv_text_02)).setText(item.getSubset().get(1).getDescription());
            } else {
                helper.getView(R.id.ll_reply_02).setVisibility(View.GONE);
            }

            if (item.getSubset().size() >= 3) {
                helper.getView(R.id.ll_reply_03).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_sub_03)).setText(item.getSubset().get(2).getSourceNickName());
                if (item.getSubset().get(2).getCommentLevel() == 3) {
                    helper.getView(R.id.tv_reply_name_03).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_reply_name_03).setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.tv_reply_name_03)).setText("回复@" + item.getSubset().get(2).getTargetNickName());
                ((TextView) helper.getView(R.id.tv_text_03)).setText(item.getSubset().get(2).getDescription());
            } else {
                helper.getView(R.id.ll_reply_03).setVisibility(View.GONE);
            }

            // Tapping an inline reply opens the input aimed at that reply: its id becomes
            // commentId, its author becomes the target, and the hint names that author.
            helper.getView(R.id.ll_reply_01).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSubsetComment(item, item.getSubset().get(0).getId() + "", item.getSubset().get(0).getSourceId() + "",
                            item.getSubset().get(0).getCommentLevel(), "回复@" + item.getSubset().get(0).getSourceNickName());
                }
            });
            helper.getView(R.id.ll_reply_02).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSubsetComment(item, item.getSubset().get(1).getId() + "", item.getSubset().get(1).getSourceId() + "",
                            item.getSubset().get(0).getCommentLevel(), "回复@" + item.getSubset().get(1).getSourceNickName());
                }
            });
            helper.getView(R.id.ll_reply_03).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSubsetComment(item, item.getSubset().get(2).getId() + "", item.getSubset().get(2).getSourceId() + "",
                            item.getSubset().get(0).getCommentLevel(), "回复@" + item.getSubset().get(2).getSourceNickName());
                }
            });
        }

        // Shown only when subset is not null, so the count text always belongs to this item.
        helper.getView(R.id.tv_comment_more).setVisibility(item.getSubset() != null ? View.VISIBLE : View.GONE);

        // 举报，判断是否登录
        helper.getView(R.id.iv_comment_complaint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reporting and deleting both need a login; the check is repeated inside the item
                // callback, which runs later, once the popup is open.
                if (AppGlobal.isLogin() == false) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }

                CustomAttachPopup popup = new CustomAttachPopup(mContext, 1, item.getSourceId());
                popup.setOnPopupItemClickListener(new CustomAttachPopup.OnPopupItemClickListener() {
                    @Override
                    public void onPopupItemClick(View clickView) {
                        if (AppGlobal.isLogin()) {
                            if (clickView.getId() == R.id.rl_complaint) {
                                // moduals is "3" when getSourceNickname is blank and "1"
                                // otherwise, matching the endpoint choice. The report URL also
                                // carries the current user's id and this comment's id, and the
                                // cast needs mContext to be an Activity.
                                String moduals = StringUtils.isBlank(item.getSourceNickname()) ? "3" : "1";

                                WfUtil.toMyWeb((Activity) mContext,
                                        ApiConstant.WEB_COMPLAIN + "?modualsID=0&dimfield=0&userId=" + AppGlobal.getUser().getId() +
                                                "&detail=" + item.getId() + "&moduals=" + moduals);
                            } else if (clickView.getId() == R.id.rl_del) {
                                // Deleting one's own comment only asks for confirmation and sends
                                // a null reason; deleting someone else's comment first requires a
                                // reason.
                                if (StringUtils.equals(AppGlobal.getUser().getId(), item.getSourceId())) {
                                    //自己的评论
                                    final CustomDialog dialog = new CustomDialog(mContext);
                                    dialog.setOkText("确认删除");
                                    dialog.setTile(mContext.getString(R.string.del_tip));
                                    dialog.setOnOkListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // For the home news endpoint the id is also appended
                                            // to the path; the community endpoint receives it only
                                            // in the body.
                                            String url = StringUtils.isBlank(item.getSourceNickname()) ? ApiConstant.COMMUNITY_DEL_COMMENT :
                                                    ApiConstant.HOME_NEWS_DEL_COMMENT + item.getId();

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
                                    //别人的评论
                                    DelAndDownSetPopup delSetPopup = new DelAndDownSetPopup(mContext, "remove-the-reason");
                                    new XPopup.Builder(mContext)
                                            .autoOpenSoftInput(false)
                                            .autoFocusEditText(true)
                                            .enableDrag(true)
                                            .asCustom(delSetPopup)
                                            .show();
                                    delSetPopup.setOnPopupItemClickListener(new DelAndDownSetPopup.OnPopupItemClickListener() {
                                        @Override
                                        public void onItemClick(View clickView) {
                                            //点击popup 里面的每一个item
                                            if (StringUtils.isBlank(delSetPopup.getReasonDetail())) {
                                                ToastUtil.showShort(mContext, "请选择删除原因");
                                                return;
                                            }
                                            delSetPopup.dismiss();

                                            String url = StringUtils.isBlank(item.getSourceNickname()) ? ApiConstant.COMMUNITY_DEL_COMMENT :
                                                    ApiConstant.HOME_NEWS_DEL_COMMENT + item.getId();

                                            getDelComment(item.getId(), url, delSetPopup.getReasonDetail());
                                        }
                                    });

                                }
                            }
                        } else {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }
                });

                // The popup is anchored to the complaint icon and destroyed on dismiss, so each
                // tap builds a fresh one with new listeners.
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .popupPosition(PopupPosition.Left)
                        .hasShadowBg(false) // 去掉半透明背景
                        .atView(helper.getView(R.id.iv_comment_complaint)) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .asCustom(popup).show();

            }
        });

        // 头像颜色
        if (StringUtils.isBlank(item.getSourceNickname())) {
            if (item.isSourceGender()) {
                ((RelativeLayout) helper.getView(R.id.rl_head)).setBackground(mContext.getResources().getDrawable(R.drawable.shape_fill_circle_blue));
            } else {
                ((RelativeLayout) helper.getView(R.id.rl_head)).setBackground(mContext.getResources().getDrawable(R.drawable.shape_fill_circle_pink));
            }
        }
    }

    /**
     * Opens the input popup for replying to one of the inline replies. The level sent is one above
     * commentLevel but capped at 3, so both level 2 and level 3 send "3". The outer comment's id
     * is sent as both id and stairCommentId.
     */
    private void addSubsetComment(CommentBean.DataBean.RecordsBean item,
                                  String commentId, String targetId, int commentLevel, String hintStr) {
        CustomEditTextBottomPopup popup = new CustomEditTextBottomPopup(mContext, hintStr);
        popup.setPopupOnClickListener(new PopupOnClickListener() {
            @Override
            public void onClickOrReturn(View clickView, String content) {
                if (StringUtils.isNotBlank(content)) {
                    String url = StringUtils.isBlank(item.getSourceNickname()) ? ApiConstant.COMMUNITY_COMMENT : ApiConstant.HOME_NEWS_COMMENT;
                    addComment(url, item.getId() + "", item.getBelongId() + "", commentId,
                            commentLevel == 3 ? "3" : commentLevel + 1 + "", content, item.getId() + "", targetId);
                }
            }
        });
        XPopup.Builder builder = new XPopup.Builder(mContext).autoOpenSoftInput(true);
        builder.asCustom(popup).show();
    }

    /**
     * Sends the comment as body parameters. On success it posts a refrensh_comment event so a
     * subscriber can reload; onError does nothing, so a failed post leaves the screen unchanged.
     */
    private void addComment(String url, String id, String belongId, String commentId, String commentLevel,
                            String description, String stairCommentId,
                            String targetId) {
        //评论
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("belongId", belongId);
        params.put("commentId", commentId);
        params.put("commentLevel", commentLevel);
        params.put("description", description);//评论内容
        params.put("stairCommentId", stairCommentId);
        params.put("targetId", targetId);//被评论人
        OkUtil.postRequestResult(url, mContext, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String message) {
                LogUtil.d("OkGoUtil---------method post-------------------评论tab");
                EventBus.getDefault().post(new CommnuityEvent("refrensh_comment", "评论成功"));
            }

            @Override
            public void onError(String code, String message) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Gives v the transition name share before building the options, because
     * makeSceneTransitionAnimation pairs the shared view by that name. mContext must be an
     * Activity or the cast fails.
     */
    public void startActivityScaleUpAnim(Class<?> cls, Bundle bundle, View v, String share) {
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        v.setTransitionName(share);
        ActivityOptionsCompat option = ActivityOptionsCompat.
                makeSceneTransitionAnimation((Activity) mContext, v, v.getTransitionName());
        ActivityCompat.startActivity(mContext, intent, option.toBundle());
    }

    /**
     * Success posts the same refrensh_comment event as addComment, so the list reloads without the
     * deleted comment.
     */
    private void getDelComment(String id, String url, String delReason) {
        // 删除评论
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("delReason", delReason);//删除原因
        OkUtil.postRequestResult(url, mContext, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String message) {
                LogUtil.d("OkGoUtil---------method post-------------------删除评论");

                EventBus.getDefault().post(new CommnuityEvent("refrensh_comment", "删除评论"));
            }

            @Override
            public void onError(String code, String message) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * The body names only the comment, its belongId and its author, with no liked flag. The item
     * has already been flipped in convert when this is called.
     */
    private void getPraise(CommentBean.DataBean.RecordsBean item) {
        //点赞
        Map params = new HashMap<>();
        params.put("belongId", item.getBelongId());
        params.put("commentId", item.getId());
        params.put("targetId", item.getSourceId() + "");//被点赞人id
        String url = StringUtils.isBlank(item.getSourceNickname()) ? ApiConstant.COMMUNITY_PRAISE : ApiConstant.HOME_NEWS_PRAISE;
        OkUtil.postRequestResult(url, mContext, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String message) {
                LogUtil.d("OkGoUtil---------method post-------------------点赞");

            }

            @Override
            public void onError(String code, String message) {
                // Undoes the change from its flipped state: count 6 and liked becomes 5 and not
                // liked. The whole list is then redrawn to show it.
                item.setPraiseNum(item.getPraiseNum() + (item.isIsPraise() ? -1 : 1));
                item.setIsPraise(!item.isIsPraise());
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
