/*
 * Holds one search result as a serializable bean of string fields plus a boolean ifTop and an int
 * searchMode. It implements MultiItemEntity so a multi-type list adapter can choose a layout from
 * getItemType, which combines searchMode and modulesCode to return 0 or 1. The only accessors for
 * modulesCode are getModualsId and setModualsId, so setModualsId is how outside code sets the
 * value getItemType inspects. Every other method reads or writes one field.
 */
package com.pridalix.wfus.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pridalix.wfus.utils.StringUtil;

import java.io.Serializable;

public class SearchDetail implements Serializable, MultiItemEntity {

    /**
     * address : 地址
     * areas : 地区
     * contents : 内容
     * commentNum : 评论条数
     * creattime : 创建时间
     * source : 来源
     * icon : 用户头像地址
     * nickName : 帐号昵称
     * pid ：主题ID
     * id : 评论ID
     * title : 标题
     * money : 价格
     * timeago : 时间段
     */

    private String address;
    private String belongId;
    private String areas;
    private String pid;
    private String creattime;
    private String salary;
    private String id;
    private String title;
    private String name;
    private String money;
    private String timeago;
    private String icon;
    private String contents;
    private String source;
    private String commentNum;
    private String newsSource;
    /**
     * Unlike Publish, ifTop is a boolean here; it is read through getIfTop rather than isIfTop and
     * is false until set.
     */
    private boolean ifTop;
    private String ifautentication;
    /**
     * Reachable only through getModualsId and setModualsId; getItemType looks for the substring
     * "used" in it.
     */
    private String modulesCode;
    private String workway;
    private String description;
    private String createTimeText;
    private String chineseCitiesIdsText;
    private String categoryIdText;
    /**
     * Defaults to 0, and while it is 0 getItemType returns 0 whatever modulesCode holds. Any
     * nonzero value, positive or negative, turns on the modulesCode check.
     */
    private int searchMode;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContents() {
        return contents;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSource() {
        return source;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public String getCreateTimeText() {
        return createTimeText;
    }

    public void setCreateTimeText(String createTimeText) {
        this.createTimeText = createTimeText;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    public String getChineseCitiesIdsText() {
        return chineseCitiesIdsText;
    }

    public void setChineseCitiesIdsText(String chineseCitiesIdsText) {
        this.chineseCitiesIdsText = chineseCitiesIdsText;
    }

    public String getCategoryIdText() {
        return categoryIdText;
    }

    public void setCategoryIdText(String categoryIdText) {
        this.categoryIdText = categoryIdText;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }


    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getIfautentication() {
        return ifautentication;
    }

    public void setIfautentication(String ifautentication) {
        this.ifautentication = ifautentication;
    }

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public String getTimeago() {
        return timeago;
    }

    public void setTimeago(String timeago) {
        this.timeago = timeago;
    }

    public String getBelongId() {
        return belongId;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public String getWorkway() {
        return workway;
    }

    public void setWorkway(String workway) {
        this.workway = workway;
    }

    public String getModualsId() {
        return modulesCode;
    }

    public void setModualsId(String modulesCode) {
        this.modulesCode = modulesCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }


    public boolean getIfTop() {
        return ifTop;
    }

    public void setIfTop(boolean ifTop) {
        this.ifTop = ifTop;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getSearchMode() {
        return searchMode;
    }

    public void setSearchMode(int searchMode) {
        this.searchMode = searchMode;
    }

    /**
     * Returns 1 only when searchMode is nonzero and modulesCode is non-empty and contains "used";
     * every other case gives 0. For example, searchMode 1 with "usedCar" gives 1, searchMode 1
     * with "job" gives 0, and searchMode 0 with "usedCar" gives 0.
     */
    @Override
    public int getItemType() {
        if(searchMode != 0 ){
            // contains runs only after StringUtil.isEmpty has passed the value, so the emptiness
            // rule of that helper decides whether the substring test happens at all.
            if(!StringUtil.isEmpty(modulesCode)){
                // contains is case-sensitive and matches anywhere in the text, so "Used" gives 0
                // while "reused" gives 1.
                if(modulesCode.contains("used")){
                    return 1 ;
                }
            }
            // Reached when searchMode is nonzero but modulesCode is empty or lacks "used".
            return 0 ;

        }
        // Reached for searchMode 0, so every result in that mode shares item type 0.
        return 0;
    }
}
