/*
 * A stateless Provider that returns a new ICServiceTypeIntegration on each get(). InstanceHolder
 * keeps one shared factory, created when that holder class is first loaded.
 */
package com.instacart.client.storefront.header.servicetype;

import javax.inject.Provider;

public final class ICServiceTypeIntegration_Factory implements Provider {
    @Override
    public Object get() {
        return new ICServiceTypeIntegration();
    }

    public static final class InstanceHolder {
        public static final ICServiceTypeIntegration_Factory INSTANCE = new ICServiceTypeIntegration_Factory();
    }
}
