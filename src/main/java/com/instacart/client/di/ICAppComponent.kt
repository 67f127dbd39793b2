/*
 * Declares the application-wide dependency graph as an interface whose implementation is generated
 * by Dagger, so clients read dependencies through these accessors instead of constructing them.
 * Each no-argument method returns one object from the graph. The two inject methods fill fields of
 * an instance created outside the graph, and the methods returning a Builder start child
 * components. Because it also extends the Dependencies contracts of several feature modules, one
 * instance of this graph can be handed to those features as their whole dependency source.
 */
package com.instacart.client.di

import com.instacart.client.ICAppLaunchHandler
import com.instacart.client.ICChecker
import com.instacart.client.api.analytics.ICAnalyticsService
import com.instacart.client.apptheme.ICAppThemeUseCase
import com.instacart.client.auth.core.ICLoggedOutConfiguration
import com.instacart.client.auth.di.ICAuthDI
import com.instacart.client.auth.oauth.google.ICGoogleOAuthActivityDI
import com.instacart.client.auth.sso.facebook.ICFacebookActivityDI
import com.instacart.client.auth.sso.google.ICGoogleActivityDI
import com.instacart.client.authv4.di.ICAuthV4DI
import com.instacart.client.categorysurface.ICCategorySurfaceAdapterFactory
import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoGridViewFactory
import com.instacart.client.collections.ICCollectionsAdapterFactory
import com.instacart.client.containeritem.carousel.ICItemCarouselPerformanceTracking
import com.instacart.client.containers.banners.ICGraphicsImageLoadingUseCase
import com.instacart.client.containers.di.ICContainerDI
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICSnacksStyleDelegate
import com.instacart.client.core.ICStartSignedOutFlowAction
import com.instacart.client.core.accessibility.ICAccessibilityService
import com.instacart.client.core.accessibility.ICHighContrastUseCase
import com.instacart.client.core.dialog.ICSimpleEditTextEventBus
import com.instacart.client.core.legal.ICLegalDocumentRouter
import com.instacart.client.core.network.maintenance.ICMaintenanceActivityComponent
import com.instacart.client.deeplink.ICAppDeeplinkDelegateComponent
import com.instacart.client.deeplink.ICDeeplinkDelegateComponent
import com.instacart.client.deeplink.ICDeeplinkService
import com.instacart.client.deeplink.ICIntentUseCase
import com.instacart.client.deeplinkrouting.di.ICRouterDI
import com.instacart.client.deliveryhandoff.ICCheckoutCertifiedItemsDelegateFactory
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffAdapterFactory
import com.instacart.client.finishmycart.ICFinishMyCartGridViewFactory
import com.instacart.client.home.ICHomeAdapterFactory
import com.instacart.client.itemdetails.delegates.ICProductAttributeDelegateFactory
import com.instacart.client.itemratings.reviews.ICProductReviewsAdapterFactory
import com.instacart.client.ministoreselector.ICMiniStoreSelectorAdapterFactory
import com.instacart.client.notification.ICLoggedOutPushIdFactory
import com.instacart.client.notification.ICNotificationService
import com.instacart.client.notification.ICPushAnalytics
import com.instacart.client.notification.ICPushListenerService
import com.instacart.client.orderahead.combo.ICConfigurableItemComboContainerViewFactory
import com.instacart.client.orderahead.configurableitem.ICConfigurableItemContainerViewFactory
import com.instacart.client.persistence.ICConfiguration
import com.instacart.client.pickup.live.ICLocationForegroundService
import com.instacart.client.quicksearch.ICQuickSearchGridViewFactory
import com.instacart.client.receipt.rate.tip.tipchangereason.ICTipReductionAdapterFactory
import com.instacart.client.replacements.choice.ICPickReplacementGridViewFactory
import com.instacart.client.retailerrow.ICRetailerRowDelegateFactory
import com.instacart.client.returns.core.ICReturnsAdapterFactory
import com.instacart.client.storefront.ICStorefrontAdapterFactory
import com.instacart.client.ui.ICAnimationDelegate
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.client.user.ICLoggedInComponent
import com.instacart.client.youritems.ICYourItemsAdapterFactory

/**
 * Every abstract method inherited from these seven Dependencies interfaces must be satisfied by
 * the generated implementation, so adding a method to any of them adds a requirement on this
 * graph.
 */
interface ICAppComponent : ICAuthDI.Dependencies, ICAuthV4DI.Dependencies, ICContainerDI.Dependencies, ICGoogleActivityDI.Dependencies,
    ICGoogleOAuthActivityDI.Dependencies, ICFacebookActivityDI.Dependencies, ICRouterDI.Dependencies {
    /**
     * Members marked override are also declared by an inherited Dependencies interface, so
     * renaming or retyping them here breaks that interface's contract as well.
     */
    override fun accessibilityService(): ICAccessibilityService
    fun analyticsService(): ICAnalyticsService
    override fun animationDelegate(): ICAnimationDelegate
    /**
     * Hands out a builder for the app deeplink delegate child component instead of a built object;
     * the caller completes it and builds it.
     */
    fun appDeeplinkDelegateBuilder(): ICAppDeeplinkDelegateComponent.Builder
    fun appLaunchHandler(): ICAppLaunchHandler
    fun appThemeUseCase(): ICAppThemeUseCase
    fun categorySurfaceAdapterFactory(): ICCategorySurfaceAdapterFactory
    fun checker(): ICChecker
    fun checkoutCertifiedItemsDelegate(): ICCheckoutCertifiedItemsDelegateFactory
    fun collectionsAdapterFactory(): ICCollectionsAdapterFactory
    fun configurableItemContainerViewFactory(): ICConfigurableItemContainerViewFactory
    /**
     * Despite its name, this accessor returns the combo container view factory, not
     * ICConfigurableItemContainerViewFactory, which the method above supplies.
     */
    fun configurableItemGridViewFactory(): ICConfigurableItemComboContainerViewFactory
    fun configuration(): ICConfiguration
    fun containerGridViewFactory(): ICContainerGridViewFactory
    /**
     * Another child-component builder; ICDeeplinkDelegateComponentBuilderProvider in this package
     * wraps the generated graph to hand out the same Builder type through a javax.inject Provider.
     */
    fun deeplinkDelegateBuilder(): ICDeeplinkDelegateComponent.Builder
    fun deeplinkService(): ICDeeplinkService
    fun deliveryHandoffAdapterFactory(): ICDeliveryHandoffAdapterFactory
    fun deliveryPromoGridViewFactory(): ICDeliveryPromoGridViewFactory
    fun editTextDialogEventBus(): ICSimpleEditTextEventBus
    fun finishMyCartGridViewFactory(): ICFinishMyCartGridViewFactory
    fun graphicsImageLoadingUseCase(): ICGraphicsImageLoadingUseCase
    override fun highContrastUseCase(): ICHighContrastUseCase
    fun homeAdapterFactory(): ICHomeAdapterFactory
    /**
     * Members-injection method: it fills the injectable fields of a push listener service instance
     * that was constructed outside the graph, and must run before that service reads them.
     */
    fun inject(service: ICPushListenerService)
    /**
     * Overloads are resolved by static type, so passing a subclass here injects only the fields
     * declared for this parameter type.
     */
    fun inject(service: ICLocationForegroundService)
    fun intentUseCase(): ICIntentUseCase
    fun itemCarouselPerformanceTracking(): ICItemCarouselPerformanceTracking
    fun legalDocumentRouter(): ICLegalDocumentRouter
    override fun loadingDelegateFactory(): ICLoadingDelegateFactory
    /**
     * Returns a component rather than a builder, so it takes no caller input before use.
     */
    fun loggedInComponent(): ICLoggedInComponent
    override fun loggedOutConfiguration(): ICLoggedOutConfiguration
    fun loggedOutPushIdFactory(): ICLoggedOutPushIdFactory
    /**
     * Builder for the maintenance activity child component, which callers finish and build.
     */
    fun maintenanceActivityBuilder(): ICMaintenanceActivityComponent.Builder
    fun miniStoreSelectorAdapterFactory(): ICMiniStoreSelectorAdapterFactory
    fun notificationService(): ICNotificationService
    fun pickReplacementGridViewFactory(): ICPickReplacementGridViewFactory
    fun productAttributeDelegateFactory(): ICProductAttributeDelegateFactory
    fun productReviewsAdapterFactory(): ICProductReviewsAdapterFactory
    fun pushAnalytics(): ICPushAnalytics
    fun quickSearchGridViewFactory(): ICQuickSearchGridViewFactory
    fun retailerRowDelegateFactory(): ICRetailerRowDelegateFactory
    fun returnsAdapterFactory(): ICReturnsAdapterFactory
    fun snacksStyleDelegate(): ICSnacksStyleDelegate
    fun startSignedOutFlowAction(): ICStartSignedOutFlowAction
    fun storefrontAdapterFactory(): ICStorefrontAdapterFactory
    fun tipReductionAdapterFactory(): ICTipReductionAdapterFactory
    fun yourItemsAdapterFactory(): ICYourItemsAdapterFactory
}
