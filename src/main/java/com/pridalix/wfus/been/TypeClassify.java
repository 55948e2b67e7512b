/*
 * Models one category entry that can nest. children holds entries of this same type, so the
 * entries can form a tree of any depth.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 字典/分类条目：id 与 name，多级分类时 children 为下一级。
 * check 是客户端的选中状态，不来自接口。
 */
public class TypeClassify {

    private String id;
    private String name;
    private String icon;
    /**
     * 逗号分隔的附加值，如 "days,score"
     */
    private String multipleValues;
    /**
     * This is null for a leaf when the response omits it, so any walk over the tree must check for
     * null before recursing.
     */
    private List<TypeClassify> children;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public String getMultipleValues() {
        return multipleValues;
    }

    public List<TypeClassify> getChildren() {
        return children;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
