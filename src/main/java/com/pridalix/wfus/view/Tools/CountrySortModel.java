package com.pridalix.wfus.view.Tools;

import com.pridalix.wfus.been.City;

/**
 * One row of the area picker: the name, its id, the pinyin key it sorts and searches by, the index
 * letter ("A"-"Z" or "#") and the area itself.
 */
public class CountrySortModel {

    public String countryName;
    public String countryNumber;
    public String countrySortKey;
    public String sortLetters;
    public City city;

    public CountrySortModel(String countryName, String countryNumber, String countrySortKey) {
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.countrySortKey = countrySortKey;
    }
}
