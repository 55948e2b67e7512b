package com.pridalix.wfus.fragment.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.shizhefei.fragment.LazyFragment;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.community.CommunityDetailActivity;
import com.pridalix.wfus.activity.community.MsgReadActivity;
import com.pridalix.wfus.adapter.CommunityListAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.CommunityJson;
import com.pridalix.wfus.been.TabBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CommnuityEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.RefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityListFragment extends LazyFragment {

    private CommunityListAdapter communityListAdapter;
    private LinearLayoutManager linearLayoutManager;

    private int size = 10;
    private int page = 1;

    List<CommunityJson.DataBean.PagingBean.RecordsBean> mData = new ArrayList<>();

    RecyclerView recycler;
    private LinearLayout llEmpty;

    private CommunityJson communityJson;
    private TabBean.DataBean dataBean;
    //需要刷新数据
    private boolean isRefreshData = true;
    private boolean isToTop = false;

    SpringView mSpring;
    LinearLayout view_msg;
    TextView tv_msg_num;
    ImageView iv_head;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_community_list);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recycler = (RecyclerView) findViewById(R.id.recycler);
        llEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        mSpring = (SpringView) findViewById(R.id.m_spring);
        view_msg = (LinearLayout) findViewById(R.id.view_msg);
        tv_msg_num = (TextView) findViewById(R.id.tv_msg_num);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        view_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).startActivity(MsgReadActivity.class, null);
            }
        });

        communityListAdapter = new CommunityListAdapter(mData);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(communityListAdapter);

        communityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CommunityDetailActivity.class);
                intent.putExtra("id", mData.get(position).getId());
                getActivity().startActivity(intent);
            }
        });

        initSpring();
        initRecyclerviewListener();
        upDateUi();
    }

    private void initRecyclerviewListener() {

    }

    private void initSpring() {
        //Header&Footer
        mSpring.setHeader(new RefreshHeader(getActivity()));
        mSpring.setFooter(new DefaultFooter(getActivity()));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getCommunityJson(true);
            }

            @Override
            public void onLoadmore() {
                getCommunityJson(false);
            }
        });
    }

    private void getCommunityJson(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            mSpring.setEnableFooter(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("citiesId", AppGlobal.citiesId);
        map.put("current", "" + page);
        map.put("keyword", "");
        if (dataBean == null) {
            map.put("tagsCategoryId", "0");
        } else {
            map.put("tagsCategoryId", "" + dataBean.getId());
        }
        map.put("size", "" + size);
        OkUtil.postRequestResult(ApiConstant.COMMUNITY_GETPAGELIST, "获取社区列表", map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取社区列表");
                communityJson = GsonUtil.getGsonInstance().fromJson(result, CommunityJson.class);
                //未读消息
                if (communityJson.getData().getUnRead() != 0) {
                    EventBus.getDefault().post(new CommnuityEvent("un_read_msg_refresh", communityJson.getData().getUnRead() + "", communityJson.getData().getUnReadIcon()));
                }
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(communityJson.getData().getPaging().getRecords());
                    page++;
                } else {
                    if (communityJson.getData().getPaging().getRecords().size() == 0) {
                        ToastUtil.showShort(getActivity(), "到底了");
                        mSpring.setEnableFooter(false);
                    } else {
                        mData.addAll(communityJson.getData().getPaging().getRecords());
                        page++;
                    }
                }

                communityListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
                if (mSpring != null)
                    mSpring.onFinishFreshAndLoad();
                initEmpty();
            }
        });
    }

    public void setDataBean(TabBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            upDateUi();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CommnuityEvent event) {
        if ("refrensh_community_list".equals(event.getCode())) {
            for (int i = 0; i < mData.size(); i++) {
                if (event.getMsg().equals(mData.get(i).getId())) {
                    mData.remove(mData.get(i));
                    break;
                }
            }
            communityListAdapter.notifyDataSetChanged();
        }

        if ("un_read_msg_refresh".equals(event.getCode())) {//实时刷新未读条数
            int num = Integer.parseInt(event.getMsg());
            if (view_msg == null) return;
            if (StringUtils.isNotBlank(event.getUnReadIcon()))
                GlideUtil.showCommonCircleImage(event.getUnReadIcon(), iv_head);
            if (num != 0) {
                view_msg.setVisibility(View.VISIBLE);
                tv_msg_num.setText(num + "");
            } else {
                view_msg.setVisibility(View.GONE);
            }
        }
    }

    public void upDateUi() {
        if (isRefreshData && mSpring != null) {
            if (communityListAdapter.getData().size() > 0)
                recycler.smoothScrollToPosition(0);
            isRefreshData = false;
            mSpring.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSpring.callFresh();
                }
            }, 200);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean isRefreshData() {
        return isRefreshData;
    }

    public void setRefreshData(boolean refreshData) {
        isRefreshData = refreshData;
    }

    protected void initEmpty() {
        if (mData == null || mData.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
    }

    public void toListTop() {
        recycler.scrollToPosition(0);
    }

    private CommunityFragment communityFragment;

    public void setCommunityFragment(CommunityFragment communityFragment) {
        this.communityFragment = communityFragment;
    }
}
