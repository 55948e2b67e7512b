/*
 * Shows two kinds of message rows, chosen by each Msg's item type. Type 2 uses the score layout
 * with a fixed icon, time, title, content and amount. Type 3 uses the system layout and rearranges
 * its optional views according to the string code from getDefinite_type. Because rows are
 * recycled, each branch sets visibility for the views it depends on, and any view a branch leaves
 * alone keeps what an earlier binding set. Child clicks on the rule, update and date views are
 * registered for every type 3 row, and setDataList swaps the whole list and redraws.
 */
package com.pridalix.wfus.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Msg;
import com.pridalix.wfus.utils.StringUtil;

import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import org.apache.commons.lang3.StringUtils;

public class MsgScoreAndListAdapter extends BaseMultiItemQuickAdapter<Msg, BaseViewHolder> {


    public MsgScoreAndListAdapter(Context context, List<Msg> data) {
        super(data);
        // Item type values 2 and 3 map to these two layouts, and convert fills only these two view
        // types.
        addItemType(2, R.layout.item_score_msg_list);
        addItemType(3, R.layout.item_system_msg_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {
        switch (helper.getItemViewType()) {
            case 2:
                helper.setImageResource(R.id.iv_icon, R.mipmap.icon_xx_jfbd);
                helper.setText(R.id.tv_time, item.getNotifyTime());
                helper.setText(R.id.tv_title, item.getMessage_title());
                helper.setText(R.id.tv_type, item.getMessage_content());
                helper.setText(R.id.tv_score, item.getAmount());
                break;
            case 3:
                helper.setImageResource(R.id.iv_icon, R.mipmap.icon_xx_xtxx);
                helper.setText(R.id.tv_time, item.getNotifyTime());
                // Both start hidden for every system row. Only codes 9, 18, 5, 10 to 12 and 14 to
                // 17 re-show the arrow, and only when isIfDetails is true. Only code 2 re-shows
                // the update button.
                helper.getView(R.id.iv_arrow).setVisibility(View.GONE);
                helper.getView(R.id.tv_update).setVisibility(View.GONE);
                // Codes 1, 6, 7 and 13 show the rule link and the three-row tag block holding the
                // message content, the deletion reason text and the operation time. The content
                // comes from getRemarks, a different getter from the getRemark used by the later
                // branches, and defaultString turns null into an empty string before
                // Html.fromHtml.
                if ("1".equals(item.getDefinite_type()) || "6".equals(item.getDefinite_type()) || "7".equals(item.getDefinite_type()) || "13".equals(item.getDefinite_type())) {
                    helper.setText(R.id.tv_title, item.getMessage_title());
                    helper.setText(R.id.tv_content, Html.fromHtml(StringUtils.defaultString(item.getRemarks())));
                    helper.getView(R.id.tv_rule).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_tag).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_sub_tag1, "信息标题:");
                    helper.setText(R.id.tv_tag_value1, item.getMessage_content());
                    helper.setText(R.id.tv_sub_tag2, "删除原因:");
                    helper.setText(R.id.tv_tag_value2, item.getDeleteTheReasonText());
                    helper.getView(R.id.tv_sub_tag3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_tag_value3).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tag_value3, item.getOperationTime());
                    helper.getView(R.id.tv_date).setVisibility(View.GONE);
                    helper.getView(R.id.tv_line).setVisibility(View.GONE);
                    helper.getView(R.id.ll_tag4).setVisibility(View.GONE);
                } else if ("4".equals(item.getDefinite_type())) {
                    helper.setText(R.id.tv_title, item.getMessage_title());
                    // Only a non-blank remark is rendered. A blank one clears tv_content.
                    if (StringUtils.isNotBlank(item.getRemark())) {
                        TextView textView = (TextView) helper.getView(R.id.tv_content);
                        textView.setText(Html.fromHtml("" + item.getRemark()));
                    } else {
                        helper.setText(R.id.tv_content, "");
                    }
                    helper.getView(R.id.tv_rule).setVisibility(View.GONE);
                    helper.getView(R.id.ll_tag).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_sub_tag1, "信息标题:");
                    helper.setText(R.id.tv_tag_value1, item.getMessage_content());
                    helper.setText(R.id.tv_sub_tag2, "信息模块:");
                    helper.setText(R.id.tv_tag_value2, item.getModulesName());
                    helper.getView(R.id.tv_tag_value3).setVisibility(View.GONE);
                    helper.getView(R.id.tv_sub_tag3).setVisibility(View.GONE);
                    helper.getView(R.id.tv_tag_value4).setVisibility(View.GONE);
                    helper.getView(R.id.tv_sub_tag4).setVisibility(View.GONE);
                    helper.getView(R.id.tv_date).setVisibility(View.GONE);
                    helper.getView(R.id.tv_line).setVisibility(View.GONE);
                    helper.getView(R.id.ll_tag4).setVisibility(View.GONE);
                } else if ("8".equals(item.getDefinite_type())) { //信息违规下架
                    helper.setText(R.id.tv_title, item.getMessage_title());
                    if (StringUtils.isNotBlank(item.getRemark())) {
                        TextView textView = (TextView) helper.getView(R.id.tv_content);
                        textView.setText(Html.fromHtml("" + item.getRemark()));
                    } else {
                        helper.setText(R.id.tv_content, "");
                    }
                    helper.getView(R.id.tv_rule).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_tag).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_sub_tag1, "违规内容:");
                    helper.setText(R.id.tv_tag_value1, item.getMessage_content());
                    helper.setText(R.id.tv_sub_tag2, "下架原因:");
                    helper.setText(R.id.tv_tag_value2, item.getDownReason());
                    helper.getView(R.id.tv_tag_value3).setVisibility(View.GONE);
                    helper.getView(R.id.tv_sub_tag3).setVisibility(View.GONE);
                    helper.getView(R.id.tv_tag_value4).setVisibility(View.GONE);
                    helper.getView(R.id.tv_sub_tag4).setVisibility(View.GONE);
                    helper.getView(R.id.tv_date).setVisibility(View.GONE);
                    helper.getView(R.id.tv_line).setVisibility(View.GONE);
                    helper.getView(R.id.ll_tag4).setVisibility(View.GONE);
                } else if ("3".equals(item.getDefinite_type())) {
                    helper.setText(R.id.tv_title, "经纪人特权到期");
                    helper.setText(R.id.tv_content, Html.fromHtml(StringUtils.defaultString(item.getRemarks())));
                    helper.getView(R.id.tv_rule).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_tag).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tag_value1, item.getMessage_title());
                    helper.setText(R.id.tv_tag_value2, item.getDeleteTheReasonText());
                    helper.setText(R.id.tv_tag_value3, item.getOperationTime());
                    helper.getView(R.id.tv_date).setVisibility(View.GONE);
                    helper.getView(R.id.tv_line).setVisibility(View.GONE);
                    helper.getView(R.id.ll_tag4).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_tag).setVisibility(View.GONE);
                    helper.setText(R.id.tv_sub_tag4, "操作时间");
                    helper.getView(R.id.tv_sub_tag4).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_tag_value4).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tag_value4, item.getOperationTime());
                }else if("9".equals(item.getDefinite_type())|| "18".equals(item.getDefinite_type())){
                    helper.setText(R.id.tv_title, item.getMessage_title());
                    if (StringUtils.isNotBlank(item.getRemark())) {
                        TextView textView = (TextView) helper.getView(R.id.tv_content);
                        textView.setText(Html.fromHtml("" + item.getRemark()));
                    } else {
                        helper.setText(R.id.tv_content, "");
                    }
                    helper.getView(R.id.tv_rule).setVisibility(View.GONE);
                    helper.getView(R.id.ll_tag).setVisibility(View.GONE);
                    // Codes 18 and 9 differ only in the fourth row's label text.
                    if("18".equals(item.getDefinite_type())){
                        helper.setText(R.id.tv_sub_tag4, "信息标题");
                    }else{
                        helper.setText(R.id.tv_sub_tag4, "置顶信息");
                    }
                    helper.getView(R.id.tv_sub_tag4).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_tag_value4).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tag_value4, item.getMessage_content());
                    // tv_date is hidden here and then decided again by the isIfDetails check
                    // below; the later call is the one that sticks.
                    helper.getView(R.id.tv_date).setVisibility(View.GONE);
                    helper.getView(R.id.tv_line).setVisibility(View.GONE);
                    helper.getView(R.id.ll_tag4).setVisibility(View.VISIBLE);
                    // With isIfDetails set, tv_date is reused as a detail link with fixed text and
                    // the arrow is shown; tv_date is one of the child views registered for clicks
                    // after the branch chain.
                    if (item.isIfDetails()){
                        helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
                        TextView tvDetatil = (TextView) helper.getView(R.id.tv_date);
                        tvDetatil.setText("查看详情");
                    }else{
                        helper.getView(R.id.tv_date).setVisibility(View.GONE);
                    }
                }else if("5".equals(item.getDefinite_type())||"10".equals(item.getDefinite_type())||  "11".equals(item.getDefinite_type())
                        ||"12".equals(item.getDefinite_type())||"14".equals(item.getDefinite_type())
                        ||"15".equals(item.getDefinite_type())
                        ||"16".equals(item.getDefinite_type())
                        ||"17".equals(item.getDefinite_type())){
                    helper.setText(R.id.tv_title, item.getMessage_title());
                    if (StringUtils.isNotBlank(item.getRemark())) {
                        TextView textView = (TextView) helper.getView(R.id.tv_content);
                        textView.setText(Html.fromHtml("" + item.getRemark()));
                    } else {
                        helper.setText(R.id.tv_content, "");
                    }
                    helper.getView(R.id.tv_rule).setVisibility(View.GONE);
                    helper.getView(R.id.ll_tag).setVisibility(View.GONE);
                    helper.setText(R.id.tv_sub_tag4, "置顶信息");
                    helper.setText(R.id.tv_tag_value4, item.getMessage_content());
                    if (item.isIfDetails()){
                        helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
                        TextView tvDetatil = (TextView) helper.getView(R.id.tv_date);
                        tvDetatil.setText("查看详情");
                    }else{
                        helper.getView(R.id.tv_date).setVisibility(View.GONE);
                    }
                    helper.getView(R.id.tv_line).setVisibility(View.GONE);
                    helper.getView(R.id.ll_tag4).setVisibility(View.GONE);
                }else if ("2".equals(item.getDefinite_type())) { //版本更新
                    helper.setText(R.id.tv_title, item.getMessage_title());
                    helper.getView(R.id.tv_rule).setVisibility(View.GONE);
                    helper.getView(R.id.ll_tag).setVisibility(View.GONE);
                    helper.getView(R.id.ll_tag4).setVisibility(View.GONE);
                    helper.getView(R.id.tv_date).setVisibility(View.GONE);
                    // Code 2 is the only branch that shows tv_update, the button hidden at the top
                    // of the type 3 case.
                    helper.getView(R.id.tv_update).setVisibility(View.VISIBLE);

                    // Content that StringUtil.isEmpty does not report as empty goes through
                    // HtmlSpanner, which builds the Spannable itself. Otherwise defaultString maps
                    // null to an empty string, so Html.fromHtml is not handed null here.
                    if (!StringUtil.isEmpty(item.getMessage_content())) {
                        HtmlSpanner htmlSpanner = new HtmlSpanner();
                        Spannable spannable = htmlSpanner.fromHtml(item.getMessage_content());
                        TextView textView = (TextView) helper.getView(R.id.tv_content);
                        textView.setText(spannable);
                    } else {
                        helper.setText(R.id.tv_content, Html.fromHtml(StringUtils.defaultString(item.getMessage_content())));
                    }
                } else {
                    helper.setText(R.id.tv_title, item.getMessage_title());
                    if (!StringUtil.isEmpty(item.getMessage_content())) {
                        HtmlSpanner htmlSpanner = new HtmlSpanner();
                        Spannable spannable = htmlSpanner.fromHtml(item.getMessage_content());
                        TextView textView = (TextView) helper.getView(R.id.tv_content);
                        textView.setText(spannable);
                    } else {
                        helper.setText(R.id.tv_content, Html.fromHtml(StringUtils.defaultString(item.getMessage_content())));
                    }
                    helper.getView(R.id.tv_rule).setVisibility(View.GONE);
                    helper.getView(R.id.ll_tag).setVisibility(View.GONE);
                    helper.getView(R.id.tv_update).setVisibility(View.GONE);
                    helper.getView(R.id.tv_line).setVisibility(View.GONE);
                    helper.getView(R.id.ll_tag4).setVisibility(View.GONE);
                    helper.getView(R.id.tv_date).setVisibility(View.GONE);
                }
                // Registered on every type 3 row regardless of branch, so taps on these views
                // reach the adapter's item-child click listener whenever the view is visible.
                helper.addOnClickListener(R.id.tv_rule);
                helper.addOnClickListener(R.id.tv_update);
                helper.addOnClickListener(R.id.tv_date);
                break;
        }
    }

    /**
     * Keeps the passed list reference as the data and redraws all rows, so later changes to that
     * list appear on the next bind.
     */
    public void setDataList(List<Msg> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
}
