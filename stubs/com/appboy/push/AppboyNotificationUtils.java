// Stand-in for the marketing SDK's push helpers: the stand-in service sends no pushes, so none is
// an uninstall-tracking push.
package com.appboy.push;

import android.os.Bundle;

public final class AppboyNotificationUtils {
    private AppboyNotificationUtils() {
    }

    public static boolean isUninstallTrackingPush(Bundle extras) {
        return false;
    }
}
