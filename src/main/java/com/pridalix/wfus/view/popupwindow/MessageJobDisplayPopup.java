/*
 * Shows a centered message popup that pairs the HTML text and title of a DialogMsg with a detail
 * panel built from a NotifyMsgBean. Both objects come in through the constructor. onCreate looks
 * up the views, fills the title and body, picks the confirm label from the title, and then calls
 * initDetail to choose and fill one of two panels. Confirm dismisses and then calls the listener
 * given to setOnPopupItemClickListener; the close icon only dismisses.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.JobWantedItemInfoAdapter;
import com.pridalix.wfus.been.NotifyMsgBean;
import com.pridalix.wfus.chat.message.DialogMsg;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
* Description 消息管理弹框弹框类
*
**/
public class MessageJobDisplayPopup extends CenterPopupView {

    private OnPopupItemClickListener onPopupItemClickListener;
    private TextView tv_remind;
    private ImageView iv_close;
    private Button btn_ok;
    private TextView tv_title;
    private LinearLayout ll_detail_info;
    private LinearLayout ll_info;
    private ImageView iv_login_head;
    private TextView tv_name;
    private TextView tv_phone;
    private RecyclerView recycler;
    private DialogMsg dialogMsg;
    private NotifyMsgBean msg;
    private TextView tv_detail_name;
    private TextView tv_work_address;
    private TextView tv_work_type;
    private TextView tv_detail_price;

    public MessageJobDisplayPopup(Context context, DialogMsg dialogMsg, NotifyMsgBean msg) {
        super(context);
        this.dialogMsg = dialogMsg;
        this.msg = msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_remind = (TextView) findViewById(R.id.tv_remind);
        tv_title = findViewById(R.id.tv_title);
        tv_detail_name = findViewById(R.id.tv_detail_name);
        tv_work_address = (TextView) findViewById(R.id.tv_work_address);
        tv_work_type = (TextView) findViewById(R.id.tv_work_type);
        tv_detail_price = (TextView) findViewById(R.id.tv_detail_price);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        iv_close = findViewById(R.id.iv_close);
        recycler = findViewById(R.id.recycler);
        btn_ok = findViewById(R.id.btn_ok);
        iv_login_head = findViewById(R.id.iv_login_head);
        ll_info = findViewById(R.id.ll_info);
        ll_detail_info = findViewById(R.id.ll_detail_info);

        tv_remind.setText(Html.fromHtml(dialogMsg.getContent()));
        tv_title.setText(dialogMsg.getTitle());
        // The title is compared exactly. If it equals either of the two listed strings, the button
        // gets the first label; any other title, null included, gets the second label.
        if ("入职申请".equals(dialogMsg.getTitle()) || "您已违约".equals(dialogMsg.getTitle())) {
            btn_ok.setText("去处理");
        } else {
            btn_ok.setText("查看详情");
        }

        // initDetail must run after the lookups above, because it writes to the views they found.
        initDetail();


        findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onPopupItemClickListener.onItemClick(v);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows exactly one of the two panels, chosen by getIsBoss. The string "0" shows the job panel
     * (title, money, work type, city) and hides the person panel. Any other value, null included,
     * shows the person panel with avatar, name, gender mark, phone and a horizontal row of tags
     * taken from getInfo.
     */
    private void initDetail() {
        if ("0".equals(msg.getIsBoss())) {
            ll_info.setVisibility(View.GONE);
            ll_detail_info.setVisibility(View.VISIBLE);
            tv_detail_name.setText(msg.getJobTitle());
            tv_detail_price.setText(msg.getMoney());
            tv_work_type.setText(msg.getWorkType());
            tv_work_address.setText(msg.getCity());
        } else {
            ll_info.setVisibility(View.VISIBLE);
            ll_detail_info.setVisibility(View.GONE);
            GlideUtil.showCirImage(msg.getHeadImg(), iv_login_head);
            tv_name.setText(msg.getName());

            // Gender is found with contains on the whole info string, not on a single token. Both
            // checks can match; the later one then wins and leaves the icon unselected.
            if (msg.getInfo() != null && msg.getInfo().contains("男")) {
                Drawable drawable = getContext().getDrawable(R.drawable.selector_gender);
                // setCompoundDrawables uses the drawable's current bounds, so they are set to its
                // minimum size here; without bounds the icon would take no space. The selected
                // flag set next decides which state of the selector is drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_name.setCompoundDrawables(null, null, drawable, null);
                tv_name.setSelected(true);
            }
            if (msg.getInfo() != null && msg.getInfo().contains("女")) {
                Drawable drawable = getContext().getDrawable(R.drawable.selector_gender);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_name.setCompoundDrawables(null, null, drawable, null);
                tv_name.setSelected(false);
            }
            tv_phone.setText(msg.getUserPhone());

            // isNotBlank is false for null, empty or whitespace-only info. In that case no adapter
            // is attached and the tag row stays empty.
            if (StringUtils.isNotBlank(msg.getInfo())) {
                List<String> list = new ArrayList<>();

                // The bar is escaped because split takes a regex, in which a bare bar would match
                // the empty string. Gender tokens and tokens starting with "http" are dropped:
                // "男|A|httpX|B" gives [A, B]. Trailing empty strings are removed by split, but an
                // empty token between two bars is kept and added.
                String[] split = msg.getInfo().split("\\|");
                for (int i = 0; i < split.length; i++) {
                    if (split[i].equals("男") || split[i].equals("女") || split[i].startsWith("http")) {
                        continue;
                    }
                    list.add(split[i]);
                }

                JobWantedItemInfoAdapter adapter = new JobWantedItemInfoAdapter(R.layout.item_job_wanted_iteminfo, list);
                recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                recycler.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_massage_job;
    }


    public interface OnPopupItemClickListener {
        public void onItemClick(View v);
    }

}
