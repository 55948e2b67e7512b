/*
 * Shows the chat history between two users around one chosen record, in pages of 20. On start it
 * asks the server where the record sits and keeps that reply in chatRecordPositionJson. It then
 * loads the page that holds the record. Pull-down and pull-up fetch the neighbouring pages through
 * getData. The page field holds the last page loaded, and the first successful load scrolls the
 * list so the chosen record sits at the top.
 */
package com.pridalix.wfus.chat.searchmessage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ChatRecordAdapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.ChatRecordList;
import com.pridalix.wfus.been.ChatRecordPositionJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.RefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRecordDetailActivity extends BaseActivity {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    /**
     * targetUserId, fromUserId and id come from the launching intent; both user ids go into both
     * requests, and id names the record whose position is requested.
     */
    private String targetUserId;
    private String fromUserId;
    private String id;
    /**
     * Last page shown. It is set from the position reply, then moved to each page that returns
     * rows, so an empty page leaves it unchanged.
     */
    private int page = 0;
    /**
     * Cleared after the first successful page load, so the jump to the chosen record happens only
     * once.
     */
    private boolean isFirstDisplay = true;

    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so the reference must not be replaced.
     */
    private List<ChatRecordList.DataBean.RecordsBean> mData = new ArrayList<>();
    private ChatRecordAdapter adapter;
    private ChatRecordPositionJson chatRecordPositionJson;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_chat_record_detail);
    }

    @Override
    protected void onInit() {
        targetUserId = getIntent().getStringExtra("targetUserId");
        fromUserId = getIntent().getStringExtra("fromUserId");
        id = getIntent().getStringExtra("id");

        initTitleView();
        initSpring();
        initRecyclerview();
        // The position request must finish before any page loads, because getData starts from the
        // page in chatRecordPositionJson and reads it for the scroll target. A pull without it asks again.
        getChatRecordPosition();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("聊天记录", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    private void initRecyclerview() {
        adapter = new ChatRecordAdapter(R.layout.item_record_search, mData);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    private void initSpring() {
        mSpring.setHeader(new RefreshHeader(activity));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down asks for the page before the current one and replaces the list with it
                // rather than prepending.
                getData(false, false);
            }

            @Override
            public void onLoadmore() {
                // Pull-up appends the page after the current one.
                getData(true, false);
            }
        });
    }
    private void getData(boolean isMore, boolean isBottom) {
        if (chatRecordPositionJson == null) {
            getChatRecordPosition();
            return;
        }
        // Worked case: with page at 3, a load-more asks for 4 and a refresh asks for 2; at page 1
        // a refresh asks for page 1 again because of the lower bound.
        final int current = isMore ? page + 1 : Math.max(1, page - 1);
        Map<String, String> map = new HashMap<>();
        map.put("size", "20");
        // The page sent is the one next to the last loaded page, starting from the page the server
        // reported for the target record.
        map.put("current", current + "");
        map.put("sourceUserId", fromUserId);
        map.put("targetUserId", targetUserId);
        // This request passes its map as a JSON string in the body argument, whereas
        // getChatRecordPosition passes its map in the params argument.
        String parames = new Gson().toJson(map);
        OkUtil.postRequestResult(ApiConstant.RYUN_GETCHATTINGRECORDS, this, null, parames, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取聊天记录位置上下文");
                ChatRecordList list = GsonUtil.getGsonInstance().fromJson(result, ChatRecordList.class);
                // On a refresh, an empty page clears the list. On a load-more, existing rows are
                // kept. A non-empty page replaces the rows on a refresh and is appended on a load-more.
                if (list.getData().getRecords().size() == 0) {
                    if (!isMore) {
                        mData.clear();
                    }
                } else {
                    if (!isMore) {
                        mData.clear();
                    }
                    mData.addAll(list.getData().getRecords());
                    // page moves only when rows came back, so pulling past the last page keeps
                    // asking for the same page number.
                    page = current;
                }
                adapter.notifyDataSetChanged();

                if (isFirstDisplay) {
                    // The reply's index is reduced by one to give the adapter position: an index
                    // of 5 scrolls to position 4, and an index of 0 skips scrolling.
                    if (chatRecordPositionJson.getData().getIndex() - 1 != -1) {
                        recycler.scrollToPosition(chatRecordPositionJson.getData().getIndex() - 1);
                        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recycler.getLayoutManager());
                        // An offset of 0 places the target row at the top of the visible list,
                        // which plain scrollToPosition does not guarantee.
                        linearLayoutManager.scrollToPositionWithOffset(chatRecordPositionJson.getData().getIndex() - 1, 0);
                    }
                    isFirstDisplay = false;
                }

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }

            @Override
            public void onFinish() {
                // mSpring is null once unbind has cleared the view fields, so this check skips all
                // view work in that case.
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                    // onFinish runs after both success and error, so the empty view reflects
                    // whatever mData holds once the request ends.
                    if (mData == null || mData.size() == 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.GONE);
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        recycler.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void getChatRecordPosition() {
        Map<String, String> params = new HashMap<>();
        params.put("fromUserId", fromUserId);
        params.put("toUserId", targetUserId);
        params.put("id", id);
        params.put("size", "20");

        OkUtil.postRequestResult(ApiConstant.RYUN_GETRECORDSPOSITION, this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取聊天记录位置");
                chatRecordPositionJson = GsonUtil.getGsonInstance().fromJson(result, ChatRecordPositionJson.class);
                // The reported page is raised by one so that the refresh-style getData(false,
                // false) call, which asks for page - 1, loads exactly the reported page; for
                // example, a reported page 3 sets page to 4, and the first request asks for page
                // 3.
                page = chatRecordPositionJson.getData().getPage() + 1;
                getData(false,false);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onFinish() {
                // Ends the spring's loading state even when the position request fails, because
                // getData can start this request from a pull.
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
            }
        });
    }
}
