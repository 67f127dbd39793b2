/*
 * Provides ICDataDogImpl through a shared factory singleton, and each get call constructs a new
 * ICDataDogImpl.
 */
package com.instacart.client.datadog;

import javax.inject.Provider;

public final class ICDataDogImpl_Factory implements Provider {

    @Override
    public Object get() {
        return new ICDataDogImpl();
    }

    public static final class InstanceHolder {
        public static final ICDataDogImpl_Factory INSTANCE = new ICDataDogImpl_Factory();
    }
}
