package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.activity.publish.BasePublishActivity;
import com.pridalix.wfus.activity.publish.PublishActivity4;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.Details;
import com.pridalix.wfus.been.Search;
import com.pridalix.wfus.been.SearchDetail;
import com.pridalix.wfus.been.SearchJson;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.been.databeen.UserData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomMenuNewLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/**
 * The app's own OkUtil calls against the backend stand-in: sign up with an SMS code, log in, publish a
 * second-hand goods post with two pictures through its form, and find it in the module's list, its detail
 * (with the pictures) and a search; a hotel post with paid publish days and the top of those days chosen in
 * its form and paid for on the pay screen; an edited post that keeps its own city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BackendFlowTest extends WithBackend {

    private static <T> T get(String url, TypeToken<ResponseBean<T>> type) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        OkUtil.getRequets(url, "test", null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                T data = ParseUtil.parseNet(response.body().data, type);
                result.set(data == null ? "error" : data);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                result.set("error");
            }
        });
        await("no answer from the backend", () -> result.get() != null);
        assertFalse("the backend answered an error for " + url, "error".equals(result.get()));
        @SuppressWarnings("unchecked")
        T data = (T) result.get();
        return data;
    }

    @Test
    public void registerLoginPublishAndFindThePost() throws Exception {
        String phone = newPhone();

        // Sign up: the SMS code is not sent anywhere; the stand-in logs it and keeps it.
        UserData registered = register(phone, "secret-1");
        assertEquals(phone, registered.getLoginFrontUserVo().getPhone());

        // A wrong password is refused; the right one signs in and the token comes back in the header too.
        Map<String, String> login = new HashMap<>();
        login.put("username", phone);
        login.put("password", "secret-2");
        AtomicReference<Object> refused = new AtomicReference<>();
        OkUtil.postRequest(ApiConstant.LOGIN, "test", null, new Gson().toJson(login), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                refused.set(ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<UserData>>() {
                }) == null);
            }
        });
        await("no answer from the backend", () -> refused.get() != null);
        assertEquals(true, refused.get());
        UserData user = logIn(phone, "secret-1");
        assertEquals(registered.getLoginFrontUserVo().getId(), user.getLoginFrontUserVo().getId());
        assertEquals(user.getToken(), AppGlobal.getToken());
        WfUtil.loginUserSuccess(Robolectric.buildActivity(Activity.class).setup().get(), user);

        // Publish, in the form that + → 二手买卖 → 二手物品 opens, a furniture post in San Francisco (12,
        // inside California, 31995) with two pictures picked from the gallery: a wide and a tall one.
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.tab_more_iv));
        AppStart.tap(((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler)).findViewHolderForAdapterPosition(2).itemView);
        AppStart.tapText(AppStart.popup(), "二手物品");
        Activity form = AppStart.openNext();
        String title = "九成新沙发 " + phone;
        fillForm(form, title, "搬家转让，自提", "家具");
        AppStart.type(form, R.id.cml_price, "80");
        AppStart.tap(form.findViewById(R.id.btn_ok));
        String id = AppStart.openNext().getIntent().getStringExtra("belongId");
        assertNotNull(id);

        // The module's list, as BaseHomeTwoActivity asks for it: state filter, type filter.
        Map<String, String> list = new HashMap<>();
        list.put("current", "1");
        list.put("size", "30");
        list.put("modulesCode", "used_product");
        list.put("citiesId", "31995");
        list.put("positionId", "");
        list.put("goodsType", "211");
        list.put("houseType", "");
        list.put("categoryId", "211");
        list.put("areas", "");
        HomeCommonData<CommonList01> page = post(ApiConstant.HOME_USER_GOODS_LIST, list,
                new TypeToken<ResponseBean<HomeCommonData<CommonList01>>>() {
                });
        assertTrue(containsPost(page.getRecords(), id, title));
        list.put("citiesId", "32023");
        page = post(ApiConstant.HOME_USER_GOODS_LIST, list, new TypeToken<ResponseBean<HomeCommonData<CommonList01>>>() {
        });
        assertFalse("a post in California is not listed for New York", containsPost(page.getRecords(), id, title));
        list.put("citiesId", "0");
        list.put("goodsType", "212");
        list.put("categoryId", "212");
        page = post(ApiConstant.HOME_USER_GOODS_LIST, list, new TypeToken<ResponseBean<HomeCommonData<CommonList01>>>() {
        });
        assertFalse("a furniture post is not listed under another type", containsPost(page.getRecords(), id, title));

        // Its detail.
        Details details = get(ApiConstant.DETAIL_USER_GOODS + id, new TypeToken<ResponseBean<Details>>() {
        });
        assertEquals(title, details.getTitle());
        assertEquals(user.getLoginFrontUserVo().getId(), details.getUserId());
        assertEquals("旧金山", details.getCitiesIdChineseText());
        assertEquals("家具", details.getGoodsTypeText());
        assertEquals("false", details.getIsCollect());
        assertEquals("1", details.getViewsNum());
        // The two pictures, uploaded to the storage's keys, and nothing else.
        String[] pictures = details.getPictureUrls().split(",", -1);
        assertEquals(2, pictures.length);
        assertTrue(pictures[0].startsWith(ApiConstant.IMG + "information/"));

        // Its detail screen shows them, as the image host serves them back: wide, then tall.
        Activity detail = AppStart.openDetail("used_product", id);
        TextView shown = detail.findViewById(R.id.tv_img);
        await("the pictures are shown", () -> {
            // the image loader hands its results on in batches, after a while
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ImageSpan[] spans = ((Spanned) shown.getText()).getSpans(0, shown.length(), ImageSpan.class);
            return spans.length == 2 && spans[0].getSource().equals(pictures[0]) && spans[1].getSource().equals(pictures[1])
                    && ratio(spans[0]) == 2.0 && ratio(spans[1]) == 0.5;
        });

        // A search for a word of its title.
        Map<String, String> search = new HashMap<>();
        search.put("current", "1");
        search.put("keyword", phone);
        search.put("relationId", "0");
        search.put("searchIndex", "0");
        search.put("size", "20");
        SearchJson found = GsonUtil.getGsonInstance().fromJson(postResult(ApiConstant.SEARCH_NEW, search), SearchJson.class);
        boolean inNavigation = false;
        for (com.pridalix.wfus.been.Navigation n : found.getData().getNavigation()) {
            inNavigation |= "used_product".equals(n.getModulesCode());
        }
        assertTrue(inNavigation);
        List<Search> modules = found.getData().getData();
        assertEquals(1, modules.size());
        assertEquals("used_product", modules.get(0).getModulesCode());
        assertEquals(1, modules.get(0).getTotal());
        SearchDetail hit = modules.get(0).getChildren().get(0);
        assertEquals(id, hit.getBelongId());
        assertEquals(title, hit.getTitle());
    }

    @Test
    public void aHotelPostLandsWithThePublishDaysPaidForInItsForm() throws Exception {
        String phone = newPhone();
        String me = signIn(phone, "secret-1");
        BackendServer.store().gain(me, 130, "测试奖励");

        // The hotel module's list, from the home page; its + opens the hotel form.
        Activity main = AppStart.launch();
        AppStart.tapText(main.findViewById(R.id.recycler1), "酒店旅馆");
        AppStart.tap(AppStart.openNext().findViewById(R.id.iv_add));
        Activity form = AppStart.openNext();
        String title = "海景房 " + phone;
        AppStart.type(form, R.id.cml_address, "1 Beach St");
        AppStart.tap(form.findViewById(R.id.cml_day_num));
        AppStart.tapText(AppStart.popup(), "15天，35积分");
        // The top goes with the publish days: 置顶15天 is the one taken.
        AppStart.tap(form.findViewById(R.id.cml_top));
        assertEquals("置顶15天，90积分", ((CustomMenuNewLayout) form.findViewById(R.id.cml_top)).getRemark());
        fillForm(form, title, "近海滩，含早餐", "民宿");
        // The paid days go to the pay screen, whose payment sends the form on.
        AppStart.tap(form.findViewById(R.id.btn_ok));
        Activity pay = AppStart.openNext();
        assertEquals(ScorePayActivity.class, pay.getClass());
        assertEquals("125", ((TextView) pay.findViewById(R.id.tv_pay_score)).getText().toString());
        AppStart.tap(pay.findViewById(R.id.btn_ok));
        String id = AppStart.openNext().getIntent().getStringExtra("belongId");
        assertNotNull(id);

        Details details = get(ApiConstant.DETAIL_HOTELS + id, new TypeToken<ResponseBean<Details>>() {
        });
        assertEquals(title, details.getTitle());
        assertTrue(details.getPublishEndTimeText(), details.getPublishEndTimeText().endsWith("（剩余15天）"));
        assertTrue(details.getTopEndTimeText(), details.getTopEndTimeText().endsWith("（剩余15天）"));
        assertEquals(5, BackendServer.store().score(me));
    }

    @Test
    public void anEditedPostKeepsItsOwnCity() throws Exception {
        signIn(newPhone(), "secret-1");
        String id = new JSONObject(postResult(ApiConstant.PUBLISH_USER_GOODS, usedProductInLosAngeles("旧书桌", "自提",
                "30", "6265550123", "true", "user/a.jpg"))).getJSONObject("data").getString("id");
        Details details = get(ApiConstant.DETAIL_USER_GOODS + id, new TypeToken<ResponseBean<Details>>() {
        });
        // San Francisco was picked since for a new post of the module; the edit, its city not touched, saves it.
        Hawk.put("used_product_cityId", "31995");
        Activity form = AppStart.open(new Intent(MyApplication.getContext(), PublishActivity4.class)
                .putExtra("details", details).putExtra("setting_type", BasePublishActivity.EDIT_PUBLISH));
        AppStart.tap(form.findViewById(R.id.btn_ok));
        await("the edit is saved", form::isFinishing);
        assertEquals("11", get(ApiConstant.DETAIL_USER_GOODS + id, new TypeToken<ResponseBean<Details>>() {
        }).getCitiesId());
    }

    /**
     * Fills what every publish form asks for: the city (San Francisco, from the city list), the type, the
     * title, the description, a contact phone, and two pictures picked from the gallery, a wide and a tall one,
     * which the form uploads.
     */
    private static void fillForm(Activity form, String title, String description, String type) throws Exception {
        AppStart.pickCity(form, "加利福尼亚州", "旧金山");
        AppStart.tap(form.findViewById(R.id.cml_type));
        AppStart.tapText(AppStart.popup(), type);
        AppStart.type(form, R.id.cml_title, title);
        ((EditText) form.findViewById(R.id.et_content_publish)).setText(description);
        ((EditText) form.findViewById(R.id.et_phone01)).setText("6265550123");

        RecyclerView grid = form.findViewById(R.id.recycler_images);
        AppStart.pickFromGallery(form, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic), 80, 40, 40, 80);
        assertEquals(3, grid.getAdapter().getItemCount());
        AppStart.awaitUploads(form);
    }

    /** The width to height of a shown image (0 while it is not loaded). */
    private static double ratio(ImageSpan span) {
        android.graphics.Rect bounds = span.getDrawable().getBounds();
        return bounds.height() == 0 ? 0 : Math.round(bounds.width() * 10.0 / bounds.height()) / 10.0;
    }

    private static boolean containsPost(List<CommonList01> records, String id, String title) {
        for (CommonList01 r : records) {
            if (id.equals(r.getId())) {
                assertEquals(title, r.getTitle());
                return true;
            }
        }
        return false;
    }
}
