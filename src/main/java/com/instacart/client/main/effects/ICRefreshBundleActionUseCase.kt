package com.instacart.client.main.effects

/**
 * Only wraps the deeplink bundle use case; no refresh logic is declared here.
 */
class ICRefreshBundleActionUseCase(
    private val deeplinkBundleActionUseCase: ICDeeplinkBundleActionUseCase
) {
}
