/*
 * Holds the services, formulas and factories that the drawer's container functions reach through a
 * formula reference, plus a relay that signals a reload. For example, the analytics effect calls
 * cartAnalyticsService, the latency effect calls latencyAnalytics, and the section providers
 * factory calls moduleSectionFactory. Calling refresh, or the retry action, pushes a Unit onto
 * refreshRelay, and whatever subscribes to that relay decides what reload follows.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.api.express.ICExpressUniversalTrialsHost
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.cart.ICCartDrawerAnalyticsService
import com.instacart.client.cart.ICCartService
import com.instacart.client.cart.ICSaveItemQuantityEffectHandler
import com.instacart.client.containers.ICCartContainerParamUseCase
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.items.ICItemViewSelection
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * The constructor is internal, so instances are built inside this module, and headerFormula is the
 * only dependency that is not publicly exposed.
 */
class ICCartContainerStateFormula internal constructor(
    val containerAnalyticsService: ICContainerAnalyticsService,
    internal val headerFormula: ICCartHeaderFormula,
    val checkoutButtonFormula: ICCartCheckoutButtonFormula,
    val cartService: ICCartService,
    val moduleSectionFactory: ICCartContainerModuleFactory,
    val resourceLocator: ICResourceLocator,
    val saveQuantityHandler: ICSaveItemQuantityEffectHandler,
    val cartContainerUseCase: ICCartContainerParamUseCase,
    val containerFormula: ICContainerRxFormula,
    val cartAnalyticsService: ICCartDrawerAnalyticsService,
    val latencyAnalytics: ICPerformanceAnalyticsService,
    val pathMetricsFormula: ICCartPathMetricsFormula,
    val expressHost: ICExpressUniversalTrialsHost
) {
    /**
     * What the cart drawer hands to the container pipeline: the router for the modules' actions,
     * the drawer's open state and the drawer callbacks.
     */
    class Input(
        val router: ICActionRouter,
        val isCartOpen: Observable<Boolean>,
        val closeCartAction: () -> Unit,
        val navigateToCartItem: (ICItemViewSelection) -> Unit,
        val onItemInstructions: (ICV3Item) -> Unit
    )

    /**
     * Used to manually refresh the container
     */
    val refreshRelay = PublishRelay.create<Unit>()

    /**
     * The defaults are an empty path and tracking turned off, and
     * ICCartContainerImageTrackingMapper fills in both from the container.
     */
    data class ContainerImageTrackingData(
        val containerPath: String = "",
        val trackingEnabled: Boolean = false
    )

    fun refresh() {
        /**
         * A PublishRelay delivers only to current subscribers, so a refresh sent before anyone
         * subscribes is lost.
         */
        refreshRelay.accept(Unit)
    }

}
