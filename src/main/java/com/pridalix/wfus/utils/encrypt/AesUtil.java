package com.pridalix.wfus.utils.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The wire encoding between the app and the backend: AES/ECB/PKCS5Padding, key = the UTF-8 bytes
 * of the key string (16/24/32 bytes), ciphertext carried as Base64 text (no line breaks).
 * The backend stand-in uses this same class and key.
 */
public class AesUtil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * Encrypts plain text (usually JSON) to Base64 text. Returns null when plain is null; throws
     * IllegalArgumentException for a key of the wrong length.
     */
    public static String aesEncrypt(String plain, String key) {
        if (plain == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES encrypt failed: " + e.getMessage(), e);
        }
    }

    /**
     * Decrypts Base64 text made by aesEncrypt back to the plain text. Returns null for null or
     * empty input; throws IllegalArgumentException when the text is not valid ciphertext for key.
     */
    public static String aesDecrypt(String cipherText, String key) {
        if (cipherText == null || cipherText.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            byte[] out = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES decrypt failed: " + e.getMessage(), e);
        }
    }

    private static SecretKeySpec keySpec(String key) {
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }
}
