/*
 * Builds response bodies the way they travel: a JSON envelope of code, msg and data, AES-encrypted
 * with AppConstant.AES_KEY. It feeds them to ParseUtil's parse methods and checks which envelope
 * codes let the data through. wire makes each body, parse wraps it for the single-string case, and
 * each test varies only the code or the body.
 */
package com.pridalix.wfus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;
import com.pridalix.wfus.constant.AppConstant;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.utils.encrypt.AesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The inner envelope's code decides: 200 and 9000..9100 give the data, anything else null. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParseUtilTest {

    /**
     * The envelope is joined as plain text, so dataJson must already be valid JSON, such as a
     * quoted string or null, and the code is always sent as a JSON string, even when it is
     * numeric.
     */
    private static String wire(String code, String dataJson) {
        String inner = "{\"code\":\"" + code + "\",\"msg\":\"m\",\"data\":" + dataJson + "}";
        return AesUtil.aesEncrypt(inner, AppConstant.AES_KEY);
    }

    /**
     * Each call carries the same data, the JSON string "payload", so the result is either
     * "payload" or null and depends only on the code.
     */
    private static String parse(String code) {
        return ParseUtil.parseNet(wire(code, "\"payload\""), new TypeToken<ResponseBean<String>>() {
        });
    }

    @Test
    public void successCodesGiveTheData() {
        assertEquals("payload", parse("200"));
        assertEquals("payload", parse("9000"));
        assertEquals("payload", parse("9100"));
    }

    @Test
    public void errorCodesGiveNull() {
        // 8999 and 9101 lie one step outside each end of the range, while 9000 and 9100 pass, so
        // the bounds are inclusive.
        assertNull(parse("8999"));
        assertNull(parse("9101"));
        assertNull(parse("500"));
        assertNull(parse("4001"));
        // A code that is not a number also gives null rather than an exception.
        assertNull(parse("fail"));
    }

    @Test
    public void unreadableBodyGivesNull() {
        assertNull(ParseUtil.parseNet("not-ciphertext", new TypeToken<ResponseBean<String>>() {
        }));
        assertNull(ParseUtil.parseNet(null, new TypeToken<ResponseBean<String>>() {
        }));
    }

    @Test
    public void parseNet2KeepsASuccessWithoutData() {
        // A null data field on a success code still returns the bean, so a caller can tell an
        // empty success from a failure, which gives null.
        ResponseBean<Object> bean = ParseUtil.parseNet2(wire("200", "null"), new TypeToken<ResponseBean<Object>>() {
        });
        assertNotNull(bean);
        assertNull(bean.data);
        assertNull(ParseUtil.parseNet2(wire("500", "null"), new TypeToken<ResponseBean<Object>>() {
        }));
    }
}
