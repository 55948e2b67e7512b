/*
 * Shows the signed-in user's list of free transfer posts together with a hint of how many free
 * posts remain, loading both through two separate GET requests started in onInit. Tapping a row
 * opens its detail page through WfUtil, and tapping a child view in a row asks for confirmation
 * and then posts a delete request. mData is the one list the adapter draws, and a successful
 * delete reloads both the count and the list. Each request shows the loading dialog and dismisses
 * it when the request ends.
 */
package com.pridalix.wfus.activity.home;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.FreeTransferAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.DataBaseJson;
import com.pridalix.wfus.been.FreeTransferData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转让信息列表
 */
public class FreeTransferListActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private FreeTransferAdapter freeTransferAdapter;
    /**
     * Shared with freeTransferAdapter from construction on, so the code changes it in place
     * instead of replacing it.
     */
    private List<CommonList01> mData = new ArrayList<>();
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_top_hint)
    TextView tv_top_hint;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_free_transfer_list);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initRecyclerview();

        //转让免费次数获取
        getBrokerPublishCount();
        //转让列表获取
        getBrokerPublishList();

    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setNestedScrollingEnabled(false);
        freeTransferAdapter = new FreeTransferAdapter(R.layout.item_free_transfer, mData);
        recycler.setAdapter(freeTransferAdapter);

        freeTransferAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail page is chosen by the row's module id and opened for the row's record
                // id.
                WfUtil.toPageDetail(getActivity(), mData.get(position).getModualsId(), mData.get(position).getId());

            }
        });

        // Every child click the adapter reports opens the delete confirmation; which child views
        // report clicks is set inside FreeTransferAdapter.
        freeTransferAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                setDelPublish(position);
            }
        });


    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("信息管理", R.color.black_txt);

        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FreeTransferListActivity.this.finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    /**
     * 获取转让列表
     */
    private void getBrokerPublishList() {
        showDialog();
        HashMap<String, String> map = new HashMap<>();

        // The user id is appended to the endpoint path, so AppGlobal.getUser() must return a user
        // when this runs.
        OkUtil.getRequestResult(ApiConstant.PUBLISH_GETFREELISTT + AppGlobal.getUser().getId(), getActivity(), map, new JsonResultCallback() {
            @Override
            public void onSuccess(String s) {

                FreeTransferData data = GsonUtil.getGsonInstance().fromJson(s, FreeTransferData.class);

                // A null payload, a null list or an empty list all show the empty layout; in that
                // branch mData keeps its old rows, but the list is hidden.
                if (data.getData() == null || data.getData().getFreeList() == null || data.getData().getFreeList().size() <= 0) {
                    recycler.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    // Clearing and refilling keeps the same list object the adapter was built on,
                    // and notifyDataSetChanged redraws every row.
                    mData.clear();
                    mData.addAll(data.getData().getFreeList());
                    freeTransferAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onError(String s, String s1) {

            }

            @Override
            public void onFinish() {
                // Dismisses the loading dialog opened at the start of this request; onError adds
                // no handling of its own.
                dismissDialog();
            }
        });
    }

    /**
     * 获取转让免费次数
     */
    private void getBrokerPublishCount() {
        showDialog();
        HashMap<String, String> map = new HashMap<>();

        OkUtil.getRequestResult(ApiConstant.PUBLISH_GETBROKERPUBLISHCOUNT, getActivity(), map, new JsonResultCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d("OkGoUtil---------method post-------------------转让免费次数获取");
                DataBaseJson dataOnlyCode_ = GsonUtil.getGsonInstance().fromJson(s, DataBaseJson.class);

                // getData holds a count as a string; the text shows 10 minus it as posted and the
                // value itself as remaining, so "3" gives 7 and 3. A non-numeric value makes
                // Integer.parseInt throw NumberFormatException.
                tv_top_hint.setText(Html.fromHtml("经纪人特权：共发布" + (10 - Integer.parseInt(dataOnlyCode_.getData())) + "条免费信息，还可以免费发 布" + dataOnlyCode_.getData() + "条。删除信息可重置免费条数。"));
            }

            @Override
            public void onError(String s, String s1) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    //弹出确认弹框
    protected void setDelPublish(int index) {
        // Declared final so the button listeners can dismiss the dialog they belong to.
        final CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setOkText("删除");
        dialog.setTile("请确认是否删除");
        dialog.setOnOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog closes before the delete starts, and index is the row position
                // captured when the row was tapped.
                queryDataDel(index);
            }
        });
        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 执行删除
     */
    protected void queryDataDel(int position) {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        // position must still index mData when this runs, because the item's id and module id are
        // read before the request is sent.
        map.put("belongId", mData.get(position).getId());
        map.put("modulesCode", mData.get(position).getModualsId());
        map.put("deleteTheReason", "");

        // The map is sent as a JSON request body, not as query parameters.
        String paramsJson = new Gson().toJson(map);

        OkUtil.postRequest(ApiConstant.DETAIL_DELETE, getActivity(), null, paramsJson, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                // parseNet2 turns the response data into an object, and only a non-null result
                // counts as a successful delete that triggers the reloads.
                Object obj = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });

                if (obj != null) {

                    ToastUtil.showShort(getActivity(), "删除成功");
                    // Both requests are reissued so the remaining-count hint and the list reflect
                    // the deletion.
                    getBrokerPublishCount();
                    getBrokerPublishList();
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                // The loading dialog is closed on failure as well as on success.
                dismissDialog();
            }
        });

    }
}
