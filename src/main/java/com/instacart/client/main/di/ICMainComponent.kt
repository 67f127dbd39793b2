/*
 * Describes the component that supplies dependencies to the main activity and the features it
 * hosts. It is one interface that extends the dependency, injector and component interfaces of
 * many features, so a single implementation can be handed to any of them, each seeing only its own
 * view. On top of those views it adds accessors that the activity and its store call directly,
 * plus `inject` for the activity itself. The nested Factory builds an instance from an
 * `ActivityStoreContext` of `ICMainActivity`. Callers get a component from that Factory first and
 * then call `inject` or the accessors. The interface holds no state of its own.
 */
package com.instacart.client.main.di

import com.instacart.client.apptheme.ICAppThemeAnalyticsReporter
import com.instacart.client.browse.ICCartTriggeredActionManager
import com.instacart.client.cart.drawer.ICGlobalActionUseCase
import com.instacart.client.main.ICMainFormula
import com.instacart.client.notification.ICNotificationService
import io.reactivex.rxjava3.functions.Consumer
import com.instacart.client.ICExpressToolkitFlowDI
import com.instacart.client.ICMainActivity
import com.instacart.client.about.ICAboutFeatureFactory
import com.instacart.client.accessibility.WithAccessibility
import com.instacart.client.account.ICAccountFlowFactory
import com.instacart.client.account.addcreditcard.ICAddCreditCardFeatureFactory
import com.instacart.client.account.country.ICLoggedInSelectCountryFormula
import com.instacart.client.account.licenses.ICLicenseAttributionFeatureFactory
import com.instacart.client.account.notifications.ICAccountNotificationFeatureFactory
import com.instacart.client.account.notifications.enableconfirmation.ICAccountEnableSmsConfirmationFeatureFactory
import com.instacart.client.account.payments.ICAccountPaymentFeatureFactory
import com.instacart.client.account.payments.ebt.ICAccountAddEbtCardFeatureFactory
import com.instacart.client.address.management.ICAddressManagementFeatureFactory
import com.instacart.client.alcoholagreement.ICAlcoholAgreementFeatureFactory
import com.instacart.client.alternateretailer.di.ICAlternateRetailerFeatureFactory
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.di.WithV2Api
import com.instacart.client.autosuggest.ICAutosuggestFeatureFactory
import com.instacart.client.barcodescanner.di.ICBarcodeScanFeatureFactory
import com.instacart.client.brandpages.ICBrandPagesFeatureFactory
import com.instacart.client.brandpages.campaign.ICBrandCampaignFeatureFactory
import com.instacart.client.browse.containers.ICBrowseContainerDI
import com.instacart.client.browse.containers.ICBrowseContainerFeatureFactory
import com.instacart.client.browse.search.specialrequest.ICSpecialRequestFeatureFactory
import com.instacart.client.browsetab.ICBrowseTabDI
import com.instacart.client.cart.ICCartActionView
import com.instacart.client.cart.drawer.ICCartDrawerDI
import com.instacart.client.categorysurface.di.ICCategorySurfaceFeatureFactory
import com.instacart.client.checkout.v3.di.ICCheckoutIntegrationComponent
import com.instacart.client.checkout.v3.review.ICCheckoutItemPresenter
import com.instacart.client.collectionhub.ICCollectionHubFeatureFactory
import com.instacart.client.collections.ICCollectionsFeatureFactory
import com.instacart.client.contactsupportprompt.ICContactSupportPromptDI
import com.instacart.client.containeritem.modules.items.ICItemModuleComponent
import com.instacart.client.containers.ICBrowseContainerGridDI
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICActivityNavigationUseCase
import com.instacart.client.couponredemption.ICCouponRedemptionFeatureFactory
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFeatureFactory
import com.instacart.client.debuginfo.ICDebugInfoFeatureFactory
import com.instacart.client.deliveryhandoff.di.ICDeliveryHandoffDI
import com.instacart.client.departments.ICDepartmentsDI
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.express.ICExpressFlow
import com.instacart.client.express.containers.di.ICExpressContainerDI
import com.instacart.client.express.promocodedialog.ICExpressPromoCodeDialogDI
import com.instacart.client.express.universaltrials.di.ICExpressUniversalTrialsFlowDI
import com.instacart.client.gifting.education.ICGiftingEducationFeatureFactory
import com.instacart.client.globalhometabs.ICGlobalHomeTabsFeatureFactory
import com.instacart.client.groupcart.ICGroupCartDetailDI
import com.instacart.client.groupcart.ICGroupCartListDI
import com.instacart.client.groupcart.ICJoinGroupCartDI
import com.instacart.client.groupcart.ICStartGroupCartDI
import com.instacart.client.home.ICHomeDI
import com.instacart.client.infotray.di.ICInfoTrayDI
import com.instacart.client.inspirationtab.ICInspirationTabFeatureFactory
import com.instacart.client.itemdetail.ICAddItemToOrderFlowFragment
import com.instacart.client.itemdetail.container.ICItemDetailFlow
import com.instacart.client.itemdetail.dialog.ICOrderItemDetailsDialogFragment
import com.instacart.client.itemdetail.fullscreen.`ICItemDetailScreen$Injector`
import com.instacart.client.itemdetailsv4.ICItemDetailsV4FeatureFactory
import com.instacart.client.itemratings.ICItemRatingsFeatureFactory
import com.instacart.client.location.search.ICLocationSearchDI
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.integrations.ICPickupActionRouter
import com.instacart.client.mainstore.ICMainTabFeatureFactory
import com.instacart.client.ministoreselector.ICMiniStoreSelectorDI
import com.instacart.client.onboarding.pickup.di.ICOnboardingPickupDI
import com.instacart.client.orderahead.combo.ICConfigurableItemComboContainerDI
import com.instacart.client.orderahead.di.ICOrderAheadDI
import com.instacart.client.orderchanges.ICOrderChangesFeatureFactory
import com.instacart.client.orderchanges.v3.di.ICOrderChangesV3DI
import com.instacart.client.orderhistory.ICOrderHistoryDI
import com.instacart.client.ordersatisfaction.highlights.ICOrderSatisfactionHighlightsFeatureFactory
import com.instacart.client.ordersatisfaction.replacements.ICReplacementsSatisfactionFeatureFactory
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsFeatureFactory
import com.instacart.client.ordersatisfaction.tips.ICOrderSatisfactionTipsFeatureFactory
import com.instacart.client.orderstatus.ICOrderStatusDI
import com.instacart.client.orderstatus.items.ICOrderItemsFeatureFactory
import com.instacart.client.ordersuccess.ICOrderSuccessFeatureFactory
import com.instacart.client.payments.ICAddCreditCardDelegateImpl
import com.instacart.client.pickup.locationpermissions.di.ICPickupPermissionsDI
import com.instacart.client.pickupstatus.di.ICPickupStatusDI
import com.instacart.client.pickupv4.ICPickupV4FeatureFactory
import com.instacart.client.price.parity.di.ICLoyaltyCardModalDI
import com.instacart.client.product.ICProductScreenAdapterDelegates
import com.instacart.client.product.di.ICProductPageFeatureFactory
import com.instacart.client.promo.detail.ICPromoDetailFeatureFactory
import com.instacart.client.promocode.di.ICPromoCodeFeatureFactory
import com.instacart.client.promosandcreditshistory.ICPromosAndCreditsHistoryFeatureFactory
import com.instacart.client.quicksearch.di.ICQuickSearchDI
import com.instacart.client.rate.order.di.ICOrderRatingDI
import com.instacart.client.receipt.ICReceiptDI
import com.instacart.client.receipt.cancelation.ICOrderCancelationDI
import com.instacart.client.receipt.di.ICOrderStatusLegacyDI
import com.instacart.client.receipt.orderchanges.di.ICChatDI
import com.instacart.client.receipt.orderdelivery.deliveryitems.ICOrderedItemsFragment
import com.instacart.client.recipes.collection.ICRecipesCollectionFeatureFactory
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsFeatureFactory
import com.instacart.client.referral.ICReferralFeatureFactory
import com.instacart.client.referral.invited.ICAlreadyInvitedFeatureFactory
import com.instacart.client.reorder.di.ICReorderDI
import com.instacart.client.replacements.choice.di.ICPickReplacementDI
import com.instacart.client.retailer.availability.ICRetailerAvailabilityUseCase
import com.instacart.client.retailerinfo.di.ICRetailerInfoDI
import com.instacart.client.returns.ICReturnsFeatureFactory
import com.instacart.client.search.ICSearchFeatureFactory
import com.instacart.client.sortfilter.ICSortFilterDI
import com.instacart.client.storechooser.pickup.ICStoreChooserDI
import com.instacart.client.storefront.ICStorefrontDI
import com.instacart.client.trackdelivery.ICTrackDeliveryDI
import com.instacart.client.vehicleinfo.di.ICPickupVehicleInfoDI
import com.instacart.client.winddown.ICWindDownFeatureFactory
import com.instacart.client.youritems.ICYourItemsDI
import com.instacart.client.yourrecipes.ICYourRecipesFeatureFactory
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.pickup.location.chooser.ICPickupLocationChooserFactory

/**
 * An implementation must satisfy every supertype at once, so adding a feature means listing its
 * interface here and providing everything it declares. When two parents declare a member with the
 * same name and parameters, one implementation serves both. If their return types conflict, the
 * interface no longer compiles. Features that take this component through their own Dependencies
 * type can reach only what that type declares, not the accessors in the body below.
 */
interface ICMainComponent :
    ICProductPageFeatureFactory.Dependencies,
    ICBrowseContainerGridDI.Dependencies,
    ICAlcoholAgreementFeatureFactory.Dependencies,
    ICDepartmentsDI.Dependencies,
    ICAccountFlowFactory.Dependencies,
    ICBarcodeScanFeatureFactory.Dependencies,
    ICBrandCampaignFeatureFactory.Dependencies,
    ICBrandPagesFeatureFactory.Dependencies,
    ICBrowseContainerFeatureFactory.Dependencies,
    ICAccountNotificationFeatureFactory.Dependencies,
    ICAccountPaymentFeatureFactory.Dependencies,
    ICAddressManagementFeatureFactory.Dependencies,
    ICAlreadyInvitedFeatureFactory.Dependencies,
    ICAlternateRetailerFeatureFactory.Dependencies,
    ICAutosuggestFeatureFactory.Dependencies,
    ICCartDrawerDI.Dependencies,
    ICCategorySurfaceFeatureFactory.Dependencies,
    ICCollectionsFeatureFactory.Dependencies,
    ICContactSupportPromptDI.Dependencies,
    ICCrossRetailerSearchFeatureFactory.Dependencies,
    ICDeliveryHandoffDI.Dependencies,
    ICExpressFlow.Dependencies,
    ICMainTabFeatureFactory.Dependencies,
    ICItemDetailsV4FeatureFactory.Dependencies,
    ICMiniStoreSelectorDI.Dependencies,
    ICOrderHistoryDI.Dependencies,
    ICOrderRatingDI.Dependencies,
    ICOrderSatisfactionHighlightsFeatureFactory.Dependencies,
    ICOrderSatisfactionThumbsFeatureFactory.Dependencies,
    ICOrderSatisfactionTipsFeatureFactory.Dependencies,
    ICPickupStatusDI.Dependencies,
    ICPromoCodeFeatureFactory.Dependencies,
    ICPromoDetailFeatureFactory.Dependencies,
    ICQuickSearchDI.Dependencies,
    ICReferralFeatureFactory.Dependencies,
    ICReorderDI.Dependencies,
    ICReturnsFeatureFactory.Dependencies,
    ICSearchFeatureFactory.Dependencies,
    ICSpecialRequestFeatureFactory.Dependencies,
    ICWindDownFeatureFactory.Dependencies,
    ICPickupVehicleInfoDI.Dependencies,
    ICOrderStatusDI.Dependencies,
    ICOrderItemsFeatureFactory.Dependencies,
    ICSortFilterDI.Dependencies,
    ICReplacementsSatisfactionFeatureFactory.Dependencies,
    ICReceiptDI.Dependencies,
    ICRetailerInfoDI.Dependencies,
    ICStorefrontDI.Dependencies,
    ICChatDI.Dependencies,
    ICOrderCancelationDI.Dependencies,
    ICPickReplacementDI.Dependencies,
    ICTrackDeliveryDI.Dependencies,
    ICPickupLocationChooserFactory.Dependencies,
    ICRecipesCollectionFeatureFactory.Dependencies,
    ICPickupPermissionsDI.Dependencies,
    ICItemModuleComponent.Dependencies,
    ICCollectionHubFeatureFactory.Dependencies,
    ICPickupV4FeatureFactory.Dependencies,
    ICRecipeDetailsFeatureFactory.Dependencies,
    ICInspirationTabFeatureFactory.Dependencies,
    ICLoyaltyCardModalDI.Dependencies,
    ICStoreChooserDI.Dependencies,
    ICGlobalHomeTabsFeatureFactory.Dependencies,
    ICPromosAndCreditsHistoryFeatureFactory.Dependencies,
    ICOrderStatusLegacyDI.Dependencies,
    ICItemRatingsFeatureFactory.Dependencies,
    ICAccountEnableSmsConfirmationFeatureFactory.Dependencies,
    ICLocationSearchDI.Dependencies,
    ICInfoTrayDI.Dependencies,
    ICAddCreditCardDelegateImpl.Dependencies,
    ICAddCreditCardFeatureFactory.Dependencies,
    ICYourItemsDI.Dependencies,
    WithApi,
    WithV2Api,
    WithContext,
    WithAnalytics,
    ICOrderSuccessFeatureFactory.Dependencies,
    WithAccessibility,
    ICOrderedItemsFragment.Injector,
    ICAddItemToOrderFlowFragment.Component,
    ICOrderItemDetailsDialogFragment.Injector,
    `ICItemDetailScreen$Injector`,
    ICConfigurableItemComboContainerDI.Dependencies,
    ICExpressToolkitFlowDI.Dependencies,
    ICGroupCartDetailDI.Dependencies,
    ICJoinGroupCartDI.Dependencies,
    ICStartGroupCartDI.Dependencies,
    ICGroupCartListDI.Dependencies,
    ICCartActionView.Injector,
    ICCouponRedemptionFeatureFactory.Dependencies,
    ICOrderChangesV3DI.Dependencies,
    ICAboutFeatureFactory.Dependencies,
    ICGiftingEducationFeatureFactory.Dependencies,
    ICExpressPromoCodeDialogDI.Dependencies,
    ICExpressContainerDI.Dependencies,
    ICOrderChangesFeatureFactory.Dependencies,
    ICHomeDI.Dependencies,
    ICLicenseAttributionFeatureFactory.Dependencies,
    ICBrowseTabDI.Dependencies,
    ICBrowseContainerDI.Dependencies,
    ICAccountAddEbtCardFeatureFactory.Dependencies,
    ICDebugInfoFeatureFactory.Dependencies,
    ICExpressUniversalTrialsFlowDI.Dependencies,
    ICOnboardingPickupDI.Dependencies,
    ICOrderAheadDI.Dependencies,
    ICYourRecipesFeatureFactory.Dependencies {
    // The `override` modifier shows that at least one supertype already declares
    // `activityDelegate()`. Redeclaring it keeps the same `ICActivityDelegate` return type and
    // lists it among the members this component exposes directly.
    override fun activityDelegate(): ICActivityDelegate
    // It has no `override`, so no supertype declares it. Only code holding `ICMainComponent`
    // itself, not one of the inherited feature views, can call it.
    fun effectRelay(): ICMainEffectRelay
    // Declared only here, like the other accessors without `override`. A feature that needs the
    // pickup action router must receive it from a holder of this component, not from its own
    // Dependencies view.
    fun pickupActionRouter(): ICPickupActionRouter
    // Exposes the adapter delegates for product screens as one object rather than through
    // `ICProductPageFeatureFactory.Dependencies`. Callers outside that feature's view can still
    // obtain them.
    fun productScreenAdapterDelegates(): ICProductScreenAdapterDelegates
    // Returns a nested dependency type of `ICOrderStatusLegacyDI` as a separate object, while the
    // interface also inherits `ICOrderStatusLegacyDI.Dependencies`. The two are distinct types,
    // and a caller picks the one the target fragment expects.
    fun orderStatusDependencies(): ICOrderStatusLegacyDI.OrderDeliveryFragmentDependencies
    // Has the same type as the argument of `Factory.create`. Code that only has the component can
    // reach an `ActivityStoreContext` of `ICMainActivity` through it.
    fun storeContext(): ActivityStoreContext<ICMainActivity>
    // Hands out the main router for navigation from holders of the whole component. No feature
    // view declares it, because it has no `override`.
    fun mainRouter(): ICMainRouter
    // Hands out a factory, not a built component. Each caller creates its own
    // `ICLoggedInFlowDelegateComponent` through it, passing whatever that factory requires.
    fun loggedInFlowDelegateFactory(): ICLoggedInFlowDelegateComponent.Factory
    // Returns the country-selection formula for the logged-in account flow as a direct accessor.
    // Callers outside `ICAccountFlowFactory.Dependencies` can reach it too.
    fun accountSelectCountryFormula(): ICLoggedInSelectCountryFormula
    // Returns a nested `ICItemDetailFlow.Component`, a separate component, whereas
    // `ICAddItemToOrderFlowFragment.Component` is inherited as a supertype. Callers must take
    // item-detail flow members from the returned object, not from this interface.
    fun itemDetailContainerComponent(): ICItemDetailFlow.Component
    // Exposes checkout integration as its own component object. Checkout members are reached
    // through the returned `ICCheckoutIntegrationComponent`, not declared on this interface.
    fun checkoutComponent(): ICCheckoutIntegrationComponent
    // The only accessor here named with "create" rather than a plain noun. The returned
    // `ICCheckoutItemPresenter` is used as is by the caller.
    fun createCheckoutItemPresenter(): ICCheckoutItemPresenter
    // Returns nothing, so any effect lands on the `ICMainActivity` passed in. It is the one member
    // here that takes an argument besides `Factory.create`.
    fun inject(activity: ICMainActivity)
    // Direct accessor for the retailer availability use case, reachable only by code holding the
    // full component.
    fun retailerAvailabilityUseCase(): ICRetailerAvailabilityUseCase
    // What ICMainActivityStoreInitializer hands to the main activity store.
    fun globalActionUseCase(): ICGlobalActionUseCase
    // One of the objects the store initializer takes from this component. Like its neighbours it
    // has no `override`, so no feature view exposes it.
    fun notificationService(): ICNotificationService
    // Supplies the manager for actions triggered by the cart. As a direct accessor, callers get it
    // without going through any feature Dependencies type.
    fun cartTriggeredActionManager(): ICCartTriggeredActionManager
    // Supplies the `ICMainFormula` for the main activity store. Only holders of the whole
    // component can reach it.
    fun mainFormula(): ICMainFormula
    // Gives the store the reporter for app theme analytics, separate from the analytics inherited
    // through `WithAnalytics`.
    fun appThemeAnalyticsReporter(): ICAppThemeAnalyticsReporter
    // Tracks Forter navigation from the fragment flow states (ICMainActivityStoreModuleConsumer).
    fun forterNavigationConsumer(): Consumer<Any>
    // The pickup permission screen's settings dialog opens the app settings through it.
    fun activityNavigationUseCase(): ICActivityNavigationUseCase

    // One component is created for each store of the main activity.
    interface Factory {
        /**
         * The context is the only argument, so any per-store value the component depends on must
         * reach it through this `ActivityStoreContext` or through the implementation itself.
         */
        fun create(context: ActivityStoreContext<ICMainActivity>): ICMainComponent
    }
}
