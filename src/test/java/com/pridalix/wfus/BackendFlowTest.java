package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.been.BaseResultJson;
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
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.ParseUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/**
 * The app's own OkUtil calls against the backend stand-in: sign up with an SMS code, log in, publish a
 * second-hand goods post, and find it in the module's list, its detail and a search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BackendFlowTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.ensureRunning();
    }

    /** Runs the main looper (where OkGo delivers) until the callback has given a value. */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the backend", result.get());
        return result.get();
    }

    /** postRequest as the screens use it: the inner envelope's data, or an error marker. */
    private static <T> T post(String url, Map<String, String> body, TypeToken<ResponseBean<T>> type) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        OkUtil.postRequest(url, "test", null, new Gson().toJson(body), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                ResponseBean<T> inner = ParseUtil.parseNet2(response.body().data, type);
                result.set(inner == null ? "error" : inner.data == null ? "empty" : inner.data);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                result.set("error");
            }
        });
        Object value = await(result);
        assertFalse("the backend answered an error for " + url, "error".equals(value));
        @SuppressWarnings("unchecked")
        T data = "empty".equals(value) ? null : (T) value;
        return data;
    }

    /** postRequestResult as the screens use it: the whole decrypted inner envelope. */
    private static String postResult(String url, Map<String, String> body) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        OkUtil.postRequestResult(url, "test", body, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                result.set(response);
            }

            @Override
            public void onError(String msg, String code) {
                result.set("error " + code);
            }

            @Override
            public void onFinish() {
            }
        });
        String value = await(result);
        assertFalse("the backend answered an error for " + url + ": " + value, value.startsWith("error"));
        return value;
    }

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
        Object value = await(result);
        assertFalse("the backend answered an error for " + url, "error".equals(value));
        @SuppressWarnings("unchecked")
        T data = (T) value;
        return data;
    }

    @Test
    public void registerLoginPublishAndFindThePost() throws Exception {
        String phone = "1" + (System.nanoTime() % 10_000_000_000L);

        // Sign up: the SMS code is not sent anywhere; the stand-in logs it and keeps it.
        Map<String, String> sms = new HashMap<>();
        sms.put("userId", "0");
        sms.put("userPhone", phone);
        sms.put("username", phone);
        post(ApiConstant.REGITE_SMS, sms, new TypeToken<ResponseBean<Object>>() {
        });
        String code = BackendServer.store().smsCodes.get(phone);
        assertNotNull(code);

        Map<String, String> regist = new HashMap<>();
        regist.put("code", code);
        regist.put("password", "secret-1");
        regist.put("username", phone);
        UserData registered = post(ApiConstant.REGITE, regist, new TypeToken<ResponseBean<UserData>>() {
        });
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
        assertEquals(true, await(refused));
        login.put("password", "secret-1");
        UserData user = post(ApiConstant.LOGIN, login, new TypeToken<ResponseBean<UserData>>() {
        });
        assertEquals(registered.getLoginFrontUserVo().getId(), user.getLoginFrontUserVo().getId());
        assertEquals(user.getToken(), AppGlobal.getToken());
        AppGlobal.setRefreshToken(user.getRefreshToken());

        // Publish a second-hand goods post in Los Angeles (city 11, inside California, 1).
        String title = "九成新沙发 " + phone;
        Map<String, String> publish = new HashMap<>();
        publish.put("id", "0");
        publish.put("citiesId", "11");
        publish.put("ifTop", "false");
        publish.put("modulesCode", "used_product");
        publish.put("title", title);
        publish.put("description", "搬家转让，自提");
        publish.put("money", "80");
        publish.put("tel", phone);
        publish.put("isPhone", "true");
        publish.put("isSmallTalk", "false");
        publish.put("goodsType", "211");
        publish.put("categoryId", "211");
        publish.put("restaurantType", "211");
        publish.put("pictureUrls", "user/a.jpg,user/b.jpg");
        BaseResultJson published = GsonUtil.getGsonInstance().fromJson(
                postResult(ApiConstant.PUBLISH_USER_GOODS, publish), BaseResultJson.class);
        String id = published.getData().getId();
        assertNotNull(id);

        // The module's list, as BaseHomeTwoActivity asks for it: state filter, type filter.
        Map<String, String> list = new HashMap<>();
        list.put("current", "1");
        list.put("size", "30");
        list.put("modulesCode", "used_product");
        list.put("citiesId", "1");
        list.put("positionId", "");
        list.put("goodsType", "211");
        list.put("houseType", "");
        list.put("categoryId", "211");
        list.put("areas", "");
        HomeCommonData<CommonList01> page = post(ApiConstant.HOME_USER_GOODS_LIST, list,
                new TypeToken<ResponseBean<HomeCommonData<CommonList01>>>() {
                });
        assertTrue(containsPost(page.getRecords(), id, title));
        list.put("citiesId", "2");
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
        assertEquals("洛杉矶", details.getCitiesIdChineseText());
        assertEquals("家具", details.getGoodsTypeText());
        assertEquals("false", details.getIsCollect());
        assertEquals("1", details.getViewsNum());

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
