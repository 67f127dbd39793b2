/*
 * Creates a new ICCheckoutOrderAttributeUseCase on every get(); being stateless, the factory is
 * exposed as one INSTANCE in a nested holder class.
 */
package com.instacart.client.checkout.v3;

import javax.inject.Provider;

public final class ICCheckoutOrderAttributeUseCase_Factory implements Provider {
    public static final class InstanceHolder {
        public static final ICCheckoutOrderAttributeUseCase_Factory INSTANCE = new ICCheckoutOrderAttributeUseCase_Factory();
    }

    @Override
    public Object get() {
        return new ICCheckoutOrderAttributeUseCase();
    }
}
