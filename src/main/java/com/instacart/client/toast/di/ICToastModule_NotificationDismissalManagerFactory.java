/*
 * Provider that builds a new ICNotificationDismissalTrackerManager, passing the constant 4, on
 * every get() call; InstanceHolder keeps one shared instance of the factory itself.
 */
package com.instacart.client.toast.di;

import com.instacart.client.toast.ICNotificationDismissalTrackerManager;

import javax.inject.Provider;

public final class ICToastModule_NotificationDismissalManagerFactory implements Provider {

    public static final class InstanceHolder {
        public static final ICToastModule_NotificationDismissalManagerFactory INSTANCE = new ICToastModule_NotificationDismissalManagerFactory();
    }

    @Override
    public Object get() {
        return new ICNotificationDismissalTrackerManager(4);
    }
}
