package com.pridalix.wfus.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseFragment;
import com.pridalix.wfus.utils.OtherAppUtil;

public class Comment01Fragment extends BaseFragment {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private ReviewManager manager;
    ReviewInfo reviewInfo;


    @Override
    protected void onInit() {
        // The manager is created here, so setComment can only work after onInit has run.
        manager = ReviewManagerFactory.create(getContext());
    }

    /**
     * Only btn_ok does anything; it hands the host activity to OtherAppUtil.rateNow.
     */
    @OnClick({R.id.textView, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView:
                break;
            case R.id.btn_ok:
                OtherAppUtil.rateNow(getActivity());
                break;
        }
    }

    /**
     * In-app review: ask for a ReviewInfo first, and launch the flow only if that request
     * succeeded. A failed request is silently ignored.
     */
    private void setComment() {
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                reviewInfo = task.getResult();
                // launchReviewFlow needs an Activity, so the fragment's context is cast to one.
                Task<Void> flow = manager.launchReviewFlow((Activity) getContext(), reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_comment1;
    }
}
