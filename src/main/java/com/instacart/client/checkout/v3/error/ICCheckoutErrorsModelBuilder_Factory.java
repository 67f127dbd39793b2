/*
 * Creates a new errors model builder on each get(); the builder takes no dependencies.
 */
package com.instacart.client.checkout.v3.error;

import javax.inject.Provider;

public final class ICCheckoutErrorsModelBuilder_Factory implements Provider {
    @Override public Object get() {
        return new ICCheckoutErrorsModelBuilder();
    }

    /**
     * One shared factory instance, created when this holder class is first used.
     */
    public static final class InstanceHolder {
        public static final ICCheckoutErrorsModelBuilder_Factory INSTANCE = new ICCheckoutErrorsModelBuilder_Factory();
    }
}
