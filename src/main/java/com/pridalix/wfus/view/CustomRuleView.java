/*
 * Shows a line of publishing-rule text with a highlighted span and opens a rule popup when it is
 * tapped. The vertical layout builds its only child, a padded TextView, in code when it is
 * constructed. The click handler creates a PublishRulePopup on the first tap and shows it through
 * XPopup on every tap.
 */
package com.pridalix.wfus.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.pridalix.wfus.view.popupwindow.PublishRulePopup;

public class CustomRuleView extends LinearLayout {

    private TextView textView = null;
    PublishRulePopup publishRulePopup;
    /**
     * Passed to the popup only when the popup is first created, so setHintMsg must run before the
     * first tap to take effect.
     */
    private String popupContent = "餐饮招聘";

    public CustomRuleView(Context context) {
        super(context);
        initView(context);
    }

    public CustomRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {

        setOrientation(VERTICAL);

        // 设置组件内容，及样式
        textView = new TextView(getContext());
        // Adds 15 pixels of extra space between lines, with the line height multiplier left at 1.
        textView.setLineSpacing(15f, 1f);
        // Padding of 25dp left and right and 15dp top and bottom, converted to pixels by dip2px.
        textView.setPadding(dip2px(getContext(), 25),
                dip2px(getContext(), 15), dip2px(getContext(), 25), dip2px(getContext(), 15));
        String str1 = "发布职位即表示同意并遵守 " +
                "<font color=" + "\"#72C031\"" + ">168平台发布规则</font>" +
                "，如违反会\n导致您的信息被删除，严重者封号处理。";
        // Html.fromHtml turns the font tag into a coloured span within the text.
        textView.setText(Html.fromHtml(str1));

        // 点击时弹出发布规则
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built once and reused; later taps only show it again.
                if (publishRulePopup == null) {
                    publishRulePopup = new PublishRulePopup(context,popupContent);
                    publishRulePopup.setOnPopupItemClickListener(new PublishRulePopup.OnPopupItemClickListener() {
                        @Override
                        public void onItemClick(View view) {

                        }
                    });

                }
                new XPopup.Builder(context).asCustom(publishRulePopup).show();
            }
        });


        int width = LayoutParams.MATCH_PARENT;
        int height = LayoutParams.WRAP_CONTENT;

        LayoutParams lay = new LayoutParams(width, height);
        // 添加组件到当前view中
        addView(textView, lay);

    }
    /**
     * 把dp值转换成px值
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, e.g. 25dp at density 2.75 gives 68.75 + 0.5 =
        // 69.25, which becomes 69.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setHintMsg(String popupContent){
        this.popupContent = popupContent;
    }

}
