// Stand-in for the marketing SDK's push messaging service: the stand-in service sends no pushes,
// so no message is one of its own and none is handled here.
package com.appboy;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class AppboyFirebaseMessagingService extends FirebaseMessagingService {
    public static boolean isBrazePushNotification(RemoteMessage message) {
        return false;
    }

    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage message) {
        return false;
    }
}
