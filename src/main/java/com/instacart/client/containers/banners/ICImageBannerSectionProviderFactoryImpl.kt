/*
 * Builds an ICImageBannerSectionProviderImpl from injected services plus the caller's action
 * router factory. The services are held as Providers and resolved with get() only inside create,
 * so nothing is obtained until a section provider is requested, and each create call asks every
 * provider again.
 */
package com.instacart.client.containers.banners

import android.content.Context
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.banners.network.ICBannerModuleDataService
import javax.inject.Provider

class ICImageBannerSectionProviderFactoryImpl(
    private val context: Context,
    private val dataService: Provider<ICBannerModuleDataService>,
    private val analyticsService: Provider<ICContainerAnalyticsService>,
    private val claimCouponUseCase: Provider<ICClaimCouponUseCase>
) : ICImageBannerSectionProvider.Factory {

    override fun create(actionRouterFactory: ICModuleActionRouterFactory): ICImageBannerSectionProvider {
        return ICImageBannerSectionProviderImpl(
            context = context,
            dataService = dataService.get(),
            analyticsService = analyticsService.get(),
            actionRouterFactory = actionRouterFactory,
            claimCouponUseCase = claimCouponUseCase.get()
        )
    }
}
