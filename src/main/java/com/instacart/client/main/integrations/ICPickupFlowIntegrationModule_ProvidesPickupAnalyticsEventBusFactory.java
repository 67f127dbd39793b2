/*
 * Supplies the pickup analytics event bus for injection: get() builds a new
 * ICPickupFlowIntegrationModule$providesPickupAnalyticsEventBus$1 on every call, and
 * InstanceHolder.INSTANCE holds the one stateless factory that is shared.
 */
package com.instacart.client.main.integrations;

import javax.inject.Provider;

public final class ICPickupFlowIntegrationModule_ProvidesPickupAnalyticsEventBusFactory implements Provider {

    public static final class InstanceHolder {
        public static final ICPickupFlowIntegrationModule_ProvidesPickupAnalyticsEventBusFactory INSTANCE = new ICPickupFlowIntegrationModule_ProvidesPickupAnalyticsEventBusFactory();
    }

    @Override
    public Object get() {
        return new ICPickupFlowIntegrationModule$providesPickupAnalyticsEventBus$1();
    }
}
