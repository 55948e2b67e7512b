package com.pridalix.wfus.base;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.adapter.HomeCommonPage01Adapter;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.WfMode;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.view.RefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A page of one broker's posts in one module (modualsId), loaded page by page from the module's
 * list API with the broker as userId. The subclass owns the views: it is told when a load starts
 * and ends and gets each page through refreshNetDataList.
 */
public abstract class BaseBrokerFragment extends BaseFragment {

    private static final int PAGE_SIZE = 20;

    protected String modualsId;
    protected String brokerId;
    protected WfMode wfMode;
    protected RefreshHeader refreshHeader;
    protected List<CommonList01> dataPage = new ArrayList<>();
    protected HomeCommonPage01Adapter adapterPage;

    private int page = 1;

    public BaseBrokerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            modualsId = savedInstanceState.getString("modualsId", modualsId);
            brokerId = savedInstanceState.getString("brokerId", brokerId);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("modualsId", modualsId);
        outState.putString("brokerId", brokerId);
    }

    /**
     * Shows a received page; data is null when the response could not be read.
     */
    protected abstract void refreshNetDataList(HomeCommonData<CommonList01> data, boolean isLoadMore);

    protected abstract void startLoad(boolean isLoadMore, boolean isInit);

    protected abstract void endLoad(boolean isLoadMore);

    protected abstract void initEmpty();

    /**
     * Resolves the module and makes the pull-to-refresh header; subclasses call it first.
     */
    @Override
    protected void onInit() {
        wfMode = TypeConstant.getTypePosition(modualsId);
        refreshHeader = new RefreshHeader(getActivity());
    }

    /**
     * Loads the first page, or the next one when isLoadMore.
     */
    protected void queryDataList(boolean isLoadMore, boolean isInit) {
        if (wfMode == null) {
            return;
        }
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("current", page + "");
        map.put("size", PAGE_SIZE + "");
        map.put("modulesCode", modualsId);
        map.put("citiesId", "0");
        map.put("userId", brokerId);
        startLoad(isLoadMore, isInit);
        OkUtil.postRequest(wfMode.getApiList(), this, null, GsonUtil.getGsonInstance().toJson(map), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                endLoad(isLoadMore);
                HomeCommonData<CommonList01> data = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<HomeCommonData<CommonList01>>>() {
                });
                if (isLoadMore && (data == null || data.getRecords() == null || data.getRecords().isEmpty())) {
                    // nothing more: ask for the same page next time
                    page--;
                }
                refreshNetDataList(data, isLoadMore);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                if (isLoadMore) {
                    page--;
                }
                endLoad(isLoadMore);
            }
        });
    }
}
