/*
 * Binds CommonList01 carpool entries to list rows in one of two modes, fixed at construction by
 * typecarpoll. Each bind greys out read entries and picks an avatar from the entry's icon, or a
 * default image unless the WfMode hides missing avatars. It shows the selection mark when
 * selection mode is on and draws the route as start place, an inline arrow image and target place.
 * It also shows the pinned badge and the departure time. setType and setSelectId change the
 * selection state and redraw every row.
 */
package com.pridalix.wfus.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.WfMode;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼车列表 适配器
 */
public class CarpoolCarAdapter extends BaseQuickAdapter<CommonList01, BaseViewHolder> {
    /**
     * Selection mode flag: 0 hides iv_selector on every row, and any other value shows it.
     */
    private int type = 0;//0-不显示   1-显示
    /**
     * Ids of entries drawn as selected. They are checked with List.contains against item.getId(),
     * so matching uses equals on the id.
     */
    private List<String> selectId = new ArrayList<>();
    /**
     * 0 takes the first avatar branch: a square image via showImage, an ic_default fallback and
     * tv_way shown. Any other value uses showCirImage, an ic_touxiang fallback and hides tv_way.
     */
    private int typecarpoll = 0;//0车找单   1单找车
    //单列表隐藏头像
    private WfMode wfMode;

    public CarpoolCarAdapter(int layoutResId, List<CommonList01> data, WfMode wfMode,int typecarpoll) {
        super(layoutResId, data);
        this.wfMode = wfMode;
        this.typecarpoll = typecarpoll;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommonList01 item) {
        // 已读
        TextView name = helper.getView(R.id.tv_name);
        TextView way = helper.getView(R.id.tv_way);
        TextView time = helper.getView(R.id.tv_time);
        // Both branches set all three colours, since a recycled row may still carry the colour of
        // an earlier entry. Each view is null-checked because the row layout may not contain it.
        if (item.isReadStatus()){
            if (null != name) {
                name.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
            if (null != way) {
                way.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
            if (null != time) {
                time.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
        }else {
            if (null != name) {
                name.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            }
            if (null != way) {
                way.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            }
            if (null != time) {
                time.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            }
        }
        //头像
        if (typecarpoll == 0) {//车找单
            if (StringUtil.isEmpty(item.getIcon())) {
                //如果全局设置不显示头像，则隐藏头像，否则显示
                if (wfMode != null &&!wfMode.isShowImg()) {
                    helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_pic, R.mipmap.ic_default);
                }
            } else {
                helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                GlideUtil.showImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
            }
            //途径
            helper.setText(R.id.tv_way, "途径:" + item.getHalfwayChineseText());
            helper.setVisible(R.id.tv_way,true);
        } else {//单找车
            if (StringUtil.isEmpty(item.getIcon())) {
                //如果全局设置不显示头像，则隐藏头像，否则显示
                if (wfMode != null && !wfMode.isShowImg()) {
                    helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_pic, R.mipmap.ic_touxiang);
                }
            } else {
                helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                GlideUtil.showCirImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
            }
            helper.setVisible(R.id.tv_way,false);
        }
        //选择图标
        ImageView imageView = helper.getView(R.id.iv_selector);
        if (imageView != null) {
            // 0-不显示   1-显示
            if (type == 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                if (selectId.contains(item.getId())) {
                    imageView.setImageResource(R.mipmap.ic_selector_02);
                } else {
                    imageView.setImageResource(R.mipmap.ic_selector_01);
                }
            }

        }

        // The arrow's resource id is written as the img source, and the ImageGetter below parses
        // it back to an int to load the drawable. The place names are HTML-escaped, so characters
        // like < or & in them show as text instead of markup.
        String image = "<img src='" + R.mipmap.ic_carpool_arrow + "'> ";//车资源起点终点
        String temp = Html.escapeHtml(String.valueOf(item.getStartingPlace())) + image
                + Html.escapeHtml(String.valueOf(item.getTargetPlace()));
        TextView tex = helper.getView(R.id.tv_name);
        tex.setText(Html.fromHtml(temp, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The source is the numeric resource id written into the img tag above.
                int id = Integer.parseInt(source);
                //根据id从资源文件获取图片对象
                Drawable d = mContext.getResources().getDrawable(id, null);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());//必须设置图片大小，否则不显示

                return d;
            }
        }, null));

        //置顶
        if ("true".equals(item.getIfTop())) {
            helper.getView(R.id.tv_top).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_top).setVisibility(View.GONE);
        }
        //出发时间
        helper.setText(R.id.tv_time, "出发时间:" + item.getSectionTimeText());
    }

    /**
     * @param mData 与Adapter绑定的数据源，更新Adapter并刷新效果
     */
    public void setDataList(List<CommonList01> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Keeps a reference to the caller's list, so later edits to that list show only after the next
     * refresh.
     */
    public void setSelectId(List<String> selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }


}
