/*
 * Supplies ICAuthDebugDecoratorImpl objects through a single factory instance held in
 * InstanceHolder, and each get call creates a new one.
 */
package com.instacart.client.debug;

import javax.inject.Provider;

public final class ICAuthDebugDecoratorImpl_Factory implements Provider {

    @Override
    public Object get() {
        return new ICAuthDebugDecoratorImpl();
    }

    public static final class InstanceHolder {
        public static final ICAuthDebugDecoratorImpl_Factory INSTANCE = new ICAuthDebugDecoratorImpl_Factory();
    }
}
