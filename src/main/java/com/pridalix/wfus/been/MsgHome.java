/*
 * Groups four Msg objects, one each for comment-and-at, binding, score-change and system messages,
 * together with an int total of unread messages. Each Msg slot starts null and the total starts at
 * 0 until set.
 */
package com.pridalix.wfus.been;

public class MsgHome  {

    /**
     * The four slots are independent, and the class never derives totalUnReadNumber from them.
     */
    private Msg commentAndAt ;
    private Msg bindingMsg ;
    private Msg scoreChangeMsg ;
    private Msg systemMsg ;
    //总计未读消息
    private int totalUnReadNumber ;

    public int getTotalUnReadNumber() {
        return totalUnReadNumber;
    }

    public void setTotalUnReadNumber(int totalUnReadNumber) {
        this.totalUnReadNumber = totalUnReadNumber;
    }

    public Msg getCommentAndAt() {
        return commentAndAt;
    }

    public void setCommentAndAt(Msg commentAndAt) {
        this.commentAndAt = commentAndAt;
    }

    public Msg getBindingMsg() {
        return bindingMsg;
    }

    public void setBindingMsg(Msg bindingMsg) {
        this.bindingMsg = bindingMsg;
    }

    public Msg getScoreChangeMsg() {
        return scoreChangeMsg;
    }

    public void setScoreChangeMsg(Msg scoreChangeMsg) {
        this.scoreChangeMsg = scoreChangeMsg;
    }

    public Msg getSystemMsg() {
        return systemMsg;
    }

    public void setSystemMsg(Msg systemMsg) {
        this.systemMsg = systemMsg;
    }
}
