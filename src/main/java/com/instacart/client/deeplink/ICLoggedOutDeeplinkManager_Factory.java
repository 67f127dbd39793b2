/*
 * Builds a fresh ICLoggedOutDeeplinkManager on every get(). InstanceHolder holds one shared
 * factory, created when first accessed.
 */
package com.instacart.client.deeplink;

import javax.inject.Provider;

public final class ICLoggedOutDeeplinkManager_Factory implements Provider {
    @Override
    public Object get() {
        return new ICLoggedOutDeeplinkManager();
    }

    public static final class InstanceHolder {
        public static final ICLoggedOutDeeplinkManager_Factory INSTANCE = new ICLoggedOutDeeplinkManager_Factory();
    }
}
