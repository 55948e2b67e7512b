/*
 * Wraps a city response: a list of City entries and a maxVersion string, both stored as given and
 * null until set.
 */
package com.pridalix.wfus.been.databeen;

import com.pridalix.wfus.been.City;

import java.io.Serializable;
import java.util.List;

public class CityData implements Serializable {

    private List<City> frontUsCitiesQueryVo;
    /**
     * Kept as a String, so callers must do any comparison between versions themselves.
     */
    private String maxVersion;


    public List<City> getFrontUsCitiesQueryVo() {
        return frontUsCitiesQueryVo;
    }

    public void setFrontUsCitiesQueryVo(List<City> frontUsCitiesQueryVo) {
        this.frontUsCitiesQueryVo = frontUsCitiesQueryVo;
    }

    public String getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }
}
