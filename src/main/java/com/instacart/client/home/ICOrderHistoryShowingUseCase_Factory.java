/*
 * Provider that returns a fresh ICOrderHistoryShowingUseCase for each get; its single shared
 * factory is InstanceHolder.INSTANCE, created when that nested class is first used.
 */
package com.instacart.client.home;

import javax.inject.Provider;

public final class ICOrderHistoryShowingUseCase_Factory implements Provider<ICOrderHistoryShowingUseCase> {

    public static final class InstanceHolder {
        public static final ICOrderHistoryShowingUseCase_Factory INSTANCE = new ICOrderHistoryShowingUseCase_Factory();
    }

    @Override // javax.inject.Provider
    public ICOrderHistoryShowingUseCase get() {
        return new ICOrderHistoryShowingUseCase();
    }
}
