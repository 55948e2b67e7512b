/*
 * Turns the comma-separated picture list of a Details bean into one centered HTML paragraph of img
 * tags. HtmlUtils renders that paragraph into tvImg. The host calls initData after the view is
 * bound.
 */
package com.pridalix.wfus.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseFragment;
import com.pridalix.wfus.been.Details;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.html.HtmlUtils;

public class DetailFragment7_1_1 extends BaseFragment {

    @BindView(R.id.tv_img)
    TextView tvImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        isSettingState = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_detail_7_1_1;
    }

    @Override
    protected void onInit() {
    }

    /**
     * Needs tvImg to be bound and an attached activity, because it uses getActivity's application
     * context.
     */
    public void initData(Details bean) {
        String imgs = bean.getPictureUrls();
        String txt_head = "<p style=\"text-align: center;\">";
        String txt_img = "";
        // With no picture list the paragraph is empty and no images are shown.
        if (imgs != null) {
            //遍历字符串中的url  (" http ")
            String[] urls = imgs.split(",");
            for (String url : urls) {
                // Entries without "http" get the ApiConstant.IMG prefix. For example "a/b.jpg"
                // becomes ApiConstant.IMG + "a/b.jpg", and full URLs stay as they are.
                if (!url.contains("http")) {
                    url = ApiConstant.IMG + url;
                }
                txt_img += "<img src=\"" + url + "\" align=\"absmiddle\">";
            }
        }
        String txt_end = "</p>";
        String html = txt_head + txt_img + txt_end;

        LogUtil.i("详情页-->html:" + html);

        tvImg.setText(HtmlUtils.getHtml(getActivity().getApplicationContext(), tvImg, html));
    }
}
