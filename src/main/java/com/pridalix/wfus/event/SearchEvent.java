/*
 * Holds five search filters as strings. The single constructor sets them all together, and setters
 * can change each one afterwards.
 */
package com.pridalix.wfus.event;

public class SearchEvent {

    private String citiesId; // 地区
    private String areas; // 区域
    private String positionId; // 职位id
    private String houseType;
    private String categoryId; // 分类

    /**
     * Arguments go in the order cities, position, category, house type, areas, which is not the
     * field order; swapping two String arguments still compiles, so callers must keep the order by
     * hand.
     */
    public SearchEvent(String citiesId, String positionId, String categoryId, String houseType,String areas) {
        this.citiesId = citiesId;
        this.positionId = positionId;
        this.categoryId = categoryId;
        this.houseType = houseType;
        this.areas = areas;
    }

    public String getCitiesId() {
        return citiesId;
    }

    public void setCitiesId(String citiesId) {
        this.citiesId = citiesId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }
}
