package com.pridalix.wfus.fragment.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.shizhefei.fragment.LazyFragment;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.coupon.CouponActivity;
import com.pridalix.wfus.activity.coupon.ShareCouponActivity;
import com.pridalix.wfus.adapter.CouponAdapter;
import com.pridalix.wfus.been.CouponBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CouponEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponFragment extends LazyFragment {
    private CouponAdapter couponAdapter;
    private LinearLayoutManager linearLayoutManager;

    private int size = 20;
    private int page;
    List<CouponBean.DataBean.RecordsBean> mData = new ArrayList<>();

    RecyclerView recycler;
    private LinearLayout llEmpty;

    SpringView mSpring;
    ImageView image_banner;  //分享领优惠券Banner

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
        image_banner = (ImageView) findViewById(R.id.image_banner);
        if (status == 2) {
            image_banner.setVisibility(View.VISIBLE);
        } else {
            image_banner.setVisibility(View.GONE);
        }
        image_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ShareCouponActivity.class);
                startActivity(intent);
            }
        });

        couponAdapter = new CouponAdapter(R.layout.item_coupon, mData, 0);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(couponAdapter);
        initSpring();
        getCouponList(true);
    }

    private void initSpring() {
        //Header&Footer
        mSpring.setHeader(new RefreshHeader(getActivity()));
        mSpring.setFooter(new DefaultFooter(getActivity()));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getCouponList(true);
            }

            @Override
            public void onLoadmore() {
                getCouponList(false);
            }
        });
    }

    private void getCouponList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            mSpring.setEnableFooter(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("size", "" + size);
        map.put("current", "" + page);
        map.put("status", "" + status);
        OkUtil.postRequestResult(ApiConstant.COUPON_LIST_GETPAGELIST, getActivity(), map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取优惠券列表");
                CouponBean couponBean = GsonUtil.getGsonInstance().fromJson(result, CouponBean.class);
                if (getActivity() instanceof CouponActivity && status == 0) {
                    ((CouponActivity) getActivity()).setTabTotal(couponBean.getData().getTotal());
                }
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(couponBean.getData().getRecords());
                    page++;
                } else {
                    if (couponBean.getData().getRecords().size() == 0) {
                        ToastUtil.showShort(getActivity(), "到底了");
                        mSpring.setEnableFooter(false);
                    } else {
                        mData.addAll(couponBean.getData().getRecords());
                        page++;
                    }
                }

                couponAdapter.notifyDataSetChanged();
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
    public void onRefrensh(CouponEvent event) {
        if (CouponEvent.MESSAGE_CODE.equals(event.getCode())) {
            if (status == 2) {
                getCouponList(true);
            }
        } else if (CouponEvent.MESSAGE_CODE_CLOSE_WEB_COUPON.equals(event.getCode())) {  //关闭分享优惠券web后刷新
            if (status == 2) {
                getCouponList(true);
            }
        }
    }
}
