/*
 * Shows a centered notice with an HTML title and an HTML body, both passed to the constructor, and
 * a confirm button whose label is fixed in onCreate. Two static HTML rule texts are available for
 * callers to pass as the content. Confirm dismisses and then calls the listener given to
 * setOnPopupItemClickListener; the close control only dismisses.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pridalix.wfus.R;

/**
* Description 消息管理弹框弹框类
*
**/
public class NewTipPopup extends CenterPopupView {
    /**
     * Uses <br/> for line breaks and a <font color> tag for the red closing line; Html.fromHtml
     * renders both.
     */
    public static String COMMUINTY_TIP_NEW = "1. 本类禁止发布商业广告和曝光信息<br/>" +
            " 2. 请勿发布招聘、出租、二手、转让、顺风车等各类广告信息<br />" +
            " 3. 禁止发布淫秽、色情、毒品、赌博政治等敏感话题<br />" +
            " 4. 禁止发布兼职、刷单、群二维码等<br />" +
            " 5. 请勿诋毁侮辱、语言攻击他人<br /> " +
            "<font color=\"#E20000\">信息一经发现删除禁言或封号处理</font>";

    public static String CHAT_TIP_NEW = "<font color=\"#E20000\">规则如下，发现违规永久封号处理！</font><br /><br />" +
            "1. 禁止群发广告<br />" +
            "2. 严禁冒充管理人员<br />" +
            "3. 不得涉及黄赌毒交易";

    private OnPopupItemClickListener onPopupItemClickListener;
    private TextView tv_remind;
    private Button btn_ok;
    private TextView tv_title;
    private String title;
    private String content;

    public NewTipPopup(Context context,String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_remind = (TextView) findViewById(R.id.tv_remind);
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        // Concatenating with the empty string turns a null content into the text "null" instead of
        // passing null to fromHtml.
        tv_remind.setText(Html.fromHtml(""+content));
        tv_title.setText(Html.fromHtml(title));
        // The label is set in code, so it replaces any text the layout gives the button.
        btn_ok.setText("我知道了");
        findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onPopupItemClickListener.onItemClick(v);
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }



    public void setOnPopupItemClickListener(
            OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_massage;
    }


    public interface OnPopupItemClickListener {
        public void onItemClick(View v);
    }

}
