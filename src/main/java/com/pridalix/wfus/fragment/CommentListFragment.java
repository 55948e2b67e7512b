/*
 * Lazily created list of community messages with pull-down refresh and pull-up paging. The page
 * url and the isNews flag come from setters. The flag is passed to the adapter when the view is
 * created, and each request posts to the url, so both must be set before that point.
 * getMsgReadList posts the current page number and either replaces or appends mData. It then
 * advances page and notifies the adapter, and in every case ends the spring animation and updates
 * the empty view.
 */
package com.pridalix.wfus.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.shizhefei.fragment.LazyFragment;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.CommunityMsgAdapter;
import com.pridalix.wfus.been.MsgReadListJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.RefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListFragment extends LazyFragment {

    LinearLayout llEmpty;
    SpringView mSpring;
    RecyclerView recycler;

    /**
     * Next page to request, starting at 1. It is reset on refresh and advanced only after a
     * non-empty reply.
     */
    private int page = 1;
    /**
     * Endpoint for the list request. It is null until setUrl is called.
     */
    private String url;
    private boolean isNews;
    private CommunityMsgAdapter communityMsgAdapter;

    /**
     * Shared by the adapter and getMsgReadList. It is always modified in place, so the adapter
     * keeps the same list.
     */
    private List<MsgReadListJson.DataBean.RecordsBean> mData = new ArrayList<>();


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_community_list);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        mSpring = (SpringView) findViewById(R.id.m_spring);
        llEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        // isNews is read only here, so setNews after view creation does not reach the adapter.
        communityMsgAdapter = new CommunityMsgAdapter(R.layout.item_community_msg, mData, isNews);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(communityMsgAdapter);
        initSpring();
        // Posted so the first refresh starts after the SpringView has been laid out.
        mSpring.post(new Runnable() {
            @Override
            public void run() {
                mSpring.callFresh();
            }
        });
    }

    private void initSpring() {
        mSpring.setHeader(new RefreshHeader(getActivity()));
        mSpring.setFooter(new DefaultFooter(getActivity()));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getMsgReadList(true);
            }

            @Override
            public void onLoadmore() {
                getMsgReadList(false);
            }
        });
    }

    private void getMsgReadList(boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts at page 1 and brings back the footer that a previous end-of-list
            // switched off.
            page = 1;
            mSpring.setEnableFooter(true);
        }
        Map<String, String> mapParams = new HashMap<>();
        // With page 3 the request asks for current "3", size "20", and isAll "true".
        mapParams.put("current", page + "");
        mapParams.put("isAll", "true");
        mapParams.put("size", "20");
        OkUtil.postRequestResult(url, "消息列表", mapParams, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d("OkGoUtil---------method post-------------------" + "获取消息列表");
                MsgReadListJson msgListJson = GsonUtil.getGsonInstance().fromJson(s, MsgReadListJson.class);
                // Example: a refresh fetches page 1 and sets page to 2. The next load-more fetches
                // page 2 and sets page to 3.
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(msgListJson.getData().getRecords());
                    page += 1;
                } else {
                    // An empty load-more page marks the end. The footer is hidden and page stays
                    // unchanged.
                    if (msgListJson.getData().getRecords().size() == 0) {
                        ToastUtil.showShort(getActivity(), "到底了");
                        mSpring.setEnableFooter(false);
                    } else {
                        mData.addAll(msgListJson.getData().getRecords());
                        page += 1;
                    }
                }
                communityMsgAdapter.notifyDataSetChanged();
            }

            // Errors leave mData and page unchanged.
            @Override
            public void onError(String s, String e) {

            }

            @Override
            public void onFinish() {
                // Stops whichever animation is running and re-checks whether the empty layout
                // should show.
                if (mSpring != null)
                    mSpring.onFinishFreshAndLoad();
                initEmpty();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Shows the empty layout when mData has no rows, and the list otherwise.
     */
    private void initEmpty() {
        if (mData == null || mData.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
    }

    public boolean isNews() {
        return isNews;
    }

    public void setNews(boolean news) {
        isNews = news;
    }
}
