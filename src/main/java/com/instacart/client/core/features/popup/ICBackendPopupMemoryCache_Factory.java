/*
 * Returns a new popup memory cache on each get() call; the nested holder keeps one shared instance
 * of this provider, created on first use.
 */
package com.instacart.client.core.features.popup;

import javax.inject.Provider;

public final class ICBackendPopupMemoryCache_Factory implements Provider {
    @Override
    public Object get() {
        return new ICBackendPopupMemoryCache();
    }

    public static final class InstanceHolder {
        public static final ICBackendPopupMemoryCache_Factory INSTANCE = new ICBackendPopupMemoryCache_Factory();
    }
}
