/*
 * Shows a paged list of community messages. On start it posts a CommnuityEvent with code
 * "un_read_msg_refresh" and message "0". It then fills a RecyclerView through CommunityMsgAdapter.
 * Pull-to-refresh and load-more on the SpringView both call getMsgReadList, which sends the page
 * number with a page size of 20. On success it replaces or extends mData, the list the adapter
 * reads from. page holds the next page to ask for, and each finished request closes the
 * SpringView's loading state and switches between the list and the empty view.
 */
package com.pridalix.wfus.activity.community;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.CommunityMsgAdapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.MsgReadListJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CommnuityEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.RefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 社区消息列表
 */
public class MsgReadActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Next page number to request. A refresh resets it to 1 and always advances it on success; a
     * load-more advances it only when the page brought records.
     */
    private int page = 1;
    /**
     * Handed to the adapter at construction and changed in place, each time followed by
     * notifyDataSetChanged, so the adapter keeps seeing the same list.
     */
    private List<MsgReadListJson.DataBean.RecordsBean> mData = new ArrayList<>();
    private CommunityMsgAdapter communityMsgAdapter;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_msg_read);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initSpring();
        // Posted on every setup of the screen, before the first request, whether or not that
        // request later succeeds.
        EventBus.getDefault().post(new CommnuityEvent("un_read_msg_refresh", "0"));
        communityMsgAdapter = new CommunityMsgAdapter(R.layout.item_community_msg, mData, false);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(communityMsgAdapter);
        // The first load is a refresh, so it asks for page 1 with the footer enabled.
        getMsgReadList(true);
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

    /**
     * Example: a refresh sends current=1 and size=20 and sets page to 2 on success. A load-more
     * then sends current=2 and moves page to 3 only if that page had records. An empty page shows
     * the "到底了" toast and turns the footer off until the next refresh turns it back on.
     */
    private void getMsgReadList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            // Re-enables load-more that an earlier empty page may have switched off.
            mSpring.setEnableFooter(true);
        }

        Map<String, String> map = new HashMap<>();
        map.put("current", page + "");
        map.put("size", "20");
        OkUtil.postRequestResult(ApiConstant.COMMUNITY_SELECTINFORMLIST, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d("OkGoUtil---------method post-------------------获取社区消息列表");
                MsgReadListJson communityJson = GsonUtil.getGsonInstance().fromJson(json, MsgReadListJson.class);
                // A refresh replaces mData and advances page even when the first page comes back
                // empty.
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(communityJson.getData().getRecords());
                    page++;
                } else {
                    if (communityJson.getData().getRecords().size() == 0) {
                        ToastUtil.showShort(getActivity(), "到底了");
                        mSpring.setEnableFooter(false);
                    } else {
                        mData.addAll(communityJson.getData().getRecords());
                        page++;
                    }
                }
                communityMsgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onFinish() {
                // unbind sets the view fields to null, so a response that arrives after that must
                // not touch them.
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                // The empty view is recomputed from mData after every request that reaches
                // onFinish while the views are still bound.
                if (llEmpty != null && recycler != null) {
                    initEmpty();
                }
            }
        });
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("消息", R.color.black_txt);
        // The left icon only closes this screen.
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private void initEmpty() {
        // Zero records shows llEmpty and hides the list; any record reverses that.
        if (mData == null || mData.size() == 0) {
            this.llEmpty.setVisibility(View.VISIBLE);
            this.recycler.setVisibility(View.GONE);
        } else {
            this.llEmpty.setVisibility(View.GONE);
            this.recycler.setVisibility(View.VISIBLE);
        }
    }
}
