/*
 * Supplies a new data output factory on each get call; it needs no dependencies, so the one shared
 * provider in InstanceHolder can serve every caller.
 */
package com.instacart.client.goldilocks.replacements.v4.data;

import javax.inject.Provider;

public final class ICGoldilocksReplacementsDataOutputFactory_Factory implements Provider {
    @Override
    public Object get() {
        return new ICGoldilocksReplacementsDataOutputFactory();
    }

    public static final class InstanceHolder {
        public static final ICGoldilocksReplacementsDataOutputFactory_Factory INSTANCE = new ICGoldilocksReplacementsDataOutputFactory_Factory();
    }
}
