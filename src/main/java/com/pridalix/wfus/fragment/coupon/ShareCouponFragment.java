package com.pridalix.wfus.fragment.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.shizhefei.fragment.LazyFragment;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ShareCouponAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.ShareCouponBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CommnuityEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.RefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享有优惠列表Fragment
 */

public class ShareCouponFragment extends LazyFragment {
    private ShareCouponAdapter shareCouponAdapter;
    private LinearLayoutManager linearLayoutManager;

    private int size = 20;
    private int page;
    List<ShareCouponBean.DataBean.RecordsBean> mData = new ArrayList<>();

    RecyclerView recycler;
    private LinearLayout llEmpty;

    SpringView mSpring;

    private int status = 1;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_coupon_list);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recycler = (RecyclerView) findViewById(R.id.recycler);
        llEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        mSpring = (SpringView) findViewById(R.id.m_spring);

        shareCouponAdapter = new ShareCouponAdapter(R.layout.item_share_coupon, mData);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(shareCouponAdapter);

        shareCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WfUtil.toMyWeb(getActivity(), mData.get(position).getBannerSkipUrl() + "&id=" + mData.get(position).getId() + "&userId=" + AppGlobal.getUser().getId(), false, "");

            }
        });

        initSpring();
        getShareCouponList(true);
    }

    private void initSpring() {
        //Header&Footer
        mSpring.setHeader(new RefreshHeader(getActivity()));
        mSpring.setFooter(new DefaultFooter(getActivity()));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getShareCouponList(true);
            }

            @Override
            public void onLoadmore() {
                getShareCouponList(false);
            }
        });
    }

    private void getShareCouponList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            mSpring.setEnableFooter(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("size", "" + size);
        map.put("current", "" + page);
        map.put("status", "" + status);
        OkUtil.postRequestResult(ApiConstant.COUPON_SHARE_LIST_GETPAGELIST, getActivity(), map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取优惠券列表");
                ShareCouponBean shareCouponBean = GsonUtil.getGsonInstance().fromJson(result, ShareCouponBean.class);
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(shareCouponBean.getData().getRecords());
                    page++;
                } else {
                    if (shareCouponBean.getData().getRecords().size() == 0) {
                        ToastUtil.showShort(getActivity(), "到底了");
                        mSpring.setEnableFooter(false);
                    } else {
                        mData.addAll(shareCouponBean.getData().getRecords());
                        page++;
                    }
                }

                shareCouponAdapter.notifyDataSetChanged();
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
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

    public void setStatus(int status) {
        this.status = status;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CommnuityEvent event) {
    }

}
