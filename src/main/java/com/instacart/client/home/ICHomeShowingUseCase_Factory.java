/*
 * Provider that builds a new ICHomeShowingUseCase on each get call; one shared factory sits in
 * InstanceHolder.INSTANCE, created on first use of the holder class.
 */
package com.instacart.client.home;

import javax.inject.Provider;

public final class ICHomeShowingUseCase_Factory implements Provider<ICHomeShowingUseCase> {

    public static final class InstanceHolder {
        public static final ICHomeShowingUseCase_Factory INSTANCE = new ICHomeShowingUseCase_Factory();
    }

    @Override // javax.inject.Provider
    public ICHomeShowingUseCase get() {
        return new ICHomeShowingUseCase();
    }
}
