/*
 * Returns a new ICCheckoutFocusManager on each get(); the factory holds no state, so its single
 * INSTANCE can be reused.
 */
package com.instacart.client.checkout.v3;

import javax.inject.Provider;

public final class ICCheckoutFocusManager_Factory implements Provider {
    public static final class InstanceHolder {
        public static final ICCheckoutFocusManager_Factory INSTANCE = new ICCheckoutFocusManager_Factory();
    }

    @Override
    public Object get() {
        return new ICCheckoutFocusManager();
    }
}
