/*
 * Builds a new ICToastDelegateImpl on every get call without any dependencies. InstanceHolder
 * keeps one shared factory, created when the holder class is first accessed.
 */
package com.instacart.client.toast;

import javax.inject.Provider;

public final class ICToastDelegateImpl_Factory implements Provider {

    public static final class InstanceHolder {
        public static final ICToastDelegateImpl_Factory INSTANCE = new ICToastDelegateImpl_Factory();
    }

    @Override
    public Object get() {
        return new ICToastDelegateImpl();
    }
}
