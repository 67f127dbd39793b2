/*
 * Declares what a host must supply so the your-items feature gets its collaborators: analytics,
 * browse-tab routing, toasts, resources, item card building, schedulers, the Apollo API, path
 * metrics, logged-in configuration, the cart badge and item prices.
 */
package com.instacart.client.youritems

import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.items.delegates.ICItemDelegateFactory
import com.instacart.client.items.v4.ICItemCardFactory
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.ui.itemcards.ICItemCardBUtil
import com.instacart.client.youritems.items.ICYourItemsToBrowseTabRouter
import com.instacart.client.youritems.items.prices.ICItemPriceService

interface ICYourItemsDI {
    /**
     * Each function hands back a ready object, and nothing here says whether repeated calls share
     * one instance. Because this extends WithContext, an implementer must also meet whatever that
     * interface requires.
     */
    interface Dependencies : WithContext {
        fun analyticsService(): ICAnalyticsInterface
        fun browseTabRouter(): ICYourItemsToBrowseTabRouter
        fun toastManager(): ICToastManager
        fun resourceLocator(): ICResourceLocator
        fun itemCardFactory(): ICItemCardFactory
        fun itemCardBUtil(): ICItemCardBUtil
        fun itemCardFormula(): ICItemCardLayoutFormula
        fun appSchedulers(): ICAppSchedulers
        fun apolloApi(): ICApolloApi
        fun itemDelegateFactory(): ICItemDelegateFactory
        fun pathMetricsFactory(): ICPathMetrics.Factory
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun cartBadgeFormula(): ICCartBadgeFormula
        fun itemPriceService(): ICItemPriceService
    }
}
