/*
 * Lets the user pick at most one coupon from the available list, shows how many points it saves,
 * and reports the choice through EventBus when the confirm button is pressed. onInit reads the
 * per-item point costs and the coupon bean from the intent, fills the available and unavailable
 * lists, and attaches the click handler that computes textScore. onClick then posts that value.
 * While the screen is alive it is subscribed to CouponEvent, and two of its codes re-fetch both
 * lists from the server using the module code and discount taken from the intent.
 */
package com.pridalix.wfus.activity.coupon;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.CouponAdapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.CouponBean;
import com.pridalix.wfus.been.UseCouponBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CouponEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCouponActivity extends BaseActivity {

	@BindView(R.id.rl_title)
	CustomTitleLayout rlTitle;
	@BindView(R.id.tv_available)
	TextView tvAvailable;
	@BindView(R.id.ll_recycle01)
	LinearLayout llRecycle01;
	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.tv_not_available)
	TextView tvNotAvailable;
	@BindView(R.id.ll_recycle02)
	LinearLayout llRecycle02;
	@BindView(R.id.recycler02)
	RecyclerView recycler02;
	@BindView(R.id.tv_discount)
	TextView tvDiscount;
	@BindView(R.id.btn_ok)
	Button btnOk;

	/**
	 * The unavailable list is display-only and gets no item click listener.
	 */
	private CouponAdapter couponNotAvailableAdapter;
	private CouponAdapter couponAvailableAdapter;
	private UseCouponBean useCouponBean;
	private int sendScore = 0;

	/**
	 * Point costs come from the intent, where -1 means the extra was absent; every sum below
	 * counts -1 as 0.
	 */
	private int publishScoreInt;
	private int topScoreInt;
	private int dayNumInt;
	private int extendTimeScoreInt;
	private int refreshScoreInt;
	private String total_score;
	/**
	 * Holds the discount shown in tvDiscount and sent with the selection; it is set by the item
	 * click handler and stays null until the first tap.
	 */
	private String textScore;

	private String modulesCode;
	private String moduleDiscount;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_select_coupon);
	}

	@Override
	protected void onInit() {
		// The guard keeps this instance from being registered twice, and onDestroy undoes the
		// registration.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		publishScoreInt = getIntent().getIntExtra("publishScoreInt", -1);
		topScoreInt = getIntent().getIntExtra("topScoreInt", -1);
		dayNumInt = getIntent().getIntExtra("dayNumInt", -1);
		extendTimeScoreInt = getIntent().getIntExtra("extendTimeScoreInt", -1);
		refreshScoreInt = getIntent().getIntExtra("refreshScoreInt", -1);

		initTitleView();
		//传过来的数据
		useCouponBean = (UseCouponBean) getIntent().getSerializableExtra("bean");
		total_score = getIntent().getStringExtra("total_score");
		modulesCode = getIntent().getStringExtra("modulesCode");
		moduleDiscount = getIntent().getStringExtra("moduleDiscount");

		tvDiscount.setText(Html.fromHtml("已优惠<font color=\"#FA9960\">0</font>积分"));
		tvAvailable.setText(useCouponBean.getData().getUseList().size() + "张");

		//可用优惠卡券
		couponAvailableAdapter = new CouponAdapter(R.layout.item_coupon, useCouponBean.getData().getUseList(), 1);
		recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
		couponAvailableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				//计算文本显示的分数  textScore
				if (couponAvailableAdapter.getData().get(position).isSelect()) {
					couponAvailableAdapter.getData().get(position).setSelect(false);
					textScore = "0";
				} else {
					for (int i = 0; i < couponAvailableAdapter.getData().size(); i++) {
						couponAvailableAdapter.getData().get(i).setSelect(false);
						textScore = "0";
					}
					couponAvailableAdapter.getData().get(position).setSelect(true);
					int allScore = 0;

					//计算可优惠的总积分
					if ("1".equals(couponAvailableAdapter.getData().get(position).getModuleDiscount())) {
						allScore = (publishScoreInt == -1 ? 0 : publishScoreInt) +
								(dayNumInt == -1 ? 0 : dayNumInt) +
								(extendTimeScoreInt == -1 ? 0 : extendTimeScoreInt) +
								(refreshScoreInt == -1 ? 0 : refreshScoreInt);
					} else if ("2".equals(couponAvailableAdapter.getData().get(position).getModuleDiscount())) {
						//置顶
						allScore = (topScoreInt == -1 ? 0 : topScoreInt);
					} else {
						//其他
						allScore = (publishScoreInt == -1 ? 0 : publishScoreInt) +
								(dayNumInt == -1 ? 0 : dayNumInt) +
								(extendTimeScoreInt == -1 ? 0 : extendTimeScoreInt) +
								(refreshScoreInt == -1 ? 0 : refreshScoreInt) +
								(topScoreInt == -1 ? 0 : topScoreInt);
					}

					// DiscountType "1" caps the saving at the quota: with allScore 30 and quota
					// "20" it shows 20, and with allScore 15 it shows 15. The quota must be
					// numeric or parseInt throws.
					if ("1".equals(couponAvailableAdapter.getData().get(position).getDiscountType())) {
						//满减
						if (allScore >= Integer.parseInt(couponAvailableAdapter.getData().get(position).getDiscountQuota())) {
							textScore = couponAvailableAdapter.getData().get(position).getDiscountQuota();
						} else {
							textScore = allScore + "";
						}
					} else {
						//折扣
						textScore = (int) (allScore * (10L - Long.parseLong(couponAvailableAdapter.getData().get(position).getDiscountQuota()))) / 10 + "";
					}

				}
				tvDiscount.setText(Html.fromHtml("已优惠 <font color=\"#FA9960\">" + textScore + "</font> 积分"));
				// A full refresh makes the previously selected row redraw as unselected too.
				couponAvailableAdapter.notifyDataSetChanged();
			}
		});
		recycler.setAdapter(couponAvailableAdapter);

		tvNotAvailable.setText(useCouponBean.getData().getUnUseList().size() + "张");
		couponNotAvailableAdapter = new CouponAdapter(R.layout.item_coupon, useCouponBean.getData().getUnUseList(), 2);
		recycler02.setLayoutManager(new LinearLayoutManager(getActivity()));
		recycler02.setAdapter(couponNotAvailableAdapter);
	}

	private void initTitleView() {
		rlTitle.setVisibility(View.VISIBLE);
		rlTitle.setTitle("优惠卡券", R.color.black_txt);
		rlTitle.setBackgroundColor(getColor(R.color.white));
		rlTitle.setIvRight(R.mipmap.icon_yhkq_duihuan, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(CouponExchangeActivity.class);
			}
		});
		rlTitle.setIvLeft(R.mipmap.ic_back_black, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@OnClick(R.id.btn_ok)
	public void onClick() {
		// Posts the id, moduleDiscount and textScore of the first selected coupon. If no coupon is
		// selected, the check at the last index posts the unselect code with score "0". An empty
		// list just closes the screen without posting anything.
		if (couponAvailableAdapter.getData().size() != 0) {
			for (int i = 0; i < couponAvailableAdapter.getData().size(); i++) {
				if(couponAvailableAdapter.getData().get(i).isSelect()){
					EventBus.getDefault().post(new CouponEvent(CouponEvent.MESSAGE_CODE_SELECT_COUPON, couponAvailableAdapter.getData().get(i).getId(), couponAvailableAdapter.getData().get(i).getModuleDiscount(),textScore));
					finish();
					// Without break, later iterations could post again, because finish() does not
					// leave the loop.
					break;
				} else {
					if(i == couponAvailableAdapter.getData().size() -1){
						EventBus.getDefault().post(new CouponEvent(CouponEvent.MESSAGE_CODE_UN_SELECT_COUPON, "", "", "0"));
						finish();
					}
				}
			}
		} else {
			finish();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefrensh(CouponEvent event) {
		// Both codes trigger the same re-fetch; all other codes are ignored.
		if (CouponEvent.MESSAGE_CODE.equals(event.getCode())) {
			couponRedeemcode();
		} else if (CouponEvent.MESSAGE_CODE_CLOSE_WEB_COUPON.equals(event.getCode())) {
			couponRedeemcode();
		}
	}

	//刷新页面调用，获取数据
	private void couponRedeemcode() {
		// Without a module code there is nothing to query, so the lists stay as they are.
		if (StringUtils.isBlank(modulesCode)) {
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("moduleDiscount", moduleDiscount);
		map.put("modulesCode", modulesCode);
		OkUtil.postRequestResult(ApiConstant.COUPON_GETUSELIST, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
			@Override
			public void onSuccess(String data) {
				LogUtil.d("OkGoUtil---------method post-------------------获取是否有可用优惠券");
				// Replaces the bean and the data of both adapters with the response, so the counts
				// and lists match what the server returned.
				useCouponBean = GsonUtil.getGsonInstance().fromJson(data, UseCouponBean.class);
				tvAvailable.setText(useCouponBean.getData().getUseList().size() + "张");
				tvNotAvailable.setText(useCouponBean.getData().getUnUseList().size() + "张");
				couponAvailableAdapter.setNewData(useCouponBean.getData().getUseList());
				couponAvailableAdapter.notifyDataSetChanged();

				couponNotAvailableAdapter.setNewData(useCouponBean.getData().getUnUseList());
				couponNotAvailableAdapter.notifyDataSetChanged();
			}

			@Override
			public void onError(String errorCode, String message) {
			}

			@Override
			public void onFinish() {
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering here stops events from reaching a destroyed activity whose views are gone.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
}
