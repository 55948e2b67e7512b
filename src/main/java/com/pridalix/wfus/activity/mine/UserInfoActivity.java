/*
 * Shows the signed-in user's profile as a column of menu rows and lets the user change it. The
 * rows are filled from the cached user held by AppGlobal. Gender and birthday are edited in place
 * through an action sheet and a date picker, and the avatar through a media picker followed by an
 * upload. Nickname, email and address are handed to UserInfoAlterActivity with a type code. Each
 * in-place edit updates its row first; queryData then posts the one changed field, writes it into
 * the cached user on success and restores the rows from the cache on error. EventBus links the
 * screens: a UserInfoEvent "refresh" from the editing screen re-reads the cache here, and each
 * successful save posts MyFragmentEvent "refresh" for other subscribers.
 */
package com.pridalix.wfus.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telberia.library.widget.dialog.AcActionSheetDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.event.UserInfoEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.QiniuUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.Glide4Engine;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.cml_head)
    CustomMenuLayout cmlHead;
    @BindView(R.id.cml_nick)
    CustomMenuLayout cmlNick;
    @BindView(R.id.cml_sex)
    CustomMenuLayout cmlSex;
    @BindView(R.id.cml_birthday)
    CustomMenuLayout cmlBirthday;
    @BindView(R.id.cml_email)
    CustomMenuLayout cmlEmail;
    @BindView(R.id.cml_address)
    CustomMenuLayout cmlAddress;

    //多图选择和拍照
    private SmartMediaPicker.Builder builder;
    /**
     * Limits the media picker to one image, since only the first returned path becomes the avatar.
     */
    protected static int maxImg = 1;//最多1张图
    /**
     * Holds the picked avatar image, assigned in onActivityResult just before it is uploaded.
     */
    File headFile;//头像文件----用作修改头像
    /**
     * Birthday picker, built on first use in showBirthday and reused after that.
     */
    TimePickerView pvTime;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_user_info);
        // Closes the screen when no one is signed in, because filling the rows and saving both
        // read the signed-in user.
        if (!AppGlobal.isLogin())
            finish();
    }

    @Override
    protected void onInit() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitleView();
        initUserInfo();

    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle(getString(R.string.my_user_info), R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    /**
     * Copies the cached user into the rows. It also runs after a failed save, to undo edits
     * already shown, and on a refresh event, to show changes saved elsewhere. Gender is stored as
     * a string code: "0" shows 女 (female), "1" shows 男 (male), and anything else, null included,
     * leaves the value blank.
     */
    private void initUserInfo() {
        // Skipped once the activity is finishing, for example when a refresh or a failed save
        // arrives after finish() was called.
        if (isFinishing())
            return;
        User user = AppGlobal.getUser();
        if (user == null) {
            finish();
            return;
        }
        cmlHead.init(0, "头像", "", user.getHead(), "");
        cmlNick.init(0, "昵称", "", user.getNickname());
        if ("0".equals(user.getGender())) {
            cmlSex.init(0, "性别", "", "女");
        } else if ("1".equals(user.getGender())) {
            cmlSex.init(0, "性别", "", "男");
        } else {
            cmlSex.init(0, "性别", "", "");
        }
        cmlBirthday.init(0, "生日", "", user.getBirthday());
        cmlEmail.init(0, "邮箱", "", user.getEmail());
        cmlAddress.init(0, "地址", "", user.getAddress());
        // The row text and the avatar image are set separately; the image goes into the row's
        // right-hand image view.
        GlideUtil.showCirImage(user.getHead(), cmlHead.getIvImgRight());
    }

    /**
     * Gender, birthday and avatar are edited on this screen. Nickname, email and address open
     * UserInfoAlterActivity with a title and a type code (0 nickname, 1 email, 2 address), and
     * that screen uses the code to choose the field it sends.
     */
    @OnClick({R.id.cml_head, R.id.cml_nick, R.id.cml_sex, R.id.cml_birthday, R.id.cml_email, R.id.cml_address})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.cml_head:
                headImage();
                break;
            case R.id.cml_nick:
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.my_set_nickname));
                bundle.putInt("type", 0);
                startActivity(UserInfoAlterActivity.class, bundle);
                break;
            case R.id.cml_sex:
                showSex();
                break;
            case R.id.cml_birthday:
                showBirthday();
                break;
            case R.id.cml_email:
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.my_set_email));
                bundle.putInt("type", 1);
                startActivity(UserInfoAlterActivity.class, bundle);
                break;
            case R.id.cml_address:
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.my_set_address));
                bundle.putInt("type", 2);
                startActivity(UserInfoAlterActivity.class, bundle);
                break;
        }
    }

    //修改性别
    private void showSex() {
        // With both cancel flags off, the back key and outside taps do not dismiss the sheet.
        AcActionSheetDialog mAcActionSheetDialog = new AcActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false);
        mAcActionSheetDialog.addSheetItem(getString(R.string.man), AcActionSheetDialog.SheetItemColor.Blue, new AcActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                cmlSex.setRemark(getString(R.string.man));
                // Code 1 matches the "1" for male in initUserInfo. Passing null for birthday and
                // head leaves those fields out of the request.
                queryData(1, null, null);
            }
        }).addSheetItem(getString(R.string.woman), AcActionSheetDialog.SheetItemColor.Blue, new AcActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                cmlSex.setRemark(getString(R.string.woman));
                // Code 0 is female, matching the "0" mapping in initUserInfo.
                queryData(0, null, null);
            }
        }).show();
    }

    //修改生日
    private void showBirthday() {
        if (pvTime == null) {
            //时间选择器
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so this is 1 January 1920. The range ends at the
            // date the picker was built, and the wheels start on that day.
            startDate.set(1920, 0, 1);
            Calendar endDate = Calendar.getInstance();
            pvTime = new TimePickerBuilder(UserInfoActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    ((CustomMenuLayout) v).setRemark(getTimes(date));
                    // -1 leaves gender out of the request. For example, picking 3 May 1990 sends
                    // "birthday":"1990-05-03".
                    queryData(-1, getTimes(date), null);
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "", "")
                    .isCenterLabel(true)
                    .setDividerColor(Color.DKGRAY)
                    .setTitleSize(21)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setDecorView(null)
                    .build();
        }
        // The birthday row is passed here and comes back as v in onTimeSelect, which is why that
        // cast to CustomMenuLayout holds.
        pvTime.show(cmlBirthday);
    }

    //修改头像
    private void headImage() {
        // The picker is configured once. Each sheet item below only switches the source, camera or
        // gallery, on this shared builder before building a new picker.
        if (builder == null) {
            builder = SmartMediaPicker.builder(this)
                    .withMaxImageSelectable(maxImg)
                    .withMaxVideoSelectable(0)
                    .withCountable(true)
                    .withMaxHeight(100000)
                    .withMaxWidth(100000)
                    .withMaxImageSize(20)
                    .withIsMirror(false)
                    .withImageEngine(new Glide4Engine());
        }
        AcActionSheetDialog mAcActionSheetDialog = new AcActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false);
        mAcActionSheetDialog.addSheetItem(getString(R.string.camera), AcActionSheetDialog.SheetItemColor.Blue, new AcActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                builder.withMediaPickerType(MediaPickerEnum.CAMERA).build().show();
            }
        }).addSheetItem(getString(R.string.photo), AcActionSheetDialog.SheetItemColor.Blue, new AcActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                builder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER).build().show();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens unless the picker hands back at least one path.
        List<String> photoPaths = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (photoPaths != null && photoPaths.size() > 0) {
            //获取到了图片地址，上传到七牛
            headFile = new File(photoPaths.get(0));
            // Only the first path is used, matching the one-image limit; the upload key comes from
            // QiniuUtil.getKey.
            QiniuUtil qiniuUtil = new QiniuUtil();
            qiniuUtil.uploadFile(headFile, QiniuUtil.getKey(headFile, QiniuUtil.FILE_NAME_02), new QiniuUtil.OnUploadCallBack() {

                @Override
                public void onSuccess(String key, String url) {
                    LogUtil.i("qiniu-->onSuccess-````````->" + key);
                    // The avatar URL that is shown and saved is ApiConstant.IMG followed by the
                    // upload key. The image is displayed before the save, and a failed save
                    // restores the cached one through initUserInfo.
                    GlideUtil.showCirImage(ApiConstant.IMG + key, cmlHead.getIvImgRight());
                    queryData(-1, null, ApiConstant.IMG + key);
                }

                @Override
                public void onFail(String key, String url) {
                    // The toast shows the key passed to onFail, and the avatar row keeps its old
                    // image.
                    ToastUtil.showShort(activity, key);
                }

                @Override
                public void progress(String key, double percent, String k) {
                }
            });
        }
    }

    /**
     * Saves one profile change. sex is -1 when gender is not changing, and a null or empty
     * birthday or headUrl is omitted, so the JSON body holds only the changed field plus the user
     * id, e.g. {"gender":1,"id":...}. The loading dialog opened here is dismissed in both
     * callbacks.
     */
    private void queryData(final int sex, final String birthday, final String headUrl) {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        if (sex != -1)
            params.put("gender", sex);
        if (!StringUtil.isEmpty(birthday))
            params.put("birthday", birthday);
        if (!StringUtil.isEmpty(headUrl))
            params.put("head", headUrl);
        params.put("id", AppGlobal.getUser().getId());
        String data = new Gson().toJson(params);
        OkUtil.postRequest(ApiConstant.UPDATE, "完善信息", null, data, new JsonCallback<ResponseBean<String>>() {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                User user = AppGlobal.getUser();
                // Every caller here passes exactly one field, so this chain copies just that field
                // into the cached user.
                if (sex != -1) {
                    user.setGender(sex + "");
                } else if (!StringUtil.isEmpty(birthday)) {
                    user.setBirthday(birthday);
                } else if (!StringUtil.isEmpty(headUrl)) {
                    user.setHead(headUrl);
                }
                AppGlobal.updateUser(user);
                // The rows already show the new value, so no UserInfoEvent is needed;
                // MyFragmentEvent lets other screens redraw from the updated cache.
                EventBus.getDefault().post(new MyFragmentEvent("refresh"));
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
                // The rows were changed before the request, so they are reset from the cached
                // user, which is still unchanged.
                initUserInfo();
            }
        });
    }

    /**
     * Delivered on the main thread because initUserInfo touches views. UserInfoAlterActivity posts
     * "refresh" after saving a nickname, email or address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(UserInfoEvent event) {
        if ("refresh".equals(event.getCode())) {
            initUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Formats as year-month-day with zero padding, e.g. 1990-05-03. The same string is shown in
     * the row and sent as the birthday.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
