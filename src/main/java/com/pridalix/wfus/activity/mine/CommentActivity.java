/*
 * Hosts two fragment pages under one title bar and switches between them from two tab labels.
 * onInit builds the title bar and opens the first tab. Each tab click calls selectTab, which
 * restyles both labels and then runs a single fragment transaction. The two fragment fields cache
 * the pages, and the tags "score" and "advice" let the pages be recovered from the fragment
 * manager when the fields are empty.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.fragment.Comment01Fragment;
import com.pridalix.wfus.fragment.Comment02Fragment;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * 评价我们: two tabs, the store rating (Comment01Fragment) and written feedback
 * (Comment02Fragment, which closes this screen after sending).
 */
public class CommentActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_tab_score)
    TextView tvTabScore;
    @BindView(R.id.tv_tab_advice)
    TextView tvTabAdvice;

    /**
     * Null until the page is first shown or found by tag; after that the same instance is hidden
     * and shown rather than replaced.
     */
    private Fragment scoreFragment;
    private Fragment adviceFragment;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_comment);
    }

    @Override
    protected void onInit() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("评价我们", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
        selectTab(0);
    }

    @OnClick({R.id.tv_tab_score, R.id.tv_tab_advice})
    public void onViewClicked(View view) {
        // Ids other than the two tabs fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_tab_score:
                selectTab(0);
                break;
            case R.id.tv_tab_advice:
                selectTab(1);
                break;
        }
    }

    /**
     * Shows the tab's page, creating it the first time, and hides the other.
     */
    private void selectTab(int index) {
        tvTabScore.setSelected(index == 0);
        tvTabAdvice.setSelected(index == 1);
        tvTabScore.setTextColor(ContextCompat.getColor(this, index == 0 ? R.color.color_72C031 : R.color.black_txt));
        tvTabAdvice.setTextColor(ContextCompat.getColor(this, index == 1 ? R.color.color_72C031 : R.color.black_txt));
        // Looking up by tag first reuses pages the fragment manager already holds, for example
        // after the activity is recreated, so a second copy is not added on top of the first.
        if (scoreFragment == null) scoreFragment = getSupportFragmentManager().findFragmentByTag("score");
        if (adviceFragment == null) adviceFragment = getSupportFragmentManager().findFragmentByTag("advice");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Both pages are hidden before one is shown. For index 1 with both pages present, the
        // transaction hides score and advice and then shows advice, leaving only advice visible.
        if (scoreFragment != null) ft.hide(scoreFragment);
        if (adviceFragment != null) ft.hide(adviceFragment);
        if (index == 0) {
            if (scoreFragment == null) {
                scoreFragment = new Comment01Fragment();
                ft.add(R.id.fl_container, scoreFragment, "score");
            } else {
                ft.show(scoreFragment);
            }
        } else {
            if (adviceFragment == null) {
                adviceFragment = new Comment02Fragment();
                ft.add(R.id.fl_container, adviceFragment, "advice");
            } else {
                ft.show(adviceFragment);
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // but the switch is then lost if the activity is restored from that saved state.
        ft.commitAllowingStateLoss();
    }
}
