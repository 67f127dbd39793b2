// Stand-in for the marketing SDK's user (com.appboy.AppboyUser): holds the user id and the push
// subscription state in memory.
package com.appboy;

import com.appboy.enums.NotificationSubscriptionType;

public class AppboyUser {
    private String userId;
    private NotificationSubscriptionType pushSubscription;

    synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized boolean setPushNotificationSubscriptionType(NotificationSubscriptionType type) {
        pushSubscription = type;
        return true;
    }
}
