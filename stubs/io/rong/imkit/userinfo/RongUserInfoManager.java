// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.userinfo.RongUserInfoManager): the user-info cache of the
// kit. A user not in the cache is asked of the app's UserInfoProvider (once until it answers); answers and
// refreshes go into the cache and make the kit's screens redraw.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();
    private UserDataProvider.UserInfoProvider provider;
    private boolean cacheProviderAnswers = true;

    private RongUserInfoManager() {
    }

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        this.cacheProviderAnswers = isCacheUserInfo;
        asked.clear();
    }

    /** The cached info of the user, else the provider's answer (null when the provider answers later). */
    public UserInfo getUserInfo(String userId) {
        UserDataProvider.UserInfoProvider current;
        synchronized (this) {
            if (userId == null) {
                return null;
            }
            UserInfo cached = cache.get(userId);
            if (cached != null || provider == null || (cacheProviderAnswers && asked.contains(userId))) {
                return cached;
            }
            asked.add(userId);
            current = provider;
        }
        UserInfo info = current.getUserInfo(userId);
        if (info != null && cacheProviderAnswers) {
            synchronized (this) {
                cache.put(userId, info);
            }
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        synchronized (this) {
            cache.put(userInfo.getUserId(), userInfo);
        }
        for (Runnable observer : observers) {
            runOnMain(observer);
        }
    }

    /** Stand-in plumbing: the kit's screens redraw when user info changes. */
    public void addDataChangeObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeDataChangeObserver(Runnable observer) {
        observers.remove(observer);
    }

    private static void runOnMain(Runnable runnable) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            runnable.run();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
        }
    }
}
