/*
 * Contact-option panel with a WeChat checkbox, a phone checkbox and a PhoneEditView that is
 * visible only while the phone box is checked. The checkbox listeners copy each state into
 * flagWeChat and flagPhone, then show a toast when both boxes end up unchecked. setPhonesControl
 * loads initial data into the checkboxes and the phone editor. The phone getters and validation
 * delegate to that editor.
 */
package com.pridalix.wfus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.pridalix.wfus.R;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.custom.PhoneEditView;

public class ContactView extends LinearLayout {

    private boolean flagWeChat;
    private boolean flagPhone;
    private String phoneData;
    /**
     * Kept so that showInfo can show its toast.
     */
    private Context ctx;
    CheckBox cbWechat;
    CheckBox cbPhone;
    PhoneEditView phoneContact;

    public ContactView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }


    public ContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    /**
     * Every other method reads the child views found here, so init must run first; both
     * constructors call it.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.ctx = context;
        //通过layoutInflater的inflater()方法，创建需要引用的布局文件
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View viewContent = layoutInflater.inflate(R.layout.view_contact, this, true);

        cbWechat = viewContent.findViewById(R.id.cbWechat);
        cbPhone = viewContent.findViewById(R.id.cbPhone);
        phoneContact = viewContent.findViewById(R.id.phoneContact);

        cbWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                flagWeChat = isChecked;
                showInfo();
            }
        });
        cbPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                flagPhone = isChecked;
                phoneContact.setVisibility(isChecked ? VISIBLE : GONE);
                showInfo();
            }
        });

    }

    /**
     * 电话和微聊都未开启时提示
     */
    private void showInfo() {
        // Reads the checkboxes rather than the flags, so the check reflects what is on screen.
        if (cbWechat.isChecked() || cbPhone.isChecked()) {
            return;
        }
        ToastUtil.showShort(ctx, "\u8054\u7cfb\u7535\u8bdd\u548c\u5fae\u804a\u81f3\u5c11\u5f00\u542f\u4e00\u9879");
    }

    /**
     * Sets the flags first and then the checkboxes; the phone editor's visibility follows
     * isOpenPhone, and the editor receives the raw data string.
     */
    public void setPhonesControl(String data,boolean isOpenPhone,boolean isWechat) {
        this.phoneData = data;
        this.flagPhone = isOpenPhone;
        this.flagWeChat = isWechat;
        // setChecked calls the listeners above only when the state actually changes, so this can
        // show the toast if both boxes pass through unchecked.
        cbPhone.setChecked(isOpenPhone);
        cbWechat.setChecked(isWechat);
        phoneContact.setVisibility(isOpenPhone ? VISIBLE : GONE);
        phoneContact.setPhonesControl(data);
    }
    public void fillPhoneValue(int tag, String value) {
        phoneContact.fillPhoneValue(tag, value);
    }

    public void setPhoneChangeListener(PhoneEditView.OnPhoneFocusListener phoneChangeListener) {
        phoneContact.setOnPhoneFocusListener(phoneChangeListener);
    }

    /**
     * 获取输出的电话数据
     */
    public String getPhonesData() {
        return phoneContact.getPhones();
    }

    public boolean isFlagWeChat() {
        return flagWeChat;
    }

    /**
     * Changes only the flag, not the checkbox, so the two can differ until the box's state next
     * changes.
     */
    public void setFlagWeChat(boolean flagWeChat) {
        this.flagWeChat = flagWeChat;
    }

    public boolean isFlagPhone() {
        return flagPhone;
    }

    public void setFlagPhone(boolean flagPhone) {
        this.flagPhone = flagPhone;
    }

    /**
     * 判断输入的电话号码是否存在错误
     */
    public boolean isPhoneCorrect() {
        return phoneContact.isPhoneCorrect();
    }
}
