/*
 * Shows a remark text field under a title bar whose left icon closes the screen. Its right action,
 * labelled "完成", posts the typed text through the default EventBus as a DetailEvent tagged with
 * the caller's "from" extra, then closes.
 */
package com.pridalix.wfus.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import org.greenrobot.eventbus.EventBus;

public class RemarkActivity extends BaseActivity {

    public static final String FROM_DELECT = "remark_delect";
    public static final String FROM_BAN = "remark_ban";

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Copied from the launching intent's "from" extra in onInit; null when the extra is absent,
     * and passed unchanged into DetailEvent.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks views up in the window's decor view, so activity_remark must already be set
        // when this line runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_remark);
    }

    @Override
    protected void onInit() {
        from = getIntent().getStringExtra("from");
        initTitleView();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
        rlTitle.setTvRight("完成", R.color.green_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = etRemark.getText().toString();

                // Input that StringUtil.isEmpty rejects posts nothing but still closes the screen,
                // so subscribers only see an event when text was entered.
                if (!StringUtil.isEmpty(remark)) {
                    EventBus.getDefault().post(new DetailEvent(from, remark));
                }
                finish();
            }
        });
    }
}
