/*
 * Binds the user's collected items into a multi-layout list, choosing one of three row layouts
 * (general, community post and news) by each Collect's item type. convert() runs for every bound
 * row: it first sets the selection marker from the edit-mode flag and the selected-id list, then
 * fills the chosen layout's views. The three setters swap the data, the edit mode or the selection
 * and each calls notifyDataSetChanged(), so every visible row is bound again with the new state.
 */
package com.pridalix.wfus.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Collect;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollectAdapter extends BaseMultiItemQuickAdapter<Collect, BaseViewHolder> {
    /**
     * Only 0 hides the selector; any other value counts as edit mode.
     */
    private int type = 0;//是否是编辑状态 0代表正常，1代表编辑
    /**
     * Matched against Collect.getId() with contains(), so ids compare by equals(); setSelectId
     * keeps the caller's list itself rather than a copy.
     */
    private List<String> selectId = new ArrayList<>();

    /**
     * Maps item type 1, 2 and 3 to their layouts; a Collect reporting any other type has no layout
     * registered here.
     */
    public MyCollectAdapter(List<Collect> data) {
        super(data);
        addItemType(1, R.layout.item_my_collect);
        addItemType(2, R.layout.item_my_collect_community);
        addItemType(3, R.layout.item_my_collect_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, Collect item) {
        // Read for every view type, so each of the three layouts must contain iv_selector or the
        // next setVisibility call fails.
        ImageView ivSelector = helper.getView(R.id.iv_selector);

        if (type == 0)
            ivSelector.setVisibility(View.GONE);
        else {
            ivSelector.setVisibility(View.VISIBLE);
            // A filled marker shows for selected ids and an empty one otherwise, so recycled rows
            // never keep a stale marker.
            if (selectId.contains(item.getId()))
                ivSelector.setImageResource(R.mipmap.ic_selector_02);
            else
                ivSelector.setImageResource(R.mipmap.ic_selector_01);
        }

        if (helper.getItemViewType() == 1) {
            //失效标识为 "false" 时显示失效图标
            if ("false".equals(item.getIfInvalidation()))
                helper.setVisible(R.id.iv_lose, true);
            else
                helper.setVisible(R.id.iv_lose, false);

            //设置头像
            switch (item.getModualsId()) {
                // A String switch throws NullPointerException on a null module id, so type 1 items
                // need getModualsId() to be non-null. This case shows the round head and also the
                // section time.
                case "hitched_rzche":
                    helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                    helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);
                    GlideUtil.showCirImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_head));
                    helper.setText(R.id.tv_time, item.getSectionTimeText());
                    break;
                // These three module ids show the round head from the icon, with the square
                // picture hidden.
                case "candidate_cyqz":
                case "candidate_qtqz":
                case "ask_fwqz":
                    helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                    helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);
                    GlideUtil.showCirImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_head));
                    break;
                case "package_rrbg":
                    helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                    helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);
                    GlideUtil.showCirImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_head));
                    break;
                case "hitched_czren":
                    helper.setText(R.id.tv_time, item.getSectionTimeText());
                    // falls through to the picture layout
                default:
                    // Default rows never show the head, and the picture appears only when the icon
                    // is non-empty.
                    helper.getView(R.id.iv_head).setVisibility(View.GONE);
                    if (StringUtil.isEmpty(item.getIcon()))
                        helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                    else {
                        GlideUtil.showImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
                        helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                    }
                    break;
            }

            //设置标题
            helper.setText(R.id.tv_name, item.getTitle());

            // A null price hides tv_price and turns the row's text line into an address line.
            if (item.getMoney() == null) {
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
                //设置地址
                if (helper.getView(R.id.tv_address) != null) {
                    // Chooses the address text in order: halfway text, then address, then (for
                    // package_rrbg only) the section time; with none of these the line is hidden.
                    // The null check skips all of this in layouts without tv_address.
                    if (!StringUtil.isEmpty(item.getHalfwayChineseText())) {
                        helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_address, item.getHalfwayChineseText());
                    } else if (!StringUtil.isEmpty(item.getAddress())) {
                        helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_address, item.getAddress());
                    } else {
                        if ("package_rrbg".equals(item.getModualsId())) {
                            helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_address, item.getSectionTimeText());
                        } else {
                            helper.getView(R.id.tv_address).setVisibility(View.GONE);
                        }
                    }
                }

            } else {
                helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                //判断是否是美元，然后显示
                if (item.getMoney().startsWith("$")) {
                    // For example "$12.5" becomes "<font><small>$</small></font>12.5", so the
                    // dollar sign is drawn smaller than the amount; replace() drops every "$", not
                    // only the first.
                    String str = "<font><small>$</small></font>" + item.getMoney().replace("$", "");
                    ((TextView) helper.getView(R.id.tv_price)).setText(Html.fromHtml(str));
                } else
                    helper.setText(R.id.tv_price, item.getMoney());
            }

            //判断是否显示红色置顶标签
            if ("true".equals(item.getIfTop()))
                helper.getView(R.id.tv_top).setVisibility(View.VISIBLE);
            else
                helper.getView(R.id.tv_top).setVisibility(View.GONE);
            //判断是否显示认证标签
            if ("true".equals(item.getIfAuthentication()))
                helper.getView(R.id.tv_yan).setVisibility(View.VISIBLE);
            else
                helper.getView(R.id.tv_yan).setVisibility(View.GONE);

            //设置城市
            if (StringUtil.isEmpty(item.getCitiesIdChineseText()))
                helper.getView(R.id.tv_tag1).setVisibility(View.GONE);
            else {
                // The city tag is hidden when the text is null or empty.
                helper.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_tag1, item.getCitiesIdChineseText());
            }
            //设置第二个标签
            if (helper.getView(R.id.tv_tag2) != null) {
                // Only null hides the second tag, so an empty work-way string still shows an empty
                // tag.
                if (item.getWorkWayText() == null)
                    helper.getView(R.id.tv_tag2).setVisibility(View.GONE);
                else {
                    helper.getView(R.id.tv_tag2).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tag2, item.getWorkWayText());
                }
            }
        } else if (helper.getItemViewType() == 2) {
            //设置头像
            GlideUtil.showCirImage(item.getPublishUserHead(), (ImageView) helper.getView(R.id.iv_head));
            //设置名字
            helper.setText(R.id.tv_name, item.getPublishUserNickname());
            //设置内容
            helper.setText(R.id.tv_address, item.getDescription());
            //设置图片
            if (item.getInfoType() != 6) {
                // Info type 6 hides the whole image block, and info type 5 also shows the play
                // overlay on the image.
                GlideUtil.showImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
                helper.getView(R.id.rl_image).setVisibility(View.VISIBLE);
                //判断视频
                if (item.getInfoType() == 5)
                    helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                else
                    helper.getView(R.id.iv_play).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.rl_image).setVisibility(View.GONE);
            }
        } else if (helper.getItemViewType() == 3) {//设置标题
            // The comment count is joined with the suffix, so 12 is shown as "12评论". A news type
            // of 3 shows the video play overlay.
            helper.setText(R.id.tv_name, item.getTitle());
            //设置来源
            helper.setText(R.id.tv_source, item.getNewsSource());
            //设置图片
            GlideUtil.showImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
            //设置评论数
            helper.setText(R.id.tv_num, item.getCommentNum() + "评论");
            //判断是否显示视频盖子
            if (item.getNewsType() == 3)
                helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
            else
                helper.getView(R.id.iv_play).setVisibility(View.GONE);
        }
    }

    public void setDataList(List<Collect> data) {
        // Replaces the list the library reads from and then redraws every row.
        mData = data;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        // Redraws all rows so each one shows or hides its selector for the new mode.
        this.type = type;
        notifyDataSetChanged();
    }

    public void setSelectId(List<String> selectId) {
        // Redraws all rows so each selector marker matches the new list.
        this.selectId = selectId;
        notifyDataSetChanged();
    }
}
