/*
 * A tab entry with a name, a hint and a value, plus two client flags, select and visableSelect,
 * which are both false until set.
 */
package com.pridalix.wfus.been;

/**
 * 个人信息弹窗的标签页。value 为选中的值，调用处目前都传 null。
 */
public class PersonalInfoTabBean {

    private String name;
    private String hint;
    private String value;
    private boolean select;
    private boolean visableSelect;

    public PersonalInfoTabBean(String name, String hint, String value) {
        this.name = name;
        this.hint = hint;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getHint() {
        return hint;
    }

    /**
     * hint can change while name cannot, so a tab's placeholder text can be updated after
     * construction and its label stays fixed.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isVisableSelect() {
        return visableSelect;
    }

    public void setVisableSelect(boolean visableSelect) {
        this.visableSelect = visableSelect;
    }
}
