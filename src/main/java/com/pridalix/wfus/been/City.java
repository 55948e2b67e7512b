/*
 * Describes one location entry as strings: names, ids, latitude and longitude, and state fields.
 * It also stores isDraw, maptudes, sort and a showSon flag, and supports copying through clone.
 * The fifteen-argument constructor and toString both cover the same fifteen fields and skip those
 * last four. Because every field is a String or a boolean, clone yields a copy that can be changed
 * without affecting the source.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

public class City implements Serializable, Cloneable{

    private String isDraw;
    private String maptudes;
    private String sort;
    /**
     * The only field with an initializer, so both constructors leave it true. Under JavaBeans
     * naming, isShowSon() and setShowSon() expose a property called showSon.
     */
    private boolean isShowSon = true;
    private String areasName;
    private String city;
    private String county;
    private String hotPlace;
    private String id;
    private String idState;
    /**
     * latitude and longitude are strings, so any numeric use must parse them and handle null or
     * malformed text.
     */
    private String latitude;
    private String longitude;
    private String openingFlag;
    /**
     * pid is only stored; no method here links City objects by it.
     */
    private String pid;
    private String stateCnName;
    private String stateName;
    private String stateCode;
    private String version;
    private String levels;

    public City() {
    }

    /**
     * The argument order differs from the field order: id comes first, and pid comes before
     * openingFlag. Positional calls must follow this parameter list exactly, because swapping two
     * adjacent strings still compiles.
     */
    public City(String id, String areasName, String city, String county, String hotPlace, String idState, String latitude, String longitude, String pid, String openingFlag, String stateCnName, String stateName, String stateCode, String version, String levels) {
        this.id = id;
        this.areasName = areasName;
        this.city = city;
        this.county = county;
        this.hotPlace = hotPlace;
        this.idState = idState;
        this.latitude = latitude;
        this.longitude = longitude;
        this.pid = pid;
        this.openingFlag = openingFlag;
        this.stateCnName = stateCnName;
        this.stateName = stateName;
        this.stateCode = stateCode;
        this.version = version;
        this.levels = levels;
    }

    public String getMaptudes() {
        return maptudes;
    }

    public void setMaptudes(String maptudes) {
        this.maptudes = maptudes;
    }

    public String getIsDraw() {
        return isDraw;
    }

    public void setIsDraw(String isDraw) {
        this.isDraw = isDraw;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public boolean isShowSon() {
        return isShowSon;
    }

    public void setShowSon(boolean showSon) {
        isShowSon = showSon;
    }


    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getLevels() {
        return levels;
    }

    public void setLevels(String levels) {
        this.levels = levels;
    }

    public String getAreasName() {
        return areasName;
    }

    public void setAreasName(String areasName) {
        this.areasName = areasName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getHotPlace() {
        return hotPlace;
    }

    public void setHotPlace(String hotPlace) {
        this.hotPlace = hotPlace;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdState() {
        return idState;
    }

    public void setIdState(String idState) {
        this.idState = idState;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getOpeningFlag() {
        return openingFlag;
    }

    public void setOpeningFlag(String openingFlag) {
        this.openingFlag = openingFlag;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getStateCnName() {
        return stateCnName;
    }

    public void setStateCnName(String stateCnName) {
        this.stateCnName = stateCnName;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside quotes. For example, a City with only id "7"
        // set yields City{areasName='null', city='null', ..., id='7', ...}.
        return "City{" +
                "areasName='" + areasName + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", hotPlace='" + hotPlace + '\'' +
                ", id='" + id + '\'' +
                ", idState='" + idState + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", openingFlag='" + openingFlag + '\'' +
                ", pid='" + pid + '\'' +
                ", stateCnName='" + stateCnName + '\'' +
                ", stateName='" + stateName + '\'' +
                ", stateCode='" + stateCode + '\'' +
                ", version='" + version + '\'' +
                ", levels='" + levels + '\'' +
                '}';
    }

    /**
     * The covariant return type spares callers a cast. The copy shares only immutable Strings and
     * copies the boolean, so changing one object never changes the other.
     */
    @Override
    public  City clone(){
        City city = null;
        try {
            // Object.clone allocates an object of the same runtime class and copies every field
            // without running a constructor, so isShowSon keeps the source's value instead of
            // resetting to true.
            city = (City) super.clone();
        } catch (CloneNotSupportedException e) {
            // City implements Cloneable, so Object.clone does not throw here and this path, which
            // would leave null to return, is not taken.
            e.printStackTrace();
        }
        return city;
    }
}
