/*
 * Lets the user pick how others may reach them for a publication: in-app chat, phone numbers, or
 * both, each behind a switch. onInit reads the starting phone list and both switch states from the
 * launching Intent (the switches default to on), and setUi paints them. Switch listeners then keep
 * the hint text and the phone editor's visibility in step. save checks the choices, posts a
 * PublishContactEvent on the default EventBus, stores the same three values in Hawk and finishes.
 * The title's back icon and the Back key both go through a dialog that offers saving or leaving
 * without saving.
 */
package com.pridalix.wfus.activity.publish;

import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.event.PublishContactEvent;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.custom.ItemSwitchSetView;
import com.pridalix.wfus.view.custom.PhoneEditView;
import com.pridalix.wfus.view.dialog.CustomDialog;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class PublishContactActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_phones)
    PhoneEditView tvPhones;
    @BindView(R.id.chat_view)
    ItemSwitchSetView chatView;
    @BindView(R.id.phone_view)
    ItemSwitchSetView phoneView;
    private String phones;
    /**
     * Sent as the second argument of every PublishContactEvent this screen posts.
     */
    public static final String type = "publish";
    private boolean isNew;
    private boolean isPhone;
    private boolean isSmallTalk;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish_contact);
    }

    @Override
    protected void onInit() {
        initTitleView();
        // A missing "phones" extra leaves this null, and it is handed to setPhonesControl as it
        // is.
        phones = getIntent().getStringExtra("phones");
        isPhone = getIntent().getBooleanExtra("isPhone", true);
        isSmallTalk = getIntent().getBooleanExtra("isSmallTalk", true);

        // The UI is filled before the listeners below are attached, so the switch states set in
        // setUi are in place before either listener exists.
        setUi();
        chatView.setOnSwitchChangeListener(new ItemSwitchSetView.OnSwitchChangeListener() {
            @Override
            public void onCheckedChanged(Boolean isChecked) {
                if (isChecked) {
                    chatView.setTvhintText("[已开启] 用户可以在APP跟你聊天");
                } else {
                    chatView.setTvhintText("[已关闭] 用户不能在APP跟你聊天");
                }
            }
        });

        // On hides the hint and shows the phone editor; off hides the editor and shows the
        // "closed" hint instead.
        phoneView.setOnSwitchChangeListener(new ItemSwitchSetView.OnSwitchChangeListener() {
            @Override
            public void onCheckedChanged(Boolean isChecked) {
                if (isChecked) {
                    phoneView.setTvhintVisable(false);
                    tvPhones.setVisibility(View.VISIBLE);
                } else {
                    tvPhones.setVisibility(View.GONE);
                    phoneView.setTvhintVisable(true);
                    phoneView.setTvhintText("[已关闭] 用户不能通过手机号联系你");
                }
            }
        });
    }

    private void setUi() {
        tvPhones.setPhonesControl(phones);
        chatView.setTvhintText(isSmallTalk ? "[已开启] 用户可以在APP跟你聊天" : "[已关闭] 用户不能在APP跟你聊天");
        // The phone hint is set whatever the switch state, but setUi only makes it visible in the
        // switch-off branch below.
        phoneView.setTvhintText("[已关闭] 用户不能通过手机号联系你");

        phoneView.setSwitchStatus(isPhone);
        chatView.setSwitchStatus(isSmallTalk);

        if (isPhone) {
            //开启状态
            phoneView.setTvhintVisable(false);
            tvPhones.setVisibility(View.VISIBLE);
        } else {
            //关闭状态
            phoneView.setTvhintVisable(true);
            phoneView.setTvhintText("[已关闭] 用户不能通过手机号联系你");
            tvPhones.setVisibility(View.GONE);
        }

    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("联系方式", R.color.black_txt);
        rlTitle.setTvRight("保存", R.color.black_txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);


    }


    /**
     * The checks run in order and the first failure shows a toast and returns, so nothing is
     * posted or stored. For example, with the phone switch on, a correct number and a blank phone
     * list, the first two checks pass and the third one fires.
     */
    private void save() {
        if (!phoneView.getSwitchStatus() && !chatView.getSwitchStatus()) {
            ToastUtil.showLong(getActivity(), "至少需要开启一个联系方式");
            return;
        }

        if (phoneView.getSwitchStatus() && !tvPhones.isPhoneCorrect()) {
            ToastUtil.showLong(getActivity(), "请填写正确手机号码");
            return;
        }

        // Reaching this line already means the phone switch is on and isPhoneCorrect passed, so it
        // only catches a phone list that is blank.
        if (phoneView.getSwitchStatus() && tvPhones.isPhoneCorrect() && StringUtils.isBlank(tvPhones.getPhones())) {
            ToastUtil.showLong(getActivity(), "至少需要填写1个手机号码");
            return;
        }


        // The phone list is posted and stored even when the phone switch is off. Hawk stores it
        // under the same keys that the launching Intent extras use.
        EventBus.getDefault().post(new PublishContactEvent("200", type, tvPhones.getPhones(), phoneView.getSwitchStatus(), chatView.getSwitchStatus()));
        Hawk.put("isPhone",         phoneView.getSwitchStatus());
        Hawk.put("isSmallTalk",     chatView.getSwitchStatus());
        Hawk.put("phones",          tvPhones.getPhones());
        finish();
    }


    /**
     * 返回
     */
    private void back() {
        // "Save" dismisses the dialog and calls save; if a check fails, only a toast shows and the
        // activity stays open. "Return directly" finishes without posting or storing anything.
        final CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setOkText("保存");
        dialog.setCancelText("直接返回");
        dialog.setTile("是否保存修改内容？");
        dialog.setOnOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                save();
            }
        });
        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the save prompt instead of finishing directly. Other keys are passed
        // on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
