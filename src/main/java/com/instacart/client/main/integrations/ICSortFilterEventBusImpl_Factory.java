/*
 * Provides ICSortFilterEventBusImpl for injection; every get() call constructs a new instance, and
 * the stateless factory is shared through InstanceHolder.INSTANCE.
 */
package com.instacart.client.main.integrations;

import javax.inject.Provider;

public final class ICSortFilterEventBusImpl_Factory implements Provider {

    public static final class InstanceHolder {
        public static final ICSortFilterEventBusImpl_Factory INSTANCE = new ICSortFilterEventBusImpl_Factory();
    }

    @Override
    public Object get() {
        return new ICSortFilterEventBusImpl();
    }
}
