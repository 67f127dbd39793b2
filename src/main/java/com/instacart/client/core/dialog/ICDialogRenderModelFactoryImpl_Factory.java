/*
 * Returns a new dialog render model factory on each get(); the holder keeps one shared instance of
 * this provider, created when the holder is first used.
 */
package com.instacart.client.core.dialog;

import javax.inject.Provider;

public final class ICDialogRenderModelFactoryImpl_Factory implements Provider {
    @Override
    public Object get() {
        return new ICDialogRenderModelFactoryImpl();
    }

    public static final class InstanceHolder {
        public static final ICDialogRenderModelFactoryImpl_Factory INSTANCE = new ICDialogRenderModelFactoryImpl_Factory();
    }
}
