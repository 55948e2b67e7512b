/*
 * Static helpers that run the certification and publishing flows from any screen. They show prompt
 * dialogs, send requests through OkUtil, and from the response show a toast, close a dialog or
 * start the next screen. Renewal goes from showApproveRestartDialog to showApproveRestartDialog2
 * and then queryDataApprove2, and cancellation goes from showApproveCancelDialog to
 * queryDataApproveCancel. queryApproveStatus checks the certification state and then either warns
 * about breach records or hands over to getList. getList opens the publish page or the refresh
 * list, depending on whether the user already has records.
 */
package com.pridalix.wfus.activity.approve;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.activity.Lockjob.JobBreachAdminListActivity;
import com.pridalix.wfus.activity.Lockjob.JobBreachListActivity;
import com.pridalix.wfus.activity.common.PaySuccessActivity;
import com.pridalix.wfus.activity.common.RecruitRefreshActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.been.DataBaseJson;
import com.pridalix.wfus.been.Publish;
import com.pridalix.wfus.been.RestaurantRefreshListBean;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.been.databeen.PublishData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.dialog.CustomDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApproveUtil {

    /**
     * 提示认证
     */
    public static void showApproveDialog(final Activity activity) {
        // The one-argument constructor is used here, while the other prompts pass the type values
        // 1, 2 or 3 to ApproveDialog.
        final ApproveDialog dialog = new ApproveDialog(activity);
        dialog.setOnOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // OK opens ApproveActivity and leaves the calling screen open underneath it.
                Intent intent=new Intent(activity, ApproveActivity.class);
                activity.startActivity(intent);
            }
        });

        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Together these flags make the prompt modal: neither the back key nor a tap outside
        // closes it, so only its two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 提示重新认证
     */
    public static void showApproveRestartDialog(final BaseActivity activity) {
        // Type 1 is used for the renewal prompt. Its OK button leads to a second confirmation and
        // not straight to a request, so paying always takes two taps.
        final ApproveDialog dialog = new ApproveDialog(activity, 1);
        dialog.setOnOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showApproveRestartDialog2(activity);
            }
        });

        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 提示重新认证
     */
    public static void showApproveRestartDialog2(final BaseActivity activity) {
        final CustomDialog dialog = new CustomDialog(activity);
        dialog.setOkText("确认");
        dialog.setTile("确认支付600积分");
        dialog.setOnOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The request runs after the confirmation has closed, and the activity's loading
                // indicator covers the wait.
                queryDataApprove2(activity, dialog);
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
     * 提示认证到期
     */
    public static void showApproveOverdueDialog(final Activity activity) {
        // Type 2 is used for the expired prompt. OK opens ApproveRestartActivity, where payment is
        // confirmed on its own screen and not through queryDataApprove2.
        final ApproveDialog dialog = new ApproveDialog(activity, 2);
        dialog.setOnOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.startActivity(new Intent(activity, ApproveRestartActivity.class));
            }
        });

        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 提示注销认证
     */
    public static void showApproveCancelDialog(final BaseActivity activity) {
        final ApproveDialog dialog = new ApproveDialog(activity, 3);
        dialog.setOnOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other prompts, OK does not close this dialog. It stays open until
                // queryDataApproveCancel closes it after a parsed success, so a failed or unparsed
                // request leaves it on screen.
                queryDataApproveCancel(activity, dialog);
            }
        });

        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * 再次认证
     */
    private static void queryDataApprove2(final BaseActivity activity, final Dialog dialog) {
        // Returns before showing the indicator when there is no user or the id is empty, so no
        // request or message appears.
        User user = AppGlobal.getUser();
        if (null == user || StringUtil.isEmpty(user.getId())) {
            return;
        }

        HashMap<String, String> requestMap = new HashMap<>();
        activity.showDialog();
        OkUtil.postRequest(ApiConstant.APPROVE_START_RESTART_CANEL, activity, requestMap, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                activity.dismissDialog();
                // A null parse result returns after the indicator has closed; the toast is shown
                // only when parsing gives a non-null result.
                Object responseBean = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                if (null == responseBean) {
                    return;
                }

                ToastUtil.showShort(activity, "认证成功");
                dialog.dismiss();
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                activity.dismissDialog();
            }
        });
    }


    /**
     * 注销认证
     */
    private static void queryDataApproveCancel(final BaseActivity activity, final Dialog dialog) {
        User user = AppGlobal.getUser();
        if (null == user || StringUtil.isEmpty(user.getId())) {
            return;
        }

        HashMap<String, String> requestMap = new HashMap<>();
        activity.showDialog();
        OkUtil.postRequest(ApiConstant.APPROVE_START_CANEL, "注销餐馆认证", requestMap, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                if (null != activity) {
                    activity.dismissDialog();
                }
                // The indicator is closed before parsing, so it goes away even when the result
                // turns out to be null and the method returns early.
                Object responseBean = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                if (null == responseBean) {
                    return;
                }

                ToastUtil.showShort(activity, "注销成功");
                // After a parsed success, the prompt closes and PaySuccessActivity is opened with
                // from set to FROM_APPROVE, together with a title and a content text. The current
                // activity then finishes, so pressing back does not return to the certified
                // state's screen.
                dialog.dismiss();
                /*跳转注销成功界面*/
                if (null != activity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", PaySuccessActivity.FROM_APPROVE);
                    bundle.putString("title", "注销成功");
                    bundle.putString("content", "感谢您对168的支持");
                    activity.startActivity(PaySuccessActivity.class, bundle);
                    activity.finish();
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                if (null != activity) {
                    activity.dismissDialog();
                }
            }
        });
    }

    /**
     * 判断认证状态
     */
    public static void queryApproveStatus(final Activity activity) {
        // The cast means the caller must pass a BaseActivity. A user who is not logged in is sent
        // to LoginActivity, and no status request is made.
        if (!AppGlobal.isLogin()) {
            ((BaseActivity) activity).startActivity(LoginActivity.class, null);
            return;
        }

        HashMap<String, String> requestMap = new HashMap<>();
        ((BaseActivity) activity).showDialog();
        // The user id is appended to the APPROVE_STATE path instead of being sent as a parameter,
        // and the request map stays empty.
        OkUtil.getRequets(ApiConstant.APPROVE_STATE + AppGlobal.getUser().getId(), activity, requestMap, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                ((BaseActivity) activity).dismissDialog();
                Approve approve = ParseUtil.parseNet(response.body().data,
                        new TypeToken<ResponseBean<Approve>>() {
                        });
                // Parsing happens first, but if the activity is finishing or gone by the time the
                // response arrives, no dialog or screen is started.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Only status "2" with non-null authentication info shows the breach warning.
                // Every other case, including a null parse result, continues to getList. For
                // example, status "1" goes to getList, while status "2" with info present shows
                // the dialog whose OK opens JobBreachAdminListActivity.
                if (approve == null || approve.getAuthenticationInfo() == null || !"2".equals(approve.getAuthenticationStatus())){
                    ApproveUtil.getList(activity);
                } else {
                    final CustomDialog customDialog = new CustomDialog(activity, 0);
                    customDialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            ((BaseActivity) activity).startActivity(JobBreachAdminListActivity.class, null);
                        }
                    });

                    customDialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });

                    customDialog.setOkText("去处理");
                    customDialog.setCancelText("关闭");
                    customDialog.setTile("操作被限制，你在招聘过程中存在违约行为，请先处理违约记录");
                    customDialog.show();
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                ((BaseActivity) activity).dismissDialog();
            }
        });
    }

    public static void getList(final Activity activity) {

        // Requests page 1 with 20 entries of the user's recruit_cyzp publications, with flag 1 and
        // ifExpire false. The parameters are sent as a request body because of POST_TYPE_BODY.
        Map<String, String> map= new HashMap<String, String>();
        map.put("current","1");
        map.put("size","20");
        map.put("flag","1");
        map.put("modulesCode","recruit_cyzp");
        map.put("ifExpire","false");
        // getUser() is used without a login check. Inside this class it is reached only from
        // queryApproveStatus, after that method has checked the login state.
        map.put("userId", AppGlobal.getUser().getId());

        OkUtil.postRequestResult(ApiConstant.MY_PUBLISH, activity,map,null, ApiConstant.POST_TYPE_BODY,new JsonResultCallback() {
            @Override
            public void onSuccess(String json) {
                RestaurantRefreshListBean resultbean= GsonUtil.getGsonInstance().fromJson(json, RestaurantRefreshListBean.class);
                // A null or empty record list means nothing has been published yet, so the publish
                // page opens for recruit_cyzp. Otherwise, for example with 3 records,
                // RecruitRefreshActivity opens with type recruit_cyzp.
                if(resultbean.getData().getRecords()==null||resultbean.getData().getRecords().size()==0){
                    WfUtil.toPagePublish(activity,"recruit_cyzp");
                }else {

                    //已有发布，进入刷新列表
                    Intent intent=new Intent();
                    intent.setClass(activity, RecruitRefreshActivity.class);
                    intent.putExtra("type","recruit_cyzp");
                    activity.startActivity(intent);
                }
            }

            // Errors produce no message here, and no indicator is opened in getList, so there is
            // nothing to close in onFinish either.
            @Override
            public void onError(String code, String message) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public static void getWorkStatus(final Activity activity) {
            // The cast means the caller must pass a BaseActivity. A user who is not logged in goes
            // to LoginActivity and no request is sent.
            if (!AppGlobal.isLogin()) {
                ((BaseActivity) activity).startActivity(LoginActivity.class, null);
                return;
            }
            Map<String, String> map= new HashMap<String, String>();
            map.put("userId", AppGlobal.getUser().getId());
            // Asks WORKBINDING_HONESTYSTATUS whether the user has a breach. This method shows no
            // indicator, but onFinish still calls dismissDialog on the activity.
            OkUtil.postRequestResult(ApiConstant.WORKBINDING_HONESTYSTATUS, activity,map,null, ApiConstant.POST_TYPE_BODY,new JsonResultCallback() {
                @Override
                public void onSuccess(String json) {
                    LogUtil.d("OkGoUtil---------method post-------------------获取是否违约");
                    DataBaseJson request = GsonUtil.getGsonInstance().fromJson(json, DataBaseJson.class);
                    // data is compared with the string "true". "true" shows the breach dialog,
                    // whose OK opens JobBreachListActivity, while "false", any other value or null
                    // opens the candidate_cyqz publish page.
                    if (null != request.getData() && request.getData().equals("true")) {
                        final CustomDialog customDialog = new CustomDialog(activity, 0);
                        customDialog.setOnOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                                ((BaseActivity) activity).startActivity(JobBreachListActivity.class, null);
                            }
                        });

                        customDialog.setOnCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });

                        customDialog.setOkText("去处理");
                        customDialog.setCancelText("关闭");
                        customDialog.setTile("您在招聘求职中违约，请先处理违约信息");
                        customDialog.show();
                    } else{

                        WfUtil.toPagePublish(activity,"candidate_cyqz");
                    }
                }

                // onFinish runs after both success and error, so the indicator close is not
                // repeated in onError.
                @Override
                public void onFinish() {
                    ((BaseActivity) activity).dismissDialog();
                }

                @Override
                public void onError(String code, String message) {

                }
            });

    }

    /**
     * Works like getList but for any modulesCode and without the flag parameter. The map is
     * serialized to JSON with Gson and passed as the body string, with null for the parameter map.
     */
    public static void queryRecruitData(final Activity activity, final String modulesCode) {
        Map<String,String> map= new HashMap<>();
        map.put("current","1");
        map.put("size","20");
        map.put("modulesCode",modulesCode);
        map.put("ifExpire","false");
        map.put("userId", AppGlobal.getUser().getId());
        Gson gson=new Gson();
        String dataJson=gson.toJson(map);

        OkUtil.postRequest(ApiConstant.MY_PUBLISH, activity,null,dataJson,new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // Data that does not parse gives null, and the list then becomes null, which is
                // handled the same way as an empty list.
                PublishData data = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<PublishData>>() {
                });
                List<Publish> list = null == data ? null : data.getRecords();
                // With no records, the publish page for modulesCode opens. With at least one
                // record, RecruitRefreshActivity opens with type set to modulesCode.
                if (null == list || (null != list && list.size() == 0)) {
                    WfUtil.toPagePublish(activity, modulesCode);
                } else {
                    //已有发布，进入刷新列表
                    Intent intent = new Intent();
                    intent.setClass(activity, RecruitRefreshActivity.class);
                    intent.putExtra("type", modulesCode);
                    activity.startActivity(intent);
                }
            }

            // onError and onFinish only hand over to JsonCallback. This method opened no
            // indicator, so there is none to close.
            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
