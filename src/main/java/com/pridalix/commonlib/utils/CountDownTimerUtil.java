package com.pridalix.commonlib.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 描述：获取验证码按钮的倒计时。
 * While counting, the button is disabled and shows the seconds left; when the time is up it gets
 * its original text back and can be clicked again.
 */
public class CountDownTimerUtil extends CountDownTimer {
    private final TextView button;
    private final CharSequence originalText;

    public CountDownTimerUtil(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.originalText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Rounded up, so a 60 s countdown starts at 60s rather than 59s.
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(originalText);
        button.setEnabled(true);
    }
}
