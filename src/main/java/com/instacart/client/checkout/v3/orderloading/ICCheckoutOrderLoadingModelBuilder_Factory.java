/*
 * Creates a new order loading model builder on each get(); no dependencies are injected.
 */
package com.instacart.client.checkout.v3.orderloading;

import javax.inject.Provider;

public final class ICCheckoutOrderLoadingModelBuilder_Factory implements Provider {
    @Override public Object get() {
        return new ICCheckoutOrderLoadingModelBuilder();
    }

    /**
     * Single shared factory, created when this holder class is first used.
     */
    public static final class InstanceHolder {
        public static final ICCheckoutOrderLoadingModelBuilder_Factory INSTANCE = new ICCheckoutOrderLoadingModelBuilder_Factory();
    }
}
