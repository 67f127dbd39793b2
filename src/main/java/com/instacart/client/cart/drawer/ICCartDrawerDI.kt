/*
 * Declares the dependency contract for the cart drawer. Dependencies lists what the drawer takes
 * from its host: action routing, resources, metrics, container and module services, row and
 * carousel factories, quantity handling, express subscription, quality guarantee, cart services
 * and event producers, and logged-in configuration. It also inherits API, analytics and context
 * access. Component is the output side and hands out the assembled ICCartFormula. A host supplies
 * Dependencies, and the component built from them exposes cartFormula().
 */
package com.instacart.client.cart.drawer

import com.instacart.client.actions.ICActionRouterUseCase
import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.express.ICExpressUniversalTrialsHost
import com.instacart.client.cart.ICCartService
import com.instacart.client.cart.ICSaveItemQuantityEffectHandler
import com.instacart.client.containeritem.modules.items.ICDefaultItemListSectionDecorator
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselFactory
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.items.quantity.ICItemQuantityPickerManager
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula

interface ICCartDrawerDI {
    /**
     * Adding a function here obliges every host that implements Dependencies to supply the new
     * object.
     */
    interface Dependencies : WithApi, WithAnalytics, WithContext {
        // Other
        fun actionRouterUseCase(): ICActionRouterUseCase
        fun resourceLocator(): ICResourceLocator
        fun pathMetricsFactory(): ICPathMetrics.Factory
        fun performanceAnalyticsService(): ICPerformanceAnalyticsService
        fun containerFormula(): ICContainerRxFormula
        fun containerAnalyticsService(): ICContainerAnalyticsService

        // Modules
        fun itemListSectionDecorator(): ICDefaultItemListSectionDecorator
        fun moduleDataService(): ICModuleDataService
        fun generalRowFactory(): ICGeneralRowFactory
        fun cartItemCarouselFactory(): ICItemCarouselFactory
        fun itemQuantityPicker(): ICItemQuantityPickerManager

        // Express Subscription
        fun subscriptionHost(): ICExpressUniversalTrialsHost

        /**
         * Handles the effect of saving a changed item quantity, and sits beside the quantity
         * picker above.
         */
        fun saveItemQuantityEffectHandler(): ICSaveItemQuantityEffectHandler

        // Quality Guarantee
        fun qualityGuaranteeFormula(): ICQualityGuaranteeFormula

        // Cart
        fun cartService(): ICCartService
        /**
         * Source of cart UI events; ICCartFormula_Factory also takes this producer type for the
         * formula.
         */
        fun cartUIEvents(): ICCartUIEventProducer
        fun carouselLatencyEvents(): ICCartItemCarouselLatencyEventProducer

        // Configuration
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
    }

    /**
     * The only thing callers get back from the drawer is the cart formula.
     */
    interface Component {
        fun cartFormula(): ICCartFormula
    }
}
