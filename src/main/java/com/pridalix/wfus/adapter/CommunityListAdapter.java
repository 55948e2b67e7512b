/*
 * Binds community feed posts into list rows, choosing a text, image-grid or video layout from each
 * post's type code. convert fills the shared header, like counter, comment preview and menu icon,
 * then a switch on the view type fills the media area. Likes are shown on screen first and then
 * sent by getPraise, whose error callback restores the earlier count and flag. Deleting goes from
 * the attached popup through a confirm dialog to getDelCommunity, which does not touch the list
 * itself but posts an EventBus event carrying the post id. The isMyCommunityList flag, fixed at
 * construction, controls both whether the menu icon shows and which popup variant opens.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.community.CommunityDetailActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.CommunityJson;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CommnuityEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.popupwindow.CustomAttachPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CommunityListAdapter extends BaseMultiItemQuickAdapter<CommunityJson.DataBean.PagingBean.RecordsBean, BaseViewHolder> {

    /**
     * Set only by the two-argument constructor, so it never changes for the adapter's life; it
     * drives the menu icon's visibility and which CustomAttachPopup constructor is used.
     */
    private boolean isMyCommunityList = false;
    private boolean isAll = false;


    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    /**
     * Each type code is registered to a layout, and the library inflates the layout registered for
     * the item's reported type. Codes 1 and 5 share the video layout, and codes 2, 3 and 4 share
     * the image-grid layout. A type with no registration here has no layout to inflate.
     */
    public CommunityListAdapter(List<CommunityJson.DataBean.PagingBean.RecordsBean> data) {
        super(data);
        addItemType(6, R.layout.item_community_text);
        addItemType(4, R.layout.item_community_images);
        addItemType(5, R.layout.item_community_video);


        addItemType(1, R.layout.item_community_video);
        addItemType(2, R.layout.item_community_images);
        addItemType(3, R.layout.item_community_images);

    }

    /**
     * Delegates to the list-only constructor first, so the layouts are registered before the flag
     * is stored.
     */
    public CommunityListAdapter(List<CommunityJson.DataBean.PagingBean.RecordsBean> data, boolean isMyCommunityList) {
        this(data);
        this.isMyCommunityList = isMyCommunityList;
    }


    /**
     * Rows are recycled, so each visibility, drawable and listener is set on both branches every
     * time; otherwise a reused row would keep the previous post's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommunityJson.DataBean.PagingBean.RecordsBean item) {

        GlideUtil.showCommonCircleImage(item.getIcon(), helper.getView(R.id.iv_head));
        // The ring behind the avatar is blue when the gender flag is true and pink when it is
        // false.
        if (item.getGender()) {
            ((RelativeLayout) helper.getView(R.id.rl_head)).setBackground(mContext.getResources().getDrawable(R.drawable.shape_fill_circle_blue));
        } else {
            ((RelativeLayout) helper.getView(R.id.rl_head)).setBackground(mContext.getResources().getDrawable(R.drawable.shape_fill_circle_pink));
        }

        helper.setText(R.id.tv_name, item.getNickName());
        // setCompoundDrawables draws nothing without bounds, so the badge gets an explicit 54x18
        // dp size. The else branch clears it so a recycled row does not keep a badge.
        if (WfUtil.isCommunityInfoAdmin(item.getIfEmployee())) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_guanfang);
            drawable.setBounds(0, 0, DensityUtil.dipToPix(mContext, 54), DensityUtil.dipToPix(mContext, 18));
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, drawable, null);
        } else {
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, null, null);
        }

        // The region label is shown only while the global city id is exactly "0".
        if (AppGlobal.citiesId.equals("0")) {
            helper.getView(R.id.tv_region).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_region, item.getCitiesIdChineseText());
        } else {
            helper.getView(R.id.tv_region).setVisibility(View.GONE);
        }


        helper.setText(R.id.tv_time, item.getCreateTimeText());

        helper.setText(R.id.tv_text, item.getDescription());


        helper.setText(R.id.tv_comment_num, item.getCommentNum() + "");

        helper.setText(R.id.tv_like_select_num, item.getPraiseNum() + "");

        ((CheckBox) helper.getView(R.id.iv_comment_like_select)).setChecked(item.isIsPraise());

        ((LinearLayout) helper.getView(R.id.ll_like_select)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-out users are sent to the login screen, and nothing about the like
                // changes.
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class, null);
                    return;
                }

                ((CheckBox) helper.getView(R.id.iv_comment_like_select)).setChecked(!item.isIsPraise());

                // The count is changed before the flag is flipped, so the flag here still holds
                // the old state. Example: 10 likes, not liked, shows 11 and becomes liked; liked
                // with 10 shows 9.
                if (item.isIsPraise()) {
                    helper.setText(R.id.tv_like_select_num, (item.getPraiseNum() - 1) + "");
                    item.setPraiseNum(item.getPraiseNum() - 1);
                } else {
                    helper.setText(R.id.tv_like_select_num, (item.getPraiseNum() + 1) + "");
                    item.setPraiseNum(item.getPraiseNum() + 1);
                }
                item.setIsPraise(!item.isIsPraise());
                // The screen is updated before the request is sent; getPraise changes it back on
                // error.
                getPraise(item);
            }
        });

        // Hides the description view when the text is null, empty or whitespace, so no blank gap
        // appears above the media.
        if (StringUtils.isBlank(item.getDescription())) {
            helper.getView(R.id.tv_text).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_text).setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.iv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, CommunityDetailActivity.class);
                intent.putExtra("id", "" + item.getId());
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.iv_comment_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cover = "";
                String text = StringUtils.isBlank(item.getDescription()) ? "[图片]" : item.getDescription();
                String title = mContext.getString(R.string.share_community_description);
                // For types 1 to 4 the share cover is the first comma-separated picture URL. Type
                // 5 uses the video cover. Any other type shares with an empty cover string. A
                // blank description is replaced by a fixed bracketed label.
                if (item.getCommunityType() == 1 || item.getCommunityType() == 2 || item.getCommunityType() == 3 || item.getCommunityType() == 4) {
                    cover = item.getPictureUrls().split(",")[0];
                } else if (item.getCommunityType() == 5) {
                    cover = item.getVideoCoverUrl();
                }
                WfUtil.toShare((Activity) mContext, ApiConstant.WEB_SHARE_DETAIL + "?id=" + item.getId() + "&modulesCode=detail_communityDetail", cover, text, title);
            }
        });

        helper.getView(R.id.tv_comment_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, CommunityDetailActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });

        // Shows up to three preview comments in fixed rows. Example: with two comments, rows one
        // and two show and row three is hidden. With five comments only the first three appear.
        if (item.getCommentList() == null || item.getCommentList().size() == 0) {
            helper.getView(R.id.ll_reply).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
            if (item.getCommentList().size() > 0) {
                helper.getView(R.id.ll_reply_01).setVisibility(View.VISIBLE);
                // The reply-target label shows only when the comment's level is not 1. Its text is
                // always filled, so only visibility tells the two kinds apart.
                if (item.getCommentList().get(0).getCommentLevel() != 1) {
                    helper.getView(R.id.tv_reply_name_01).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_reply_name_01).setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.tv_reply_name_01)).setText("回复@" + item.getCommentList().get(0).getTargetNickName());
                ((TextView) helper.getView(R.id.tv_sub_01)).setText(item.getCommentList().get(0).getSourceNickName());
                ((TextView) helper.getView(R.id.tv_text_01)).setText(item.getCommentList().get(0).getDescription());
            }

            if (item.getCommentList().size() > 1) {
                helper.getView(R.id.ll_reply_02).setVisibility(View.VISIBLE);

                ((TextView) helper.getView(R.id.tv_sub_02)).setText(item.getCommentList().get(1).getSourceNickName());
                if (item.getCommentList().get(1).getCommentLevel() != 1) {
                    helper.getView(R.id.tv_reply_name_02).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_reply_name_02).setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.tv_reply_name_02)).setText("回复@" + item.getCommentList().get(1).getTargetNickName());
                ((TextView) helper.getView(R.id.tv_text_02)).setText(item.getCommentList().get(1).getDescription());

            } else {
                // Row three is also hidden here, because with fewer than two comments the size
                // check below would hide it anyway.
                helper.getView(R.id.ll_reply_02).setVisibility(View.GONE);
                helper.getView(R.id.ll_reply_03).setVisibility(View.GONE);
            }
            if (item.getCommentList().size() > 2) {
                helper.getView(R.id.ll_reply_03).setVisibility(View.VISIBLE);

                ((TextView) helper.getView(R.id.tv_sub_03)).setText(item.getCommentList().get(2).getSourceNickName());
                if (item.getCommentList().get(2).getCommentLevel() != 1) {
                    helper.getView(R.id.tv_reply_name_03).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_reply_name_03).setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.tv_reply_name_03)).setText("回复@" + item.getCommentList().get(2).getTargetNickName());
                ((TextView) helper.getView(R.id.tv_text_03)).setText(item.getCommentList().get(2).getDescription());
            } else {
                helper.getView(R.id.ll_reply_03).setVisibility(View.GONE);
            }

        }

        if (isMyCommunityList) {
            helper.getView(R.id.iv_comment_complaint).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_comment_complaint).setVisibility(View.GONE);
        }

        // The listener is attached on every row. The icon is only visible and tappable on the
        // user's own list.
        helper.getView(R.id.iv_comment_complaint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class, null);
                    return;
                }

                CustomAttachPopup popup = null;
                // The popup has two constructor variants, and the own-list one receives the
                // argument 2. The click handler below covers both the complaint item and the
                // delete item.
                if (isMyCommunityList) {
                    popup = new CustomAttachPopup(mContext, 2);
                } else {
                    popup = new CustomAttachPopup(mContext);
                }

                popup.setOnPopupItemClickListener(new CustomAttachPopup.OnPopupItemClickListener() {
                    @Override
                    public void onPopupItemClick(View view) {
                        if (view.getId() == R.id.rl_complaint) {
                            if (view.getId() == R.id.rl_complaint) {// 投诉
                                // Runs only after the login check above, so getUser is called
                                // while a user is signed in. The complaint page URL carries that
                                // user id and this post's id.
                                WfUtil.toMyWeb((Activity) mContext, ApiConstant.WEB_COMPLAIN + "?modualsID=0&dimfield=0&userId=" + AppGlobal.getUser().getId() + "&detail=" + item.getId() + "&moduals=2");
                            }
                        } else if (view.getId() == R.id.rl_del) {
                            // Deletion waits for confirmation. Dismissing before getDelCommunity
                            // closes the dialog whatever the request's outcome.
                            CustomDialog dialog = new CustomDialog(mContext);
                            dialog.setOkText("确认");
                            dialog.setTile("确认删除吗？");
                            dialog.setOnOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    getDelCommunity(item.getId());
                                }
                            });
                            dialog.setOnCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                });

                // The popup is anchored to the menu icon and opens to its left with no dimmed
                // background. It is destroyed on dismiss, so each tap builds a fresh instance.
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .popupPosition(PopupPosition.Left)
                        .hasShadowBg(false)
                        .atView(helper.getView(R.id.iv_comment_complaint))
                        .asCustom(popup)
                        .show();
            }
        });

        switch (helper.getItemViewType()) {
            // Type 1 uses the video layout but shows the whole picture URL string as one still
            // image. The play icon is hidden, and a tap opens that image in a full-screen viewer.
            case 1:
                GlideUtil.showCommunityImage(item.getPictureUrls(), (ImageView) helper.getView(R.id.iv_video));
                helper.getView(R.id.iv_play).setVisibility(View.GONE);

                helper.getView(R.id.iv_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new XPopup.Builder(mContext)
                                .asImageViewer((ImageView) helper.getView(R.id.iv_video),
                                        item.getPictureUrls(), new GlideUtil.ImageLoader()).show();
                    }
                });

                break;
            case 2:
            case 4:
                if (StringUtils.isNotBlank(item.getPictureUrls())) {
                    // Picture URLs are split on commas and their attributes on hyphens, then
                    // paired by index. The attribute string must have at least as many segments as
                    // there are URLs. Example: "a.jpg,b.jpg" with "1x1-2x3" gives two images.
                    String[] imgs = item.getPictureUrls().split(",");
                    String[] picAttrs = item.getPictureAttr().split("-");
                    List<Image> dataImgList = new ArrayList<Image>();
                    dataImgList.clear();
                    if (imgs != null) {
                        for (int i = 0; i < imgs.length; i++) {
                            Image image = new Image();
                            image.setPictureAttr(picAttrs[i]);
                            image.setCover(imgs[i]);
                            dataImgList.add(image);
                        }
                    }

                    initRecycler(helper.getView(R.id.recycler), dataImgList, item.getCommunityType());


                }

                break;
            // Type 3 carries no attribute string and uses only the URLs.
            case 3:

                if (StringUtils.isNotBlank(item.getPictureUrls())) {
                    String[] imgs = item.getPictureUrls().split(",");
                    List<Image> dataImgList = new ArrayList<Image>();
                    dataImgList.clear();
                    if (imgs != null) {
                        for (int i = 0; i < imgs.length; i++) {
                            // placeholder cell in the third slot, not clickable
                            if (i == 2) {
                                Image image = new Image();
                                image.setCover("@null");
                                dataImgList.add(image);
                            }
                            Image image = new Image();
                            image.setCover(imgs[i]);
                            dataImgList.add(image);
                        }
                    }

                    initRecycler(helper.getView(R.id.recycler), dataImgList, item.getCommunityType());


                }

                break;
            // Type 5 shows the cover with a play icon and hands the picture URL field to the video
            // player as the video source.
            case 5:
                GlideUtil.showImage(item.getVideoCoverUrl(), ((ImageView) helper.getView(R.id.iv_video)));

                helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WfUtil.toVideoPlay((Activity) mContext, item.getPictureUrls(), item.getVideoCoverUrl(), item.getDescription());
                    }
                });
            // Case 5 has no break, so binding continues here and sets the description text again
            // before leaving the switch.
            case 6:
                helper.setText(R.id.tv_text, item.getDescription());
                break;


        }
    }

    /**
     * Builds a new grid adapter on each bind, so every row's image list is independent of recycled
     * state.
     */
    private void initRecycler(RecyclerView recycler, List<Image> dataImgList, int communityType) {
        // The viewer's URL list is built from every cover, placeholder included. This keeps its
        // indices equal to the grid adapter positions the click handler receives.
        List images = new ArrayList();
        for (int j = 0; j < dataImgList.size(); j++) {
            images.add(dataImgList.get(j).getCover());
        }

        // The grid is fixed at three columns, and that column count is what puts the type-3
        // placeholder in the third slot.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Nested scrolling is turned off so the grid does not scroll separately from the outer
        // list.
        recycler.setNestedScrollingEnabled(false);


        CommunityImageAdapter communityImageAdapter = new CommunityImageAdapter(R.layout.item_image, dataImgList);
        recycler.setAdapter(communityImageAdapter);

        communityImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on the placeholder cell are ignored, so the viewer never opens on it.
                if (dataImgList.get(position).getCover().equals("@null")) {
                    return;
                }

                new XPopup.Builder(mContext)
                        .asImageViewer((ImageView) view, position, images, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // While the user swipes in the viewer, the source view is switched
                                // to the grid child at the same index. This lets the close
                                // animation return to the matching thumbnail.
                                popupView.updateSrcView((ImageView) recycler.getChildAt(position).findViewById(R.id.iv_pic));
                            }
                        }, new GlideUtil.ImageLoader()).show();
            }
        });

    }

    /**
     * Sets the transition name on the view before building the options, because the shared-element
     * animation is keyed by that name. The context must be an Activity for the cast to succeed.
     */
    public void startActivityScaleUpAnim(Class<?> clz, Bundle bundle, View view, String transitionName) {
        Intent intent = new Intent();
        intent.setClass(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        view.setTransitionName(transitionName);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (Activity) mContext, view, view.getTransitionName());
        ActivityCompat.startActivity(mContext, intent, options.toBundle());

    }

    /**
     * Sends the like state already applied by the click handler. Success is only logged, and
     * an error changes the local count and flag back.
     */
    private void getPraise(CommunityJson.DataBean.PagingBean.RecordsBean item) {
        // belongId is the post id, and targetId is the post author's user id as a string.
        Map map = new HashMap();
        map.put("belongId", item.getId());
        map.put("commentId", "0");
        //被点赞人的userid
        map.put("targetId", "" + item.getUserId());

        OkUtil.postRequestResult(ApiConstant.COMMUNITY_PRAISE, "点赞", map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d("OkGoUtil---------method post-------------------获取社区tab");
            }

            @Override
            public void onError(String code, String msg) {
                // Runs after the click handler has already flipped the flag, so the flag now holds
                // the new state. Example: a new like made it true with 11 likes; this gives 10 and
                // false. notifyDataSetChanged then rebinds the rows so the checkbox and count
                // match.
                item.setPraiseNum(item.getPraiseNum() + (item.isIsPraise() ? -1 : 1));
                item.setIsPraise(!item.isIsPraise());
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends only the post id. An error is silently ignored, and the item stays in the list.
     */
    private void getDelCommunity(String id) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        OkUtil.postRequestResult(ApiConstant.COMMUNITY_DEL_INFO, "删除社区", map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d("OkGoUtil---------method post-------------------删除社区");

                // The adapter never removes the item itself. A subscriber to CommnuityEvent with
                // this tag and id is expected to refresh or prune the list.
                EventBus.getDefault().post(new CommnuityEvent("refrensh_community_list", id));

            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Starts the target screen with optional extras and no animation. The click handlers use it
     * for the login redirect.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

}
