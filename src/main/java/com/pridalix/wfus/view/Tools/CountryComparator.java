package com.pridalix.wfus.view.Tools;

import java.util.Comparator;

/**
 * Orders picker rows by index letter, "#" last, then by pinyin key. Rows with equal keys keep
 * their order (Collections.sort is stable), so entries put first in the list stay first.
 */
public class CountryComparator implements Comparator<CountrySortModel> {

    @Override
    public int compare(CountrySortModel o1, CountrySortModel o2) {
        String l1 = o1.sortLetters == null ? "#" : o1.sortLetters;
        String l2 = o2.sortLetters == null ? "#" : o2.sortLetters;
        if (!l1.equals(l2)) {
            if ("#".equals(l1)) {
                return 1;
            }
            if ("#".equals(l2)) {
                return -1;
            }
            return l1.compareTo(l2);
        }
        String k1 = o1.countrySortKey == null ? "" : o1.countrySortKey;
        String k2 = o2.countrySortKey == null ? "" : o2.countrySortKey;
        return k1.compareTo(k2);
    }
}
