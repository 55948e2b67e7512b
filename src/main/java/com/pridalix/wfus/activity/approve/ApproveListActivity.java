/*
 * Shows a hub screen with two images, one for restaurant approval and one for broker approval. A
 * tap fetches that approval's status from the server behind a progress dialog, parses the JSON
 * data string, and then opens the screen or web page that matches the status. Both requests return
 * early without any message when no user is logged in or the user id is empty. Each callback
 * checks isFinishing so that it does nothing once the activity is closing.
 */
package com.pridalix.wfus.activity.approve;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.broker.BrokerAlreadyActivity;
import com.pridalix.wfus.activity.broker.BrokerPassActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.been.Broker;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.HashMap;

public class ApproveListActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_restaurant)
    ImageView ivRestaurant;
    @BindView(R.id.iv_broker)
    ImageView ivBroker;

    @Override
    protected void initContentView() {
        // BaseActivity is expected to call this before onInit, so the bound views exist when
        // initTitleView runs.
        setContentView(R.layout.activity_approve_list);
    }

    @Override
    protected void onInit() {
        initTitleView();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("认证中心", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }


    /**
     * Both image ids go to this one method, and the switch picks a request by the clicked view's
     * id.
     */
    @OnClick({R.id.iv_restaurant, R.id.iv_broker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_broker:
                queryDataBroker();
                break;
            case R.id.iv_restaurant:
                queryDataApprove();
                break;
            default:
                break;
        }
    }


    private void queryDataBroker() {
        User user = AppGlobal.getUser();

        // Returns before showDialog, so a missing user leaves no progress dialog open.
        if(user == null || StringUtil.isEmpty(user.getId())){
            return ;
        }

        HashMap<String, String> params = new HashMap<>();
        // Both onSuccess and onError dismiss this dialog, so each request closes it whichever way
        // it ends.
        showDialog();
        // The params map is empty, and unlike the restaurant query this URL does not include the
        // user id.
        OkUtil.getRequets(ApiConstant.BROKER_STATE, this, params, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                // The payload arrives as a string in data and is parsed again as a ResponseBean of
                // Broker. The parsed result may be null, and refreshBrokerData allows for that.
                Broker brokerObj = ParseUtil.parseNet(response.body().data,new TypeToken<ResponseBean<Broker>>(){});
                refreshBrokerData(brokerObj);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    private void refreshBrokerData(Broker broker) {
        // A response can come back after the user has left, so starting a new screen then is
        // skipped.
        if (isFinishing()){
            return;
        }

        if (broker != null){
            // Map the server's authentication status to the screen state
            int appStatus = -1;
            // A null status is treated as "". For example "1"→0, "2"→3, "3"→1, "4"→4, "5"→2, and
            // anything else stays -1.
            String appStatusTemp = broker.getAuthenticationStatus() == null ? "" : broker.getAuthenticationStatus();
            if (appStatusTemp.equals("1")){
                appStatus = 0;
            }else if (appStatusTemp.equals("2")){
                appStatus = 3;
            }else if (appStatusTemp.equals("3")){
                appStatus = 1;
            }else if (appStatusTemp.equals("4")){
                appStatus = 4;
            }else if (appStatusTemp.equals("5")){
                appStatus = 2;
            }
            showWBrokerActivity(broker, appStatus);
        }

    }


    /**
     * States 0 and 1 open BrokerAlreadyActivity with the broker passed under the key "broker", and
     * state 2 opens BrokerPassActivity. States 3, 4, -1 and any other value open the broker
     * certification web page.
     */
    private void showWBrokerActivity(Broker broker, int state) {
        switch (state) {
            case 1:
            case 0:
                Bundle mBuilder = new Bundle();
                mBuilder.putSerializable("broker", broker);
                startActivity(BrokerAlreadyActivity.class, mBuilder);
                break;
            case 2:
                startActivity(BrokerPassActivity.class);
                break;
            case 3:
            case 4:
            default:
                WfUtil.toMyWeb(activity, ApiConstant.WEB_MANAGERCERTIFICATION, false, "经纪人认证");
                break;
        }
    }



    private void queryDataApprove() {
        User user = AppGlobal.getUser();

        if(user == null || StringUtil.isEmpty(user.getId())){
            return ;
        }

        HashMap<String, String> params = new HashMap<>();
        showDialog();
        // The user id is added straight to the status URL, which is why the null and empty check
        // above is needed.
        OkUtil.getRequets(ApiConstant.APPROVE_STATE + user.getId(), this, params, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                Approve approveObj = ParseUtil.parseNet(response.body().data,new TypeToken<ResponseBean<Approve>>(){});
                refreshApproveData(approveObj);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    private void refreshApproveData(Approve approve) {
        if (isFinishing()){
            return;
        }

        if (approve != null){
            // Choosing the next screen from the restaurant status is left to WfUtil, unlike the
            // broker flow, which maps the status in this class.
            WfUtil.approveAuthenticationStatus(getActivity(), approve);
        }

    }

}
