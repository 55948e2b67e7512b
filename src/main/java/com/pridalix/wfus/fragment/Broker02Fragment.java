/*
 * Shows a broker's CommonList01 records in a RecyclerView under a pull-to-refresh SpringView.
 * onInit sets up the spring and the adapter over the shared dataPage list, updates the empty view
 * and sends the first query. refreshNetDataList receives each response: a refresh replaces
 * dataPage and a load-more appends to it. A pull-down re-enables the footer and refreshes, a
 * pull-up fetches the next page, and an empty next page turns the footer off.
 */
package com.pridalix.wfus.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.HomeCommonPage01Adapter;
import com.pridalix.wfus.base.BaseBrokerFragment;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.utils.ToastUtil;

public class Broker02Fragment extends BaseBrokerFragment {

    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.m_spring)
    SpringView mSpring;

    public Broker02Fragment() {
        isSettingState = false;
    }

    public Broker02Fragment(String modualsId,String brokerId) {
        this.modualsId = modualsId;
        this.brokerId=brokerId;
        isSettingState = false;

    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_broker;
    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> data, boolean isLoadMore) {
        // Skips responses that land after the activity has gone or is finishing, so the adapter
        // and views are left alone.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // A refresh adopts the received records as dataPage, keeps the previous list when the
        // response has none, re-enables the footer and updates the empty view.
        if (!isLoadMore) {
            if (data != null && data.getRecords() != null)
                dataPage = data.getRecords();
            adapterPage.setNewData(dataPage);
            mSpring.setEnableFooter(true);
            initEmpty();
        } else if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
            dataPage.addAll(data.getRecords());
            adapterPage.setNewData(dataPage);
        } else {
            ToastUtil.showShort(getContext(), "到底了");
            mSpring.setEnableFooter(false);
        }
    }

    @Override
    protected void startLoad(boolean isLoadMore, boolean isInit) {
        // A programmatic header refresh happens only for a plain refresh; the initial load and
        // load-more return here without touching the spring.
        if (isInit || isLoadMore) {
            return;
        }
        if (mSpring != null)
            mSpring.callFresh();//触发加载动作
    }

    @Override
    protected void endLoad(boolean isLoadMore) {
        if (mSpring != null)
            mSpring.onFinishFreshAndLoad();//头尾一起结束加载
    }

    @Override
    protected void initEmpty() {
        // Shows the empty layout when dataPage is null or empty, otherwise the list. It is called
        // from onInit and after refreshes only, since load-more never appends an empty page.
        if (dataPage == null || dataPage.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        initSpring();
        initRecyclerPage();
        initEmpty();
        queryDataList(false, true);
    }

    private void initSpring() {
        mSpring.setHeader(refreshHeader);
        mSpring.setFooter(new DefaultFooter(getContext()));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() { //触发header或者footer
            @Override
            public void onRefresh() {
                // Re-enables a footer that an earlier empty page switched off, then refreshes from
                // the first page.
                mSpring.setEnableFooter(true);
                queryDataList(false, false);//刷新接口
            }

            @Override
            public void onLoadmore() {
                queryDataList(true, false);//加载更多接口
            }
        });
    }

    private void initRecyclerPage() {
        recyclerPage.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerPage.setNestedScrollingEnabled(false);//滑动流畅度
        // The adapter wraps the current dataPage and uses wfMode, which also supplies the detail
        // screen opened on click.
        adapterPage = new HomeCommonPage01Adapter(R.layout.item_common_list, dataPage, wfMode);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataPage.get(position).getId());
                bundle.putString("modualsId", modualsId);
                startActivity(wfMode.getClassDetail(), bundle);
            }
        });
    }


}
