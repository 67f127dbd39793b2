/*
 * Returns a new edit-text event bus on each get(); the nested holder lazily keeps one shared
 * instance of this provider.
 */
package com.instacart.client.core.dialog;

import javax.inject.Provider;

public final class ICSimpleEditTextEventBus_Factory implements Provider {
    @Override
    public Object get() {
        return new ICSimpleEditTextEventBus();
    }

    public static final class InstanceHolder {
        public static final ICSimpleEditTextEventBus_Factory INSTANCE = new ICSimpleEditTextEventBus_Factory();
    }
}
