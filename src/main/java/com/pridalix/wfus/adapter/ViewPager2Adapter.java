/*
 * Supplies the pages of a ViewPager2, where each page is a two-column grid of service entries
 * taken from one category's children. In browse mode, a tap opens the service page. In publish
 * mode, a tap opens the publish page, except for the entry named "地产经纪人". That entry first asks
 * the server for the user's broker certification state. The reply decides between the
 * certified-details screen, the passed screen or a web certification page. The context is cast to
 * Activity for navigation, so it must be one.
 */
package com.pridalix.wfus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.broker.BrokerAlreadyActivity;
import com.pridalix.wfus.activity.broker.BrokerPassActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.Broker;
import com.pridalix.wfus.been.ModulesServicesJson;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.WfUtil;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ViewPager2Adapter extends RecyclerView.Adapter<ViewPager2Adapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private List<ModulesServicesJson.DataBean.ListBean> mData;
    private ViewPager2 viewPager2;
    /**
     * Set once in the constructor. It decides whether every tap takes the browse path or the
     * publish path.
     */
    private boolean isLocalServicesPublish;

    public ViewPager2Adapter(Context context, List<ModulesServicesJson.DataBean.ListBean> localRightItems, ViewPager2 viewPager2, boolean isLocalServicesPublish) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = localRightItems;
        this.viewPager2 = viewPager2;
        this.isLocalServicesPublish = isLocalServicesPublish;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.item_recyclerview, parent, false);
        ViewHolder viewHolder = new ViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 为ViewPager2当前页中的RecyclerView设置右侧服务列表
        LocalServiceRightAdapter localServiceRightAdapter = new LocalServiceRightAdapter(R.layout.item_local_service_right_item, mData.get(position).getChildren());
        // A new inner adapter and layout manager are created on every bind, so a recycled page
        // never keeps the previous category's items.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        holder.recyclerView.setAdapter(localServiceRightAdapter);
        localServiceRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                //点击了本地服务那一块的
                if (!isLocalServicesPublish) {
                    // Passes an empty string as the fourth argument and turns the relation id into
                    // text by string concatenation.
                    WfUtil.toServicePageMode((Activity) context,
                            localServiceRightAdapter.getData().get(pos).getSkipUrl(),
                            localServiceRightAdapter.getData().get(pos).getCode(), "", "" + localServiceRightAdapter.getData().get(pos).getAppModulesRelationId(), localServiceRightAdapter.getData().get(pos).getName(), localServiceRightAdapter.getData().get(pos).isFinal());
                }
                //点击了我要发布那边
                else {
                    // The broker entry is matched only by its display name, so this branch works
                    // only while the name is exactly this text. When it matches, the publish page
                    // is skipped.
                    if (StringUtils.isNotBlank(localServiceRightAdapter.getData().get(pos).getName()) && StringUtils.equals(localServiceRightAdapter.getData().get(pos).getName(), "地产经纪人")) {
                        queryDataBroker();
                        return;
                    }
                    WfUtil.toPagePublish((Activity) context, localServiceRightAdapter.getData().get(pos).getCode(), localServiceRightAdapter.getData().get(pos).getName(), localServiceRightAdapter.getData().get(pos).isFinal());

                }
            }
        });
    }


    /**
     * The status query is sent only when a logged-in user with a non-empty id exists; otherwise
     * the tap does nothing. The request carries an empty parameter map.
     */
    private void queryDataBroker() {
        User user = AppGlobal.getUser();
        if (user != null && !StringUtil.isEmpty(user.getId())) {
            HashMap<String, String> hashMap = new HashMap<>();
            OkUtil.getRequets(ApiConstant.BROKER_STATE, "查询用户经纪人认证状态", hashMap, new JsonCallback<ResponseBean<String>>() {
                @Override
                public void onSuccess(Response<ResponseBean<String>> response) {
                    // The response's data field is parsed into a Broker through the given type
                    // token, and then the state mapping runs.
                    Broker broker = ParseUtil.parseNet(response.body().data,
                            new TypeToken<ResponseBean<Broker>>() {
                            });
                    refreshBrokerData(broker);
                }

                @Override
                public void onError(Response<ResponseBean<String>> response) {
                    super.onError(response);
                }
            });

        }
    }

    /**
     * 根据经纪人认证状态跳转对应页面
     */
    private void refreshBrokerData(Broker brokerTemp) {
        // A null broker or a null status becomes an empty string. That matches no case, leaves
        // state at -1 and routes to the web certification page.
        String authentication_status = brokerTemp == null || brokerTemp.getAuthenticationStatus() == null ? "" : brokerTemp.getAuthenticationStatus();
        int state = -1;
        // Server codes map to local states. "1" becomes 0 and "3" becomes 1, and both open the
        // details screen with the broker attached. "5" becomes 2 and opens the passed screen. "2"
        // becomes 3 and "4" becomes 4, and like unknown codes they fall through to the default.
        switch (authentication_status) {
            case "1":
                state = 0;
                break;
            case "2":
                state = 3;
                break;
            case "3":
                state = 1;
                break;
            case "4":
                state = 4;
                break;
            case "5":
                state = 2;
                break;

        }
        switch (state) {
            case 0:
            case 1:
                Bundle bundle = new Bundle();
                bundle.putSerializable("broker", brokerTemp);
                Intent intentAlready = new Intent();
                intentAlready.setClass(context, BrokerAlreadyActivity.class);
                intentAlready.putExtras(bundle);
                context.startActivity(intentAlready);
                break;
            case 2:
                Intent intentPass = new Intent(context, BrokerPassActivity.class);
                context.startActivity(intentPass);
                break;
            default:
                WfUtil.toMyWeb((Activity) context, ApiConstant.WEB_MANAGERCERTIFICATION, false, "经纪人认证");
                break;

        }


    }


    @Override
    public int getItemCount() {
        // There is one page for each category in the list.
        return mData.size();
    }

    // 自定义ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_right);
        }
    }

}
