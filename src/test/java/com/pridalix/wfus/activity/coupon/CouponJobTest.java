package com.pridalix.wfus.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.ByWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My → wallet lists the user's coupons by status and leads to the share activities; the
 * exchange screen redeems a typed code (a wrong or already redeemed code is refused) and its scan
 * path reads a QR code from the camera and opens the code's page.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest extends WithBackend {

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void redeem(Activity exchange, String code) {
        ((EditText) exchange.findViewById(R.id.tv_search)).setText(code);
        AppStart.tap(exchange.findViewById(R.id.btn_ok));
    }

    @Test
    public void walletListsRedeemedCouponsAndTheShareActivities() throws Exception {
        String me = signIn(newPhone(), "secret-1");
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_services));
        AppStart.tap(main.findViewById(R.id.ll_qianbao));
        Activity wallet = AppStart.openNext(CouponActivity.class);
        AppStart.tap(wallet.findViewById(R.id.iv_title_right));
        Activity exchange = AppStart.openNext(CouponExchangeActivity.class);

        redeem(exchange, "NOPE");
        assertNotNull(AppStart.findText(screen(exchange), "失败原因：兑换码无效"));
        redeem(exchange, "pub8");
        Activity success = AppStart.openNext(ExchangeSuccessActivity.class);
        assertEquals("发布8折券", ((TextView) success.findViewById(R.id.tv_content)).getText().toString());
        redeem(exchange, "PUB8");
        assertNotNull(AppStart.findText(screen(exchange), "失败原因：该兑换码已兑换"));
        assertNotNull(AppStart.findText(screen(wallet), "发布8折券"));
        assertNotNull(AppStart.findText(screen(wallet), "立即使用"));

        // The scan path: the camera sees the QR code of a coupon page, which opens for this user.
        AppStart.tap(exchange.findViewById(R.id.iv_qr));
        CustomCaptureActivity scan = AppStart.openNext(CustomCaptureActivity.class);
        String page = "https://h5.app.example/#/pages/coupon/coupon?code=USED10";
        BitMatrix qr = new QRCodeWriter().encode(page, BarcodeFormat.QR_CODE, 240, 240);
        byte[] frame = new byte[240 * 240];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) (qr.get(i % 240, i / 240) ? 0 : 255);
        }
        scan.getCaptureHelper().surfaceCreated(AppStart.findView(screen(scan), SurfaceView.class).getHolder());
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);
        scan.getCaptureHelper().onPreviewFrame(frame, camera);
        await("the code is not read", scan::isFinishing);
        assertEquals(page + "&userId=" + me, AppStart.openNext(ByWebViewActivity.class).getIntent().getStringExtra("url"));

        // The banner of the unused coupons leads to the share activities that are running.
        AppStart.tap(wallet.findViewById(R.id.image_banner));
        Activity share = AppStart.openNext(ShareCouponActivity.class);
        assertNotNull(AppStart.findText(screen(share), "分享得置顶券"));
    }
}
