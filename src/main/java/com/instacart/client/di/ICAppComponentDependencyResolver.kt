package com.instacart.client.di

import com.instacart.client.ICChecker
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.analytics.ICAnalyticsService
import com.instacart.client.auth.core.ICLoggedOutConfiguration
import com.instacart.client.browse.items.ICDenseItemViewFactory
import com.instacart.client.callout.ICCalloutAnalytics
import com.instacart.client.categorysurface.ICCategorySurfaceAdapterFactory
import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoGridViewFactory
import com.instacart.client.collections.ICCollectionsAdapterFactory
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.components.ICDependencyProviderBuilder
import com.instacart.client.containeritem.carousel.ICItemCarouselPerformanceTracking
import com.instacart.client.containers.banners.ICGraphicsImageLoadingUseCase
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICStartSignedOutFlowAction
import com.instacart.client.core.accessibility.ICAccessibilityService
import com.instacart.client.core.accessibility.ICHighContrastUseCase
import com.instacart.client.core.dialog.ICSimpleEditTextEventBus
import com.instacart.client.core.legal.ICLegalDocumentRouter
import com.instacart.client.core.span.ICClickableSpanRouter
import com.instacart.client.deeplink.ICDeeplinkDelegateComponent
import com.instacart.client.deliveryhandoff.ICCheckoutCertifiedItemsDelegateFactory
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffAdapterFactory
import com.instacart.client.finishmycart.ICFinishMyCartGridViewFactory
import com.instacart.client.home.ICHomeAdapterFactory
import com.instacart.client.itemdetail.fullscreen.ICItemDetailDisplaysImpl
import com.instacart.client.itemdetails.delegates.ICProductAttributeDelegateFactory
import com.instacart.client.itemdetails.fullscreen.ICItemDetailDisplays
import com.instacart.client.itemratings.reviews.ICProductReviewsAdapterFactory
import com.instacart.client.items.quantity.ICQuantityTypeViewFactory
import com.instacart.client.ministoreselector.ICMiniStoreSelectorAdapterFactory
import com.instacart.client.orderahead.combo.ICConfigurableItemComboContainerViewFactory
import com.instacart.client.orderahead.configurableitem.ICConfigurableItemContainerViewFactory
import com.instacart.client.persistence.ICConfiguration
import com.instacart.client.quicksearch.ICQuickSearchGridViewFactory
import com.instacart.client.receipt.rate.tip.tipchangereason.ICTipReductionAdapterFactory
import com.instacart.client.replacements.choice.ICPickReplacementGridViewFactory
import com.instacart.client.retailerrow.ICRetailerRowDelegateFactory
import com.instacart.client.returns.core.ICReturnsAdapterFactory
import com.instacart.client.storefront.ICStorefrontAdapterFactory
import com.instacart.client.ui.ICAnimationDelegate
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.client.youritems.ICYourItemsAdapterFactory

/**
 * Looks up the app graph's shared objects by type for views and screens (ICAndroidDi), each taken
 * from the component when it is asked for.
 */
internal fun ICAppComponent.toDependencyResolver(): ICDependencyProvider {
  return ICDependencyProviderBuilder()
      .register(ICAccessibilityService::class, AccessibilityServiceProvider(this))
      .register(ICAccessibilityManager::class, AccessibilityManagerProvider(this))
      .register(ICAnalyticsService::class, AnalyticsServiceProvider(this))
      .register(ICAnimationDelegate::class, AnimationDelegateProvider(this))
      .register(ICCalloutAnalytics::class, AnalyticsServiceProvider(this))
      .register(ICCategorySurfaceAdapterFactory::class, CategorySurfaceAdapterFactoryProvider(this))
      .register(ICChecker::class, CheckerProvider(this))
      .register(ICCheckoutCertifiedItemsDelegateFactory::class, CheckoutCertifiedItemsDelegateProvider(this))
      .register(ICClickableSpanRouter::class, ClickableSpanRouterProvider(this))
      .register(ICCollectionsAdapterFactory::class, CollectionsAdapterFactoryProvider(this))
      .register(ICConfigurableItemComboContainerViewFactory::class, ConfigurableItemComboGridViewFactoryProvider(this))
      .register(ICConfigurableItemContainerViewFactory::class, ConfigurableItemContainerViewFactoryProvider(this))
      .register(ICConfiguration::class, ConfigurationProvider(this))
      .register(ICContainerGridViewFactory::class, ContainerGridViewFactoryProvider(this))
      .register(ICDeeplinkDelegateComponent.Builder::class, DeeplinkDelegateBuilderProvider(this))
      .register(ICDeliveryHandoffAdapterFactory::class, DeliveryHandoffAdapterFactoryProvider(this))
      .register(ICDeliveryPromoGridViewFactory::class, DeliveryPromoGridViewFactoryProvider(this))
      .register(ICDenseItemViewFactory::class, DenseItemViewFactoryProvider)
      .register(ICSimpleEditTextEventBus::class, EditTextDialogEventBusProvider(this))
      .register(ICFinishMyCartGridViewFactory::class, FinishMyCartGridViewFactoryProvider(this))
      .register(ICGraphicsImageLoadingUseCase::class, GraphicsImageLoadingUseCaseProvider(this))
      .register(ICHighContrastUseCase::class, HighContrastUseCaseProvider(this))
      .register(ICHomeAdapterFactory::class, HomeAdapterFactoryProvider(this))
      .register(ICItemCarouselPerformanceTracking::class, ItemCarouselPerformanceTrackingProvider(this))
      .register(ICItemDetailDisplays::class) { ICItemDetailDisplaysImpl() }
      .register(ICLegalDocumentRouter::class, LegalDocumentRouterProvider(this))
      .register(ICLoadingDelegateFactory::class, LoadingDelegateFactoryProvider(this))
      .register(ICLoggedOutConfiguration::class, LoggedOutConfigurationProvider(this))
      .register(ICMiniStoreSelectorAdapterFactory::class, MiniStoreSelectorAdapterFactoryProvider(this))
      .register(ICPickReplacementGridViewFactory::class, PickReplacementGridViewFactoryProvider(this))
      .register(ICProductAttributeDelegateFactory::class, ProductAttributeDelegateFactoryProvider(this))
      .register(ICProductReviewsAdapterFactory::class, ProductReviewsAdapterFactoryProvider(this))
      .register(ICQuantityTypeViewFactory::class, QuantityTypeViewFactoryProvider)
      .register(ICQuickSearchGridViewFactory::class, QuickSearchGridViewFactoryProvider(this))
      .register(ICRetailerRowDelegateFactory::class, RetailerRowDelegateFactoryProvider(this))
      .register(ICReturnsAdapterFactory::class, ReturnsAdapterFactoryProvider(this))
      .register(ICStartSignedOutFlowAction::class, StartSignedOutFlowActionProvider(this))
      .register(ICStorefrontAdapterFactory::class, StorefrontAdapterFactoryProvider(this))
      .register(ICTipReductionAdapterFactory::class, TipReductionAdapterFactoryProvider(this))
      .register(ICYourItemsAdapterFactory::class, YourItemsAdapterFactoryProvider(this))
      .build()
}
