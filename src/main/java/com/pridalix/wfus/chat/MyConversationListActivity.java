/*
 * Hosts the conversation list screen. It sets the layout, gives the title bar a back arrow that
 * closes the screen, then places a ConversationListFragmentEx into the container view. On destroy
 * it clears the kit-wide conversation list behavior listener.
 */
package com.pridalix.wfus.chat;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.view.CustomTitleLayout;

import io.rong.imkit.RongIM;

public class MyConversationListActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_conversation_list);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initMessageList();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("聊天列表", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    private void initMessageList() {
        ConversationListFragmentEx listFragment = new ConversationListFragmentEx();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever fragment the container already holds instead of stacking a
        // second one on top.
        transaction.replace(R.id.container, listFragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is set through a static RongIM call, so it is cleared here to stop it
        // referring to anything after this screen is gone.
        RongIM.setConversationListBehaviorListener(null);
    }
}
