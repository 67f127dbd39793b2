/*
 * Creates a new express placement use case on each get(); it needs no injected inputs.
 */
package com.instacart.client.checkout.v3.expresscashback;

import javax.inject.Provider;

public final class ICExpressPlacementUseCase_Factory implements Provider {
    @Override public Object get() {
        return new ICExpressPlacementUseCase();
    }

    /**
     * Lazily created shared factory, initialised on first use of this holder.
     */
    public static final class InstanceHolder {
        public static final ICExpressPlacementUseCase_Factory INSTANCE = new ICExpressPlacementUseCase_Factory();
    }
}
