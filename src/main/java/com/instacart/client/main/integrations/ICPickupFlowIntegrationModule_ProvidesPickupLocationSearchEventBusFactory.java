/*
 * Supplies the pickup location search event bus for injection: each get() call constructs a new
 * ICPickupFlowIntegrationModule$providesPickupLocationSearchEventBus$1, and the stateless factory
 * itself is shared through InstanceHolder.INSTANCE.
 */
package com.instacart.client.main.integrations;

import javax.inject.Provider;

public final class ICPickupFlowIntegrationModule_ProvidesPickupLocationSearchEventBusFactory implements Provider {

    public static final class InstanceHolder {
        public static final ICPickupFlowIntegrationModule_ProvidesPickupLocationSearchEventBusFactory INSTANCE = new ICPickupFlowIntegrationModule_ProvidesPickupLocationSearchEventBusFactory();
    }

    @Override
    public Object get() {
        return new ICPickupFlowIntegrationModule$providesPickupLocationSearchEventBus$1();
    }
}
