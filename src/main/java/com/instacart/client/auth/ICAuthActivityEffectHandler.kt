/*
 * Bundles the store and v4 auth routers, the high-contrast use case, app info and the web page
 * router factory as module-internal properties; the class declares no behaviour of its own.
 */
package com.instacart.client.auth

import com.instacart.client.ICAppInfo
import com.instacart.client.auth.core.ICNavigateToStoreRouter
import com.instacart.client.auth.usecase.ICAuthV4RouterUseCase
import com.instacart.client.core.accessibility.ICHighContrastUseCase
import com.instacart.client.network.ICWebPageRouterFactory

internal class ICAuthActivityEffectHandler(
    internal val navigateToStoreRouter: ICNavigateToStoreRouter,
    internal val authV4Router: ICAuthV4RouterUseCase,
    internal val highContrastUseCase: ICHighContrastUseCase,
    internal val appInfo: ICAppInfo,
    internal val webPageRouterFactory: ICWebPageRouterFactory
)
