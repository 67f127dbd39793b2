/*
 * Returns a new ICItemPriceTextViewFactory on every get call. The factory itself is shared through
 * one lazily created instance.
 */
package com.instacart.client.itemdetail.model;

import javax.inject.Provider;

public final class ICItemPriceTextViewFactory_Factory implements Provider {

    /**
     * The JVM creates INSTANCE only when this nested class is first used, and class initialization
     * runs that creation once.
     */
    public static final class InstanceHolder {
        public static final ICItemPriceTextViewFactory_Factory INSTANCE = new ICItemPriceTextViewFactory_Factory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new ICItemPriceTextViewFactory();
    }
}
