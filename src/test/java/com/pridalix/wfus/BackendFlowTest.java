package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.ParseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's own OkUtil calls against the backend stand-in: sign up with an SMS code, log in, publish a
 * second-hand goods post, and find it in the module's list, its detail and a search.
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
        String phone = "1" + (System.nanoTime() % 10_000_000_000L);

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
        AppGlobal.setRefreshToken(user.getRefreshToken());

        // Publish a second-hand goods post in Los Angeles (city 11, inside California, 1).
        String title = "九成新沙发 " + phone;
        Map<String, String> publish = usedProductInLosAngeles(title, "搬家转让，自提", "80", phone, "false",
                "user/a.jpg,user/b.jpg");
        publish.put("restaurantType", "211");
        BaseResultJson published = GsonUtil.getGsonInstance().fromJson(
                postResult(ApiConstant.PUBLISH_USER_GOODS, publish), BaseResultJson.class);
        String id = published.getData().getId();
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
