/*
 * Shows the result page after a published item is pinned or has its run extended. onInit reads
 * three intent extras: a serialized Publish under "bean", plus "type" and "time" strings. It sets
 * the heading and the expiry line from type and time. Then it fills a preview card from the
 * Publish, choosing a round avatar or a plain image by module id, a title with fallback, either a
 * price or an address line, a verification badge and two tags. When no Publish is passed, only the
 * heading and expiry line are shown. The OK button closes the page.
 */
package com.pridalix.wfus.activity.mine;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalix.commonlib.view.OvalImageView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Publish;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import org.apache.commons.lang3.StringUtils;

public class TopSuccessActivity extends BaseActivity {


    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.tv_type_time)
    TextView tvTypeTime;
    @BindView(R.id.iv_selector)
    ImageView ivSelector;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_yan)
    TextView tvYan;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_module)
    LinearLayout llModule;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Preview data; null means the card is hidden.
     */
    private Publish item;
    private String time;
    private String type;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_top_success);


    }

    @Override
    protected void onInit() {
        // The title bar is set up before any extras are read.
        initTitleView();
        item = (Publish) getIntent().getSerializableExtra("bean");
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        // Only "top" picks the pinned wording; any other value, such as "extend", gets the
        // extension wording.
        if (type.equals("top")) {
            tv_title.setText("置顶成功");
            tvTypeTime.setText("置顶时间已更新，有效期至:" + time);
        } else {
            tv_title.setText("延长发布成功");
            tvTypeTime.setText("发布天数已更新，有效期至：" + time);
        }
        // Returning here leaves the heading and expiry line visible but skips all card filling.
        if (item == null) {
            ll_content.setVisibility(View.GONE);
            return;
        }
        // The three candidate/ask modules, hitched_rzche and package_rrbg show the icon as a
        // circle in ivHead, and hitched_rzche also fills the time line. hitched_czren shows the
        // icon in ivPic with the time line. Other modules hide the avatar and show ivPic only when
        // the icon is non-empty.
        switch (item.getModualsId()) {
            case "candidate_cyqz":
            case "candidate_qtqz":
            case "ask_fwqz":
                ivPic.setVisibility(View.GONE);
                ivHead.setVisibility(View.VISIBLE);
                GlideUtil.showCirImage(item.getIcon(), ivHead);
                break;
            case "hitched_rzche":
                ivPic.setVisibility(View.GONE);
                ivHead.setVisibility(View.VISIBLE);
                GlideUtil.showCirImage(item.getIcon(), ivHead);
                tvTime.setText(item.getSectionTimeText());
                break;
            case "package_rrbg":
                ivPic.setVisibility(View.GONE);
                ivHead.setVisibility(View.VISIBLE);
                GlideUtil.showCirImage(item.getIcon(), ivHead);
                break;
            case "hitched_czren":
                tvTime.setText(item.getSectionTimeText());
                ivHead.setVisibility(View.GONE);
                GlideUtil.showImage(item.getIcon(), ivPic);
                ivPic.setVisibility(View.VISIBLE);
                break;
            default:
                ivHead.setVisibility(View.GONE);
                if (StringUtil.isEmpty(item.getIcon())) {
                    ivPic.setVisibility(View.GONE);
                } else {
                    GlideUtil.showImage(item.getIcon(), ivPic);
                    ivPic.setVisibility(View.VISIBLE);
                }

                break;
        }
        // A blank title such as "  " counts as missing, so getTitle is used instead.
        if (StringUtils.isNotBlank(item.getPublishTitle())) {
            tvName.setText(item.getPublishTitle());
        } else {
            tvName.setText(item.getTitle());
        }
        // A null money hides the price. The address slot then takes the first non-empty value of
        // the halfway text or the address, or the section time for package_rrbg, and is otherwise
        // hidden. An empty money string is not null and goes to the price branch.
        if (item.getMoney() == null) {
            tvPrice.setVisibility(View.GONE);
            if (tvAddress != null) {
                if (!StringUtil.isEmpty(item.getHalfwayChineseText())) {
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(item.getHalfwayChineseText());
                } else if (!StringUtil.isEmpty(item.getAddress())) {
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(item.getAddress());
                } else if ("package_rrbg".equals(item.getModualsId())) {
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(item.getSectionTimeText());
                } else {
                    tvAddress.setVisibility(View.GONE);
                }
            }
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.GONE);
            // A leading "$" is drawn smaller and every "$" is stripped from the rest; "$120"
            // becomes "<font><small>$</small></font>120".
            if (item.getMoney().startsWith("$")) {
                String price = "<font><small>" + "$" + "</small></font>";
                price = price + item.getMoney().replace("$", "");
                Spanned charSequence = Html.fromHtml(price);
                tvPrice.setText(charSequence);

            } else {
                tvPrice.setText(item.getMoney());
            }

        }
        // Only the exact string "true" shows the badge; null or "TRUE" hides it.
        if ("true".equals(item.getIfAuthentication())) {
            tvYan.setVisibility(View.VISIBLE);
        } else {
            tvYan.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(item.getCitiesIdChineseText())) {
            tvTag1.setVisibility(View.GONE);
        } else {
            tvTag1.setVisibility(View.VISIBLE);
            tvTag1.setText(item.getCitiesIdChineseText());
        }
        if (tvTag2 != null) {
            // Only null hides the second tag; an empty string leaves it visible with no text.
            if (item.getWorkWayText() == null) {
                tvTag2.setVisibility(View.GONE);
            } else {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(item.getWorkWayText());
            }
        }
    }

    private void initTitleView() {
        // The title bar is made visible, with its text colored from a color resource.
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("操作结果", R.color.black_txt);
    }

    /**
     * Closing is the only action; no result is returned to the caller.
     */
    @OnClick(R.id.btn_ok)
    public void onClick() {
        finish();

    }
}
