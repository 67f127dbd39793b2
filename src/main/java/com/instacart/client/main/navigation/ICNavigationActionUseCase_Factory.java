/*
 * Builds ICNavigationActionUseCase for injection from two injected providers, one for the main
 * event navigation use case and one for the express navigation action use case.
 */
package com.instacart.client.main.navigation;

import javax.inject.Provider;

public final class ICNavigationActionUseCase_Factory implements Provider {
    public final Provider<ICMainEventNavigationUseCase> mainEventNavigationUseCaseProvider;
    public final Provider<ICExpressNavigationActionUseCase> expressNavigationActionUseCaseProvider;

    public ICNavigationActionUseCase_Factory(
            Provider<ICMainEventNavigationUseCase> mainEventNavigationUseCaseProvider,
            Provider<ICExpressNavigationActionUseCase> expressNavigationActionUseCaseProvider) {
        this.mainEventNavigationUseCaseProvider = mainEventNavigationUseCaseProvider;
        this.expressNavigationActionUseCaseProvider = expressNavigationActionUseCaseProvider;
    }

    @Override
    public Object get() {
        // Both providers are asked again on every call, so whether the two collaborators are
        // shared or fresh is decided by those providers; argument order follows the constructor.
        return new ICNavigationActionUseCase(
                mainEventNavigationUseCaseProvider.get(), expressNavigationActionUseCaseProvider.get());
    }
}
