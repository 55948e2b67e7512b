/*
 * A category picker like LocalServicesActivity, with a search entry and a publish button in place
 * of a title. It sends the same request for the categories, always checks the first one, and
 * switches the pager page when a left entry is tapped. onViewClicked does one of two things: it
 * opens LocalServicesActivity with the checked name preselected, or it opens SearchActivity with
 * fixed search extras.
 */
package com.pridalix.wfus.activity.home.localservices;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.SearchActivity;
import com.pridalix.wfus.adapter.LocalServiceLeftAdapter;
import com.pridalix.wfus.adapter.ViewPager2Adapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.ModulesServicesJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地服务
 */
public class LocalServicesSearchActivity extends BaseActivity {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.recycler_left)
    RecyclerView recycler_left;
    @BindView(R.id.viewpage2)
    ViewPager2 viewpage2;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private LocalServiceLeftAdapter localServiceLeftAdapter;
    /**
     * Filled in onSuccess; the check flags here decide which name the publish button passes on.
     */
    private List<ModulesServicesJson.DataBean.ListBean> mLeftData = new ArrayList<>();
    private ViewPager2Adapter viewPager2Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_services_search);
    }

    @Override
    protected void onInit() {
        // initList must run first, since the request's success callback notifies both adapters it
        // creates.
        initTitleView();
        initList();
        getModulesChildren();
    }

    private void initList() {
        // Passes false as the last argument where LocalServicesActivity passes true; the rest of
        // the setup is the same.
        viewPager2Adapter = new ViewPager2Adapter(getActivity(), mLeftData, viewpage2, false);
        viewpage2.setAdapter(viewPager2Adapter);
        //禁止滑动
        viewpage2.setUserInputEnabled(false);


        localServiceLeftAdapter = new LocalServiceLeftAdapter(R.layout.item_local_service_left, mLeftData);
        recycler_left.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_left.setAdapter(localServiceLeftAdapter);

        localServiceLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecks all entries, then checks the tapped one. For example, tapping position
                // 1 in [A, B, C] leaves only B checked, which is the name the publish button then
                // sends.
                for (int i = 0; i < mLeftData.size(); i++) {
                    mLeftData.get(i).setCheck(false);
                }
                mLeftData.get(position).setCheck(true);
                // A full refresh is used because both the old and the new checked rows change.
                localServiceLeftAdapter.notifyDataSetChanged();

                //左右切换
                viewpage2.setCurrentItem(position, false);
            }
        });
    }

    private void initTitleView() {
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取模块相关服务
     */
    private void getModulesChildren() {
        // The dialog shown here is dismissed in onFinish.
        showDialog();
        Map<String, String> params = new HashMap<>();

        params.put("modulesCode", "service_");

        OkUtil.postRequestResult(ApiConstant.MODULES_GETMODULESCHILDREN, this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {

            @Override
            public void onError(String errorMsg, String errorCode) {
            }

            @Override
            public void onSuccess(String json) {
                LogUtil.d("OkGoUtil" + "---------method post-------------------" + "获取本地相关服务");

                ModulesServicesJson modulesServicesJson = GsonUtil.getGsonInstance().fromJson(json, ModulesServicesJson.class);
                // clear and addAll keep the list object handed to both adapters in initList.
                mLeftData.clear();
                mLeftData.addAll(modulesServicesJson.getData().getList());

                // With an empty list nothing is checked, so the publish button later passes a null
                // name.
                if (mLeftData.size() != 0) {
                    mLeftData.get(0).setCheck(true);
                }

                localServiceLeftAdapter.notifyDataSetChanged();
                viewPager2Adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    @OnClick({R.id.iv_publish, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                // Stays null when no entry is checked; otherwise the first checked entry in list
                // order gives the name.
                String name = null;
                if (mLeftData.size() != 0) {
                    for (int i = 0; i < mLeftData.size(); i++) {
                        if (mLeftData.get(i).isCheck()) {
                            name = mLeftData.get(i).getName();
                            break;
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                // Any non-null value works here. LocalServicesActivity only tests this extra for
                // null, then checks the entry named name instead of the first entry.
                bundle.putString("iv_publish", "iv_publish");
                startActivity(LocalServicesActivity.class, bundle);
                break;
            case R.id.tv_search:
                // Fixed search extras. temporaryId carries the tapped view's id, and the tapped
                // view and a transition name are passed to the inherited startActivityScaleUpAnim.
                Bundle bundles = new Bundle();
                bundles.putString("modualsId", "0");
                bundles.putString("appModulesRelationId", "0");
                bundles.putString("searchIndex", "4");
                bundles.putInt("type", 1);
                bundles.putInt("temporaryId", view.getId());
                startActivityScaleUpAnim(SearchActivity.class, bundles, view, "transition_anim_search");
                break;
        }
    }
}
