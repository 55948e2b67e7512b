/*
 * Shows a two-pane picker of local-service categories: a list on the left and a ViewPager2 on the
 * right that cannot be swiped, both built on the same mLeftData list. onInit reads the "name" and
 * "iv_publish" extras, sets up the title bar and both adapters, then posts a request for the
 * categories. The success callback refills mLeftData, checks one entry and refreshes both
 * adapters. Tapping a left entry moves the check to it and jumps the pager to the page at the same
 * position.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.wfus.R;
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

import org.apache.commons.lang3.StringUtils;

/**
 * 本地服务
 */
public class LocalServicesActivity extends BaseActivity {

    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.recycler_left)
    RecyclerView recycler_left;
    @BindView(R.id.viewpage2)
    ViewPager2 viewpage2;
    private LocalServiceLeftAdapter localServiceLeftAdapter;
    /**
     * Refilled in place by onSuccess; each entry's check flag is set here to mark the chosen
     * category.
     */
    private List<ModulesServicesJson.DataBean.ListBean> mLeftData = new ArrayList<>();
    private ViewPager2Adapter viewPager2Adapter;
    /**
     * Intent extras: name is the category to preselect, and iv_publish matters only as null or
     * non-null, choosing between that name lookup and checking the first entry.
     */
    private String name, iv_publish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_services);
    }

    @Override
    protected void onInit() {
        name = getIntent().getStringExtra("name");
        iv_publish = getIntent().getStringExtra("iv_publish");

        // initList must run before the request, since the success callback notifies both adapters
        // it creates.
        initTitleView();
        initList();
        getModulesChildren();
    }

    private void initList() {
        viewPager2Adapter = new ViewPager2Adapter(getActivity(), mLeftData, viewpage2, true);
        viewpage2.setAdapter(viewPager2Adapter);
        //禁止滑动
        viewpage2.setUserInputEnabled(false);


        localServiceLeftAdapter = new LocalServiceLeftAdapter(R.layout.item_local_service_left, mLeftData);
        recycler_left.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_left.setAdapter(localServiceLeftAdapter);

        localServiceLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one leaves a single checked entry.
                // For example, tapping position 2 in [A, B, C] leaves only C checked, and the
                // pager then jumps to page 2 without animation.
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
        tv_title_content.setText("选择发布分类");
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

                // clear and addAll keep the same list object that initList passed to both
                // adapters, instead of replacing it.
                ModulesServicesJson modulesServicesJson = GsonUtil.getGsonInstance().fromJson(json, ModulesServicesJson.class);
                mLeftData.clear();
                mLeftData.addAll(modulesServicesJson.getData().getList());

                if (mLeftData.size() != 0) {
                    // LocalServicesSearchActivity sets iv_publish from its publish button. In that
                    // case the first entry whose name equals name is checked; for example, "B" in
                    // [A, B, C] checks B. StringUtils.equals is null-safe, so a null name matches
                    // only an entry with a null name, and with no match nothing is checked.
                    if (iv_publish != null) {
                        for (int i = 0; i < mLeftData.size(); i++) {
                            if (StringUtils.equals(mLeftData.get(i).getName(), name)) {
                                mLeftData.get(i).setCheck(true);
                                break;
                            }
                        }
                    } else {
                        // Without the extra, the first category is checked.
                        mLeftData.get(0).setCheck(true);
                    }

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
}
