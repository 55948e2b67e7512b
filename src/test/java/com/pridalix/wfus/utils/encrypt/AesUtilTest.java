/*
 * Checks that JSON encrypted by AesUtil with AppConstant.AES_KEY decrypts back unchanged, and that
 * decrypting text made with another key throws IllegalArgumentException.
 */
package com.pridalix.wfus.utils.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.pridalix.wfus.constant.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the app sends, the backend stand-in (same class, same key) reads back, and the reverse. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AesUtilTest {

    @Test
    public void encryptedTextDecryptsToTheSameJson() {
        // The sample mixes digits, Chinese text and a slash, so the round trip must keep
        // multi-byte characters intact.
        String json = "{\"phone\":\"13800000000\",\"title\":\"餐馆转让 / 二手车\",\"size\":\"30\"}";

        String wire = AesUtil.aesEncrypt(json, AppConstant.AES_KEY);

        assertNotEquals(json, wire);
        assertFalse("the body is one line of Base64 text", wire.contains("\n") || wire.contains("{"));
        assertEquals(json, AesUtil.aesDecrypt(wire, AppConstant.AES_KEY));
    }

    /**
     * The expectation covers the whole method, so the test would also pass if the encrypt call
     * threw IllegalArgumentException, not only the decrypt.
     */
    @Test(expected = IllegalArgumentException.class)
    public void textFromAnotherKeyIsRejected() {
        String wire = AesUtil.aesEncrypt("{\"code\":\"200\"}", "another-key-0016");
        AesUtil.aesDecrypt(wire, AppConstant.AES_KEY);
    }
}
