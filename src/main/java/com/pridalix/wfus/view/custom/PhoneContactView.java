/*
 * An editable list of up to three contact phone numbers shown in a RecyclerView, with a second
 * list of commonly used numbers for the adapter. The add control appends an empty entry, a child
 * click on linearOption removes that entry, setPhonesControl loads entries from a comma-separated
 * string, and getPhones joins them back. The constructor also posts a request for commonly used
 * phones, and the parsed result is passed to initEdit. Both lists given to ContactPhoneAdapter are
 * only changed in place, never reassigned, and each change is followed by notifyDataSetChanged.
 */
package com.pridalix.wfus.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ContactPhoneAdapter;
import com.pridalix.wfus.been.HistoryPhonesBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Content: 联系电话
 */
public class PhoneContactView extends RelativeLayout {

    /**
     * This is the same instance passed to the adapter, so it is cleared, added to and removed from
     * but never replaced.
     */
    private List<String> phoneList = new ArrayList<>();

    private LinearLayout linearAdd;

    private RecyclerView recyclePhone;

    private ContactPhoneAdapter contactPhoneAdapter;
    private List<String> commonlyUsedPhone = new ArrayList<>();

    public PhoneContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_phones_contact,this,true);
        linearAdd = view.findViewById(R.id.linearAdd);
        recyclePhone = view.findViewById(R.id.recyclePhone);
        recyclePhone.setLayoutManager(new LinearLayoutManager(context));
        contactPhoneAdapter = new ContactPhoneAdapter(R.layout.item_contact_phone,phoneList,commonlyUsedPhone);
        recyclePhone.setAdapter(contactPhoneAdapter);

        linearAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加联系电话
                if(phoneList.size()<3){
                    // Entries are capped at three: with three present the click does nothing. The
                    // new entry is an empty string for the user to fill in.
                    phoneList.add("");
                    contactPhoneAdapter.notifyDataSetChanged();
                }
            }
        });

        contactPhoneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.linearOption){
                    // The adapter's position is used directly as the phoneList index, so adapter
                    // rows must stay one-to-one with phoneList entries.
                    phoneList.remove(position);
                    contactPhoneAdapter.notifyDataSetChanged();
                }

            }
        });
        // The request starts from the constructor. Its result arrives later through the callback
        // and fills commonlyUsedPhone.
        getHistoryPhones();
    }

    //设置edit模式的historylist
    public void initEdit(List<String> historyList){
        // The same list given to the adapter is cleared and refilled instead of a new one being
        // assigned.
        commonlyUsedPhone.clear();
        commonlyUsedPhone.addAll(historyList);
        contactPhoneAdapter.notifyDataSetChanged();
    }

    public String getPhones(){
        StringBuilder phones = new StringBuilder();
        for (String phone : phoneList) {
            phones.append(phone).append(",");
        }
        // Entries are joined with commas and the trailing comma is dropped. Empty entries are
        // kept, so ["", "123"] gives ",123", and an empty list gives "".
        return phones.toString().length()>0?phones.substring(0,phones.toString().length()-1):"";
    }
    public void setPhonesControl(String phones, boolean isHaveValue){
        if(StringUtils.isNotBlank(phones)){
            // split drops trailing empty strings, so "," yields zero parts and leaves the list
            // untouched, while "a,,b" yields three parts, the middle one empty.
            String[] strings = phones.split(",");
            if(strings.length>0){
                phoneList.clear();
                phoneList.addAll(Arrays.asList(strings));
                contactPhoneAdapter.notifyDataSetChanged();
            }
        } else {
            // A blank string never clears the list. isHaveValue only decides whether one empty
            // entry is appended.
            if(isHaveValue){
                phoneList.add("");
                contactPhoneAdapter.notifyDataSetChanged();
            }
        }
    }

    private void getHistoryPhones(){
        HashMap<String,String> map = new HashMap<>();
        OkUtil.postRequestResult(ApiConstant.USER_GETCOMMONLYUSEDPHONE,getContext(),map,null,ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String jsonResult) {
                LogUtil.d("OkGoUtil---------method post-------------------");
                // The whole response is parsed as HistoryPhonesBean, and its data's commonly used
                // phones replace the suggestion list.
                HistoryPhonesBean historyPhonesBean = GsonUtil.getGsonInstance().fromJson(jsonResult,HistoryPhonesBean.class);
                initEdit(historyPhonesBean.getData().getCommonlyUsedPhone());
            }

            // onError and onFinish do nothing, so a failed request leaves commonlyUsedPhone as it
            // was: empty if it was never loaded.
            @Override
            public void onError(String errorCode, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
