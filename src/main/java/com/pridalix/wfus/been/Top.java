/*
 * Describes one pinning option. Its id, day count and point cost come from the server, and its
 * display label and selection flag are set on the client.
 */
package com.pridalix.wfus.been;

/**
 * 置顶选项（天数与所需积分）。showname 与 check 仅在客户端使用。
 */
public class Top {

    private String id;
    private String topDate;
    private String topScores;
    private String showname;
    /**
     * Defaults to false, so no option is selected until a caller sets one.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getTopDate() {
        return topDate;
    }

    public String getTopScores() {
        return topScores;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
