/*
 * Two tests check a listing's detail screen as seen by someone other than its publisher. Each
 * launches the app, signs up a new user through newUser, and posts a listing straight to a publish
 * endpoint. The first test then logs out, relaunches in Los Angeles and reaches the listing
 * through the home grid and the module's list. The second opens the detail screen directly by
 * module code and id.
 */
package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pridalix.wfus.activity.home.DetailActivity3_2;
import com.pridalix.wfus.activity.home.DetailActivity8;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.constant.ApiConstant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * A visitor's view of a listing has no owner buttons, SMS goes to the publisher's number, and a service's
 * second chat button answers as its first does.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailVisitorTest extends WithBackend {

    @Test
    public void aVisitorSeesNoOwnerButtonsAndTextsThePublisher() throws Exception {
        AppStart.launch();
        String phone = newUser();
        String title = "旧台灯 " + phone;
        // The post is made while signed in as the new user, so the phone becomes the publisher's
        // contact number.
        postResult(ApiConstant.PUBLISH_USER_GOODS, usedProductInLosAngeles(title, "自提", "15", phone, "false", ""));
        // The visitor is logged out.
        AppGlobal.delleteAllUser();
        AppGlobal.deleteToken();
        Activity main = AppStart.relaunchInLosAngeles();
        AppStart.tapText(main.findViewById(R.id.recycler1), "二手物品");
        Activity list = AppStart.openNext();
        // The title carries the fresh phone number, so tapping by its text finds only this run's
        // post.
        AppStart.tapText(list.getWindow().getDecorView(), title);
        Activity detail = AppStart.openNext();
        assertEquals(DetailActivity3_2.class, detail.getClass());

        View page = detail.getWindow().getDecorView();
        // findText returns null when no view shows the label, so these asserts prove the owner's
        // delete and edit buttons are absent.
        assertNull(AppStart.findText(page, "删除"));
        assertNull(AppStart.findText(page, "编辑"));

        AppStart.tap(detail.findViewById(R.id.ll_sms));
        // The dialog lists the publisher's number, and tapping it starts the SENDTO intent checked
        // below.
        AppStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), phone);
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + phone, sms.getDataString());
        assertEquals("", sms.getStringExtra("sms_body"));
    }

    @Test
    public void theSecondChatButtonOfAServiceAnswersLikeTheFirst() throws Exception {
        AppStart.launch();
        String phone = newUser();
        // A legal advice service (module 10) in Los Angeles whose publisher takes no chats.
        Map<String, String> service = usedProductInLosAngeles("律师咨询 " + phone, "移民法", "", phone, "false", "");
        // The helper builds a used-goods form, and overriding modulesCode turns it into a module
        // 10 service for the server endpoint.
        service.put("modulesCode", "10");
        String id = new JSONObject(postResult(ApiConstant.PUBLISH_SERVER, service)).getJSONObject("data").getString("id");
        Activity detail = AppStart.openDetail("10", id);
        assertEquals(DetailActivity8.class, detail.getClass());
        AppStart.tap(detail.findViewById(R.id.ll_chat02));
        // A publisher who takes no chats answers the second button with the same toast text as the
        // first.
        assertEquals(detail.getString(R.string.detail_btm_msg_chat), ShadowToast.getTextOfLatestToast());
    }
}
