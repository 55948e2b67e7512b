/*
 * Shows one broker's profile and that broker's listings. onInit reads the broker id from the
 * intent, builds the four listing tabs straight away and then requests the broker's card. The card
 * fills in asynchronously through showBroker, which is the only place that sets the phone number.
 * The phone row stays hidden until a card with a number arrives, and a click on it opens the
 * dialer with that number.
 */
package com.pridalix.wfus.activity.broker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ViewPagerFragmentsAdapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.fragment.Broker01Fragment;
import com.pridalix.wfus.fragment.Broker02Fragment;
import com.pridalix.wfus.fragment.Broker03Fragment;
import com.pridalix.wfus.fragment.Broker04Fragment;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 经纪人主页: the broker's card ("brokerId" is the broker's user id), from the broker list
 * endpoint, and one tab per module a broker publishes in, each listing that broker's posts
 * (Broker01..04Fragment).
 */
public class BrokerDetailsActivity extends BaseActivity {

    /**
     * The house and business modules whose details link to a broker, in tab order.
     */
    private static final String[] MODULES = {"lease_fwcz", "lease_spcz", "sell_fccs", "resell"};

    /**
     * BrokerDetailsActivity_ViewBinding assigns these fields directly, so they cannot be private,
     * and each id must exist in activity_broker_details.
     */
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    /**
     * May be null or empty when the caller sends no extra. The tabs are still built with it, but
     * queryBroker then sends no request.
     */
    private String brokerId;
    /**
     * Null until showBroker runs and possibly empty after it, so onViewClicked checks it before
     * dialing.
     */
    private String phone;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_broker_details);
    }

    @Override
    protected void onInit() {
        brokerId = getIntent().getStringExtra("brokerId");
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("经纪人主页", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
        // Hidden until showBroker finds a phone number, so there is nothing to dial before the
        // card loads.
        llPhone.setVisibility(View.GONE);
        initTabs();
        queryBroker();
    }

    private void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order and tab order both come from MODULES by index, so MODULES[position] in
        // onConfigureTab names the tab of the same fragment.
        fragments.add(new Broker01Fragment(MODULES[0], brokerId));
        fragments.add(new Broker02Fragment(MODULES[1], brokerId));
        fragments.add(new Broker03Fragment(MODULES[2], brokerId));
        fragments.add(new Broker04Fragment(MODULES[3], brokerId));
        viewPager.setAdapter(new ViewPagerFragmentsAdapter(this, fragments));
        // A limit of 4 on each side covers all four pages, so every fragment is created and kept,
        // not only the visible one and its neighbours.
        viewPager.setOffscreenPageLimit(MODULES.length);
        // attach must come after setAdapter, because the mediator reads the pager's adapter to
        // create the tabs.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(TypeConstant.getName(MODULES[position]));
            }
        }).attach();
    }

    /**
     * The broker's card: the broker module's list, filtered to this user.
     */
    private void queryBroker() {
        if (StringUtil.isEmpty(brokerId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Asks for page 1 with a page size of 1, filtered by the broker module code and this user
        // id, so at most the first matching record is used.
        map.put("current", "1");
        map.put("size", "1");
        map.put("modulesCode", "service_dcjjr");
        map.put("citiesId", "0");
        map.put("userId", brokerId);
        OkUtil.postRequest(ApiConstant.HOME_SERVER_BROKER_LIST, this, null, GsonUtil.getGsonInstance().toJson(map), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                HomeCommonData<CommonList01> data = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<HomeCommonData<CommonList01>>>() {
                });
                // isFinishing stops a late response from updating the views of a closing screen.
                // An empty or unparsable result leaves the card blank.
                if (isFinishing() || data == null || data.getRecords() == null || data.getRecords().isEmpty()) {
                    return;
                }
                showBroker(data.getRecords().get(0));
            }
        });
    }

    private void showBroker(CommonList01 broker) {
        GlideUtil.showCirImage(broker.getIcon(), ivHead);
        tvName.setText(broker.getChineseName());
        setText(tvCompany, broker.getTitle());
        // The company address is shown when present; otherwise the broker's city text fills the
        // same row.
        setText(tvAddress, StringUtil.isEmpty(broker.getCompanyAddress()) ? broker.getCitiesIdsChineseText() : broker.getCompanyAddress());
        setText(tvDescription, broker.getDescription());
        phone = broker.getTel();
        llPhone.setVisibility(StringUtil.isEmpty(phone) ? View.GONE : View.VISIBLE);
    }

    private void setText(TextView tv, String text) {
        // Empty text hides the row instead of leaving a blank gap.
        tv.setVisibility(StringUtil.isEmpty(text) ? View.GONE : View.VISIBLE);
        tv.setText(text);
    }

    @OnClick(R.id.ll_phone)
    public void onViewClicked() {
        if (ClickUtil.isFastDoubleClick() || StringUtil.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
