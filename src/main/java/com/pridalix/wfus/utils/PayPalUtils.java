package com.pridalix.wfus.utils;

import android.app.Activity;
import android.content.Intent;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.pridalix.wfus.constant.ApiConstant;

import java.math.BigDecimal;

/**
 * One PayPal checkout per screen through the PayPal SDK: newInstance starts the SDK service,
 * startPay opens the checkout, the screen forwards onActivityResult and calls onDestroy. The
 * result reaches Back.onResult: a confirmation on success, otherwise an error text.
 */
public class PayPalUtils {

    public interface Back {
        /**
         * errorMsg is null on success (confirmation then carries the proof of payment).
         */
        void onResult(PaymentConfirmation confirmation, String errorMsg);
    }

    private static final int REQUEST_CODE_PAYMENT = 0x7A01;

    private final Activity activity;
    private final PayPalConfiguration config;
    private final Back back;

    private PayPalUtils(Activity activity, String clientId, Back back) {
        this.activity = activity;
        this.back = back;
        // The test backend (appType 0) goes with PayPal's sandbox.
        String environment = ApiConstant.appType == 0
                ? PayPalConfiguration.ENVIRONMENT_SANDBOX : PayPalConfiguration.ENVIRONMENT_PRODUCTION;
        this.config = new PayPalConfiguration().environment(environment).clientId(clientId);
        Intent intent = new Intent(activity, PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        activity.startService(intent);
    }

    public static PayPalUtils newInstance(Activity activity, String clientId, Back back) {
        return new PayPalUtils(activity, clientId, back);
    }

    /**
     * Opens the checkout for amount in currency; orderNo is the server's order number (sent as
     * the invoice number).
     */
    public void startPay(BigDecimal amount, String currency, String goodsName, String orderNo) {
        PayPalPayment payment = new PayPalPayment(amount, currency, goodsName, PayPalPayment.PAYMENT_INTENT_SALE)
                .invoiceNumber(orderNo);
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_PAYMENT || back == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            PaymentConfirmation confirmation = data == null ? null
                    : (PaymentConfirmation) data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
            if (confirmation != null) {
                back.onResult(confirmation, null);
            } else {
                back.onResult(null, "支付失败");
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            back.onResult(null, "已取消支付");
        } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
            back.onResult(null, "支付参数无效");
        } else {
            back.onResult(null, "支付失败");
        }
    }

    public void onDestroy() {
        activity.stopService(new Intent(activity, PayPalService.class));
    }
}
