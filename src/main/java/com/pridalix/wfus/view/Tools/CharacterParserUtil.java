package com.pridalix.wfus.view.Tools;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.Locale;

/**
 * Spells Chinese text in pinyin (lower case, no tones, no spaces), e.g. "加州" to "jiazhou", with
 * the platform's ICU transliterator (API 29+). Latin text comes back lower-cased; below API 29 the
 * text is only lower-cased.
 */
public class CharacterParserUtil {

    private Transliterator transliterator;

    public CharacterParserUtil() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
    }

    public String getSelling(String chinese) {
        if (chinese == null) {
            return "";
        }
        String spelled = chinese;
        if (transliterator != null) {
            spelled = transliterator.transliterate(chinese);
        }
        return spelled.replace(" ", "").toLowerCase(Locale.US);
    }
}
