// Stand-in for the affiliate merchant SDK: keeps the app id it is configured with and, with no
// attribution service behind it, answers every post-install check with no pending intent.
package com.usebutton.merchant;

import android.content.Context;
import android.content.Intent;

public final class ButtonMerchant {
    private static volatile String applicationId;

    private ButtonMerchant() {
    }

    public static void configure(Context context, String appId) {
        applicationId = appId;
    }

    public static void handlePostInstallIntent(Context context, PostInstallIntentListener listener) {
        listener.onResult(null, null);
    }

    /** Without an attribution service there is nothing to report the opened link to. */
    public static void trackIncomingIntent(Context context, Intent intent) {
    }

    public interface PostInstallIntentListener {
        void onResult(Intent intent, Throwable throwable);
    }
}
