// Stand-in for RongCloud IM 5.x (io.rong.imlib.model.MessageContent): the body of a message. Each
// subclass carries a @MessageTag, turns itself into bytes with encode() and is rebuilt from those
// bytes by its (byte[]) constructor; that is how this stand-in stores and delivers it.
package io.rong.imlib.model;

import android.os.Parcelable;

import java.util.List;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private boolean destruct;
    private long destructTime;

    public MessageContent() {
    }

    public abstract byte[] encode();

    /** Words under which the message can be found by a search; none by default. */
    public List<String> getSearchableWord() {
        return null;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }
}
