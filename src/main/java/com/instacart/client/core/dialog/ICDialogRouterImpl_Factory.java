/*
 * Returns a new dialog router on each get(); the nested holder keeps one shared instance of this
 * provider, created on first use.
 */
package com.instacart.client.core.dialog;

import javax.inject.Provider;

public final class ICDialogRouterImpl_Factory implements Provider {
    @Override
    public Object get() {
        return new ICDialogRouterImpl();
    }

    public static final class InstanceHolder {
        public static final ICDialogRouterImpl_Factory INSTANCE = new ICDialogRouterImpl_Factory();
    }
}
