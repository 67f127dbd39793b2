package com.instacart.client.containers.banners

import android.content.Context
import android.widget.Toast
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.banners.ICImageBannerData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.banners.network.ICBannerModuleDataService
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.starmarket.R
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/**
 * One image banner row per module. A module with an async data path loads its banner data first
 * (the module's own data shows, as loading, meanwhile); a claim-coupon action redeems the banner's
 * coupon code, any other action goes through the module's router.
 */
class ICImageBannerSectionProviderImpl(
    private val context: Context,
    private val dataService: ICBannerModuleDataService,
    private val analyticsService: ICContainerAnalyticsService,
    private val actionRouterFactory: ICModuleActionRouterFactory,
    private val claimCouponUseCase: ICClaimCouponUseCase
) : ICImageBannerSectionProvider {

    override fun createType(module: ICComputedModule<ICImageBannerData>): ICModuleSection {
        val router = actionRouterFactory.createRouter(module)
        val claiming = BehaviorRelay.createDefault(false)
        val dataEvents: Observable<Pair<ICImageBannerData, Boolean>> = if (module.module.asyncDataPath.isNullOrBlank()) {
            Observable.just(module.data to false)
        } else {
            dataService.fetchImageBannerData(module).map { event ->
                (event.contentOrNull() ?: module.data) to event.isLoading()
            }
        }
        val rows = Observable.combineLatest(dataEvents, claiming) { (data, isLoading), isClaiming ->
            if (data.isEmptySearchBannerData()) {
                emptyList<Any>()
            } else {
                listOf<Any>(
                    ICImageBannerRenderModel(
                        data = data,
                        isLoading = isLoading || isClaiming,
                        onAction = { action -> onAction(module, router, data, action, claiming) }
                    )
                )
            }
        }
        return ICModuleSection.fromObservable(rows)
    }

    private fun onAction(
        module: ICComputedModule<ICImageBannerData>,
        router: ICActionRouter,
        data: ICImageBannerData,
        action: ICAction,
        claiming: BehaviorRelay<Boolean>
    ) {
        analyticsService.trackClickAction(module, action)
        val code = data.queryParams?.all?.get("code") as? String
        if (action.type != ICClaimCouponUseCase.ACTION_TYPE || code.isNullOrBlank()) {
            router.route(action)
            return
        }
        // One claim at a time: taps while a claim is running are ignored.
        if (claiming.value == true) return
        claiming.accept(true)
        claimCouponUseCase.claimCoupon(code).subscribe(
            { claiming.accept(false) },
            { error ->
                ICLog.e(error, "Failed to claim coupon from image banner")
                claiming.accept(false)
                Toast.makeText(context, R.string.ic__uncaught_error, Toast.LENGTH_SHORT).show()
            }
        )
    }
}
