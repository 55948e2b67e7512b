/*
 * Binds a list of editable phone numbers, one AutoCompleteTextView per row, and writes each
 * non-empty edit straight back into the adapter's data list. Every row offers the shared
 * commonlyUsedPhone list as suggestions, and the first row hides its option view. The owner can
 * replace the list with setDataList, and can stop the dropdown opening on focus with setFlagFcous.
 */
package com.pridalix.wfus.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;

import java.util.ArrayList;
import java.util.List;

public class ContactPhoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    List<String> commonlyUsedPhone = new ArrayList<>();
    //获取焦点时是否显示提示框
    private boolean flagFcous = true;

    public ContactPhoneAdapter(int layoutResId, @Nullable List<String> data, List<String> commonlyUsedPhone) {
        super(layoutResId, data);
        this.commonlyUsedPhone = commonlyUsedPhone;
    }

    public boolean isFlagFcous() {
        return flagFcous;
    }

    public void setFlagFcous(boolean flagFcous) {
        this.flagFcous = flagFcous;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {

        LinearLayout view = helper.getView(R.id.linearOption);
        // Position 0 hides linearOption, so the first number has no option control. Every other
        // row sets it visible again because a recycled view may have been row 0 before.
        if (helper.getLayoutPosition() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        // Taps on linearOption go to the owner's item-child click listener, not to this adapter.
        helper.addOnClickListener(R.id.linearOption);

        final AutoCompleteTextView et_phone = helper.getView(R.id.et_phone);
        // The watcher from an earlier bind is kept in the field's tag. Views are recycled, so
        // without this removal each bind would stack another watcher on the same field. Removing
        // it before setText also keeps the text set in code from triggering a write-back.
        Object oldWatcher = et_phone.getTag(R.id.et_phone);
        if (oldWatcher instanceof TextWatcher) {
            et_phone.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        et_phone.setText(item);
        et_phone.setSelection(item.length());


        ArrayAdapter<String> adapter_input = new ArrayAdapter<String>(et_phone.getContext(), R.layout.support_simple_spinner_dropdown_item, commonlyUsedPhone);

        et_phone.setAdapter(adapter_input);
        // The framework raises thresholds below 1 to 1, so filtering starts after one typed
        // character. The focus listener below opens the dropdown without any typing.
        et_phone.setThreshold(0);
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus&&flagFcous){
                    et_phone.showDropDown();

                }
            }
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is not written back, so clearing a field leaves the previous number
                // in the data list. The position is read from the holder at edit time.
                if (s.toString().length() > 0) {
                    mData.set(helper.getLayoutPosition(), s.toString());
                }
            }
        };
        et_phone.addTextChangedListener(watcher);
        et_phone.setTag(R.id.et_phone, watcher);

    }


    /**
     * Replaces the backing list reference rather than copying it, and redraws every row.
     */
    public void setDataList(List<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }


}
