/*
 * Keeps one shared current user in a LiveData, which isLoggedIn and getId read and only
 * refreshUser replaces. Each refresh sends the id of the user currently held, so it asks about the
 * user already known.
 */
package com.galneto.cleaner.data.user;

import androidx.lifecycle.MutableLiveData;

import com.galneto.cleaner.util.ktx.OtherKt;
import com.google.gson.Gson;

import kotlin.Pair;
import log.AdLog;
import mainthread.MainThreadPoster;
import task.TaskExecutor;
import vip.VipIntentHelper;

/**
 * The signed-in user as the app server knows it. It starts as the default visitor and changes only
 * with a profile the server sends.
 */
public final class UserRepository {
    /**
     * Starts with the default user, so isLoggedIn and getId have a value to read before any
     * refresh.
     */
    public final MutableLiveData<UserBean> userLiveData = new MutableLiveData<>(UserBean.Companion.createDefault());

    public static UserRepository getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isLoggedIn() {
        return userLiveData.getValue().isLogin();
    }

    public String getId() {
        return userLiveData.getValue().getId();
    }

    /**
     * Fetches the user's profile from the app server off the main thread, then publishes it on the
     * main thread. The VIP gates follow its paid state.
     */
    public static void refreshUser() {
        TaskExecutor.execute(() -> {
            try {
                Pair[] params = {new Pair<>("user_id", getInstance().getId())};
                UserBean user = new Gson().fromJson(OtherKt.postData("userInfo", params, "TalkWithServer"), UserBean.class);
                // setValue must be called on the main thread, so the parsed user is posted there.
                // isVip is set first so observers woken by setValue already see the new paid
                // state.
                MainThreadPoster.postDelayed(() -> {
                    VipIntentHelper.isVip = user.vipUser();
                    getInstance().userLiveData.setValue(user);
                }, 0);
            } catch (Exception e) {
                // On any failure, in the request or in parsing, the held user stays as it was.
                AdLog.info("UserRepository", "refresh failed: " + e);
            }
        });
    }

    /**
     * The JVM creates INSTANCE when Holder is first used, which for callers of getInstance is
     * their first call.
     */
    public static final class Holder {
        public static final UserRepository INSTANCE = new UserRepository();
    }
}
