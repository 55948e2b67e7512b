package com.pridalix.wfus.view.Tools;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Index letters and search for the area picker.
 */
public class GetCountryNameSort {

    private final CharacterParserUtil characterParser = new CharacterParserUtil();

    /**
     * The index letter of a sort key: its first letter in upper case, "#" for anything else; a
     * Chinese first character is spelled first. null for an empty key.
     */
    public String getSortLetterBySortKey(String sortKey) {
        if (sortKey == null || sortKey.trim().length() == 0) {
            return null;
        }
        String first = sortKey.trim().substring(0, 1);
        String upper = first.toUpperCase(Locale.US);
        if (upper.matches("[A-Z]")) {
            return upper;
        }
        if (first.matches("[\\u4E00-\\u9FA5]")) {
            String spelled = characterParser.getSelling(first);
            if (spelled.length() > 0 && !spelled.equals(first)) {
                return getSortLetterBySortKey(spelled);
            }
        }
        return "#";
    }

    /**
     * The rows whose name contains the key, or whose pinyin key starts with it (case ignored), in
     * list order.
     */
    public List<CountrySortModel> search(String key, List<CountrySortModel> list) {
        List<CountrySortModel> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        if (TextUtils.isEmpty(key)) {
            result.addAll(list);
            return result;
        }
        String lower = key.replace(" ", "").toLowerCase(Locale.US);
        for (CountrySortModel model : list) {
            boolean nameMatch = model.countryName != null && model.countryName.contains(key);
            boolean pinyinMatch = model.countrySortKey != null
                    && model.countrySortKey.toLowerCase(Locale.US).startsWith(lower);
            if (nameMatch || pinyinMatch) {
                result.add(model);
            }
        }
        return result;
    }
}
