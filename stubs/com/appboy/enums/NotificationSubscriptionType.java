// Stand-in for the marketing SDK's push subscription states.
package com.appboy.enums;

public enum NotificationSubscriptionType {
    SUBSCRIBED,
    UNSUBSCRIBED
}
