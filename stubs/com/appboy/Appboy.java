// Stand-in for the marketing and push SDK's entry point (com.appboy.Appboy): keeps the
// configuration, the disabled flag, the push token and the current user in memory; nothing is sent.
package com.appboy;

import android.content.Context;

import com.appboy.events.IValueCallback;
import com.braze.configuration.BrazeConfig;

public class Appboy {
    private static Appboy instance;
    private static boolean disabled;
    private static BrazeConfig config;

    private final AppboyUser user = new AppboyUser();
    private String pushToken;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    /** Returns false once the SDK is disabled, as no configuration is taken then. */
    public static synchronized boolean configure(Context context, BrazeConfig brazeConfig) {
        if (disabled) {
            return false;
        }
        config = brazeConfig;
        return true;
    }

    public static synchronized void disableSdk(Context context) {
        disabled = true;
    }

    private static synchronized boolean isDisabled() {
        return disabled;
    }

    public synchronized void registerAppboyPushMessages(String token) {
        if (!disabled) {
            pushToken = token;
        }
    }

    public void changeUser(String userId) {
        if (!isDisabled()) {
            user.setUserId(userId);
        }
    }

    /** Answers with the current user, or with an error while the SDK is disabled. */
    public void getCurrentUser(IValueCallback<AppboyUser> callback) {
        if (isDisabled()) {
            callback.onError();
        } else {
            callback.onSuccess(user);
        }
    }
}
