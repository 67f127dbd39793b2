/*
 * Builds the store that backs the main activity from a per-activity dependency component, or falls
 * back to the context's default store when no such component can be obtained. When a logged-in
 * component exists, it creates a main-activity component from the given context. It then passes
 * that component's services, a fragment registry and the main formula's observable state into the
 * generated activityStore factory. The registry is filled inside FragmentFlowStore.init. There,
 * most bind calls pair a key or contract class with the factory or integration for that screen,
 * and a few register a flow object alone. The main formula reads the activity's fragment flow
 * state, and a consumer taken from the same component sees each state first.
 */
package com.instacart.client

import com.instacart.client.about.ICAboutFeatureFactory
import com.instacart.client.about.ICAboutKey
import com.instacart.client.account.ICAccountFlowFactory
import com.instacart.client.account.addcreditcard.ICAccountAddCreditCardContract
import com.instacart.client.account.addcreditcard.ICAddCreditCardFeatureFactory
import com.instacart.client.account.licenses.ICLicenseAttributionFeatureFactory
import com.instacart.client.account.licenses.ICLicenseAttributionKey
import com.instacart.client.account.notifications.ICAccountNotificationFeatureFactory
import com.instacart.client.account.notifications.ICAccountNotificationKey
import com.instacart.client.account.notifications.enableconfirmation.ICAccountEnableSmsConfirmationFeatureFactory
import com.instacart.client.account.notifications.enableconfirmation.ICAccountEnableSmsConfirmationKey
import com.instacart.client.account.payments.ICAccountPaymentFeatureFactory
import com.instacart.client.account.payments.ICAccountPaymentsContract
import com.instacart.client.account.payments.ebt.ICAccountAddEbtCardContract
import com.instacart.client.account.payments.ebt.ICAccountAddEbtCardFeatureFactory
import com.instacart.client.address.management.ICAddressManagementFeatureFactory
import com.instacart.client.address.management.ICAddressManagementKey
import com.instacart.client.alcoholagreement.ICAlcoholAgreementFeatureFactory
import com.instacart.client.alcoholagreement.ICAlcoholAgreementKey
import com.instacart.client.alternateretailer.ICAlternateRetailerKey
import com.instacart.client.alternateretailer.di.ICAlternateRetailerFeatureFactory
import com.instacart.client.autosuggest.ICAutosuggestFeatureFactory
import com.instacart.client.autosuggest.ICAutosuggestKey
import com.instacart.client.barcodescanner.ICBarcodeScannerKey
import com.instacart.client.barcodescanner.di.ICBarcodeScanFeatureFactory
import com.instacart.client.brandpages.ICBrandPagesFeatureFactory
import com.instacart.client.brandpages.ICBrandPagesKey
import com.instacart.client.brandpages.campaign.ICBrandCampaignFeatureFactory
import com.instacart.client.brandpages.campaign.ICBrandCampaignKey
import com.instacart.client.browse.containers.ICBrowseContainerFeatureFactory
import com.instacart.client.browse.containers.ICTopContainerFeatureFactory
import com.instacart.client.browse.containers.contract.ICBrowseContainerFragmentKey
import com.instacart.client.browse.containers.contract.ICTopContainerKey
import com.instacart.client.browse.search.specialrequest.ICSpecialRequestFeatureFactory
import com.instacart.client.browse.search.specialrequest.ICSpecialRequestKey
import com.instacart.client.categorysurface.ICCategorySurfaceKey
import com.instacart.client.categorysurface.di.ICCategorySurfaceFeatureFactory
import com.instacart.client.collectionhub.ICCollectionHubFeatureFactory
import com.instacart.client.collectionhub.ICCollectionHubKey
import com.instacart.client.collections.ICCollectionsFeatureFactory
import com.instacart.client.collections.ICCollectionsKey
import com.instacart.client.contactsupportprompt.ICContactSupportPromptContract
import com.instacart.client.country.select.ui.ICSelectCountryContract
import com.instacart.client.couponredemption.ICCouponRedemptionFeatureFactory
import com.instacart.client.couponredemption.ICCouponRedemptionKey
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFeatureFactory
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchKey
import com.instacart.client.debuginfo.ICDebugInfoFeatureFactory
import com.instacart.client.debuginfo.ICDebugInfoKey
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffContract
import com.instacart.client.express.containers.ICExpressContainerFeatureFactory
import com.instacart.client.express.containers.ICExpressContainerFragmentKey
import com.instacart.client.gifting.education.ICGiftingEducationFeatureFactory
import com.instacart.client.gifting.education.ICGiftingEducationKey
import com.instacart.client.globalhometabs.ICGlobalHomeTabsFeatureFactory
import com.instacart.client.globalhometabs.ICGlobalHomeTabsKey
import com.instacart.client.infotray.ICInfoTrayContract
import com.instacart.client.inspirationtab.ICInspirationTabFeatureFactory
import com.instacart.client.inspirationtab.ICInspirationTabKey
import com.instacart.client.itemdetailsv4.ICItemDetailsV4FeatureFactory
import com.instacart.client.itemdetailsv4.ICItemDetailsV4Key
import com.instacart.client.itemratings.ICItemRatingsFeatureFactory
import com.instacart.client.itemratings.reviews.ICProductReviewsKey
import com.instacart.client.main.ICMainActivityStoreModule_ActivityStoreFactory
import com.instacart.client.main.ICMainFormula
import com.instacart.client.main.integrations.ICCheckoutFlowIntegration
import com.instacart.client.main.integrations.ICConfigurableItemComboContainerIntegration
import com.instacart.client.main.integrations.ICConfigurableItemIntegration
import com.instacart.client.main.integrations.ICContactMethodIntegration
import com.instacart.client.main.integrations.ICDeliveryHandoffIntegration
import com.instacart.client.main.integrations.ICExpressFlowIntegration
import com.instacart.client.main.integrations.ICExpressToolkitIntegration
import com.instacart.client.main.integrations.ICExpressUniversalTrialsBottomSheetIntegration
import com.instacart.client.main.integrations.ICFullScreenVideoIntegration
import com.instacart.client.main.integrations.ICInfoTrayIntegration
import com.instacart.client.main.integrations.ICItemReplacementIntegration
import com.instacart.client.main.integrations.ICLoyaltyCardModalIntegration
import com.instacart.client.main.integrations.ICMiniStoreSelectorIntegration
import com.instacart.client.main.integrations.ICOnboardingAnimationIntegration
import com.instacart.client.main.integrations.ICOnboardingPickupIntegration
import com.instacart.client.main.integrations.ICOrderCancelationIntegration
import com.instacart.client.main.integrations.ICOrderChangesV3Integration
import com.instacart.client.main.integrations.ICOrderStatusFlowIntegration
import com.instacart.client.main.integrations.ICOrderStatusLegacyFlowIntegration
import com.instacart.client.main.integrations.ICPickupFlowIntegration
import com.instacart.client.main.integrations.ICPickupLocationPermissionsIntegration
import com.instacart.client.main.integrations.ICPickupStatusIntegration
import com.instacart.client.main.integrations.ICPickupVehicleInfoIntegration
import com.instacart.client.main.integrations.ICQuickSearchIntegration
import com.instacart.client.main.integrations.ICReceiptIntegration
import com.instacart.client.main.integrations.ICReorderModalIntegration
import com.instacart.client.main.integrations.ICRetailerInfoIntegration
import com.instacart.client.main.integrations.ICSelectCountryIntegration
import com.instacart.client.main.integrations.ICStoreChooserFlowIntegration
import com.instacart.client.main.integrations.ICTrackDeliveryIntegration
import com.instacart.client.mainstore.ICMainTabFeatureFactory
import com.instacart.client.mainstore.ICMainTabsKey
import com.instacart.client.ministoreselector.ICMiniStoreSelectorContract
import com.instacart.client.onboarding.animation.ICOnboardingAnimationStandAloneFragmentContract
import com.instacart.client.onboarding.pickup.ICOnboardingPickupFragmentContract
import com.instacart.client.orderahead.combo.ICConfigurableItemComboContract
import com.instacart.client.orderahead.configurableitem.ICConfigurableItemContract
import com.instacart.client.orderchanges.ICOrderChangesFeatureFactory
import com.instacart.client.orderchanges.ICOrderChangesKey
import com.instacart.client.orderchanges.v3.ICOrderChangesV3Contract
import com.instacart.client.orderhistory.ICOrderHistoryFeatureFactory
import com.instacart.client.orderhistory.ICOrderHistoryKey
import com.instacart.client.ordersatisfaction.highlights.ICOrderSatisfactionHighlightsFeatureFactory
import com.instacart.client.ordersatisfaction.highlights.ICOrderSatisfactionHighlightsKey
import com.instacart.client.ordersatisfaction.replacements.ICReplacementsSatisfactionFeatureFactory
import com.instacart.client.ordersatisfaction.replacements.ICReplacementsSatisfactionKey
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsFeatureFactory
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsKey
import com.instacart.client.ordersatisfaction.tips.ICOrderSatisfactionTipsFeatureFactory
import com.instacart.client.ordersatisfaction.tips.ICOrderSatisfactionTipsKey
import com.instacart.client.orderstatus.items.ICOrderItemsFeatureFactory
import com.instacart.client.orderstatus.items.ICOrderItemsKey
import com.instacart.client.ordersuccess.ICOrderSuccessFeatureFactory
import com.instacart.client.ordersuccess.ICOrderSuccessKey
import com.instacart.client.pickup.locationpermissions.ICPickupPermissionsContract
import com.instacart.client.pickupstatus.ICPickupStatusContract
import com.instacart.client.price.parity.ICLoyaltyCardModalContract
import com.instacart.client.product.ICProductPageKey
import com.instacart.client.product.di.ICProductPageFeatureFactory
import com.instacart.client.promo.detail.ICPromoDetailFeatureFactory
import com.instacart.client.promo.detail.ICPromoDetailKey
import com.instacart.client.promocode.ICPromoCodeKey
import com.instacart.client.promocode.di.ICPromoCodeFeatureFactory
import com.instacart.client.promosandcreditshistory.ICPromosAndCreditsHistoryFeatureFactory
import com.instacart.client.promosandcreditshistory.ICPromosAndCreditsHistoryKey
import com.instacart.client.quicksearch.ICQuickSearchContract
import com.instacart.client.receipt.ICReceiptContract
import com.instacart.client.receipt.cancelation.ICCancelationSurveyContract
import com.instacart.client.receipt.orderchanges.chat.ICChatFeatureFactory
import com.instacart.client.receipt.orderchanges.chat.ICChatKey
import com.instacart.client.recipes.collection.ICRecipesCollectionFeatureFactory
import com.instacart.client.recipes.collection.ICRecipesCollectionKey
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsFeatureFactory
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsKey
import com.instacart.client.referral.ICReferralFeatureFactory
import com.instacart.client.referral.ICReferralKey
import com.instacart.client.referral.invited.ICAlreadyInvitedFeatureFactory
import com.instacart.client.referral.invited.ICAlreadyInvitedKey
import com.instacart.client.reorder.ICReorderContract
import com.instacart.client.replacements.choice.ICPickReplacementContract
import com.instacart.client.retailerinfo.ICRetailerInfoContract
import com.instacart.client.returns.ICReturnsFeatureFactory
import com.instacart.client.returns.core.ICReturnsKey
import com.instacart.client.search.ICSearchFeatureFactory
import com.instacart.client.search.ICSearchKey
import com.instacart.client.sortfilter.ICSortFilterFeatureFactory
import com.instacart.client.sortfilter.ICSortFilterKey
import com.instacart.client.storefront.content.video.fullscreen.ICFullScreenVideoContract
import com.instacart.client.trackdelivery.ICTrackDeliveryContract
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoContract
import com.instacart.client.winddown.ICWindDownContract
import com.instacart.client.winddown.ICWindDownFeatureFactory
import com.instacart.client.yourrecipes.ICYourRecipesFeatureFactory
import com.instacart.client.yourrecipes.ICYourRecipesKey
import com.instacart.formula.android.ActivityStore
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.FragmentFlowStore
import com.instacart.formula.rxjava3.toObservable

/**
 * Implements the one-argument function type from ActivityStoreContext to ActivityStore, so an
 * instance can be passed wherever such a builder function is expected. It keeps only the
 * application and holds no component itself. The dagger manager and its logged-in component are
 * read inside invoke at each call, not captured when this object is constructed, so each call sees
 * whatever component is present at that moment.
 */
internal class ICMainActivityStoreInitializer(
    private val application: ICApplication
) : (ActivityStoreContext<ICMainActivity>) -> ActivityStore<ICMainActivity> {
    /**
     * Each call runs the whole build against the given activityContext: it calls create with that
     * context and builds a new fragment registry by running the init block again. Nothing is
     * cached between calls. The result is never null, because the elvis at the end supplies the
     * context's default store when the chain yields null.
     */
    override fun invoke(activityContext: ActivityStoreContext<ICMainActivity>): ActivityStore<ICMainActivity> {
        // The safe calls make the build all-or-nothing. If the logged-in component is null, or if
        // mainActivityComponentFactory or create yields null, the chain stops with null and the
        // elvis below takes over. No partial store is built. Inside run, this is the created
        // component. So the bare calls below, such as mainRouter(), notificationService() and
        // mainFormula(), are accessors on that one component, and all collaborators come from the
        // same graph.
        return application.daggerManager.loggedInComponent?.mainActivityComponentFactory()?.create(activityContext)?.run {
            // Arguments go by position, so they must keep the parameter order of activityStore:
            // context, component, router, global action use case, fragment flow store,
            // notification service, cart trigger manager, main formula observable, theme analytics
            // reporter. The formula observable's input taps fragmentFlowState with doOnNext. By
            // RxJava's ordering, that consumer runs for each emitted state before the value
            // travels on to the formula.
            ICMainActivityStoreModule_ActivityStoreFactory.activityStore(
                activityContext,
                this,
                mainRouter(),
                globalActionUseCase(),
                FragmentFlowStore.init(this) {
                    // [Account]
                    bind(ICAccountAddEbtCardContract::class, ICAccountAddEbtCardFeatureFactory())
                    // Unlike most binds in this block, this one takes a single argument and no key
                    // class. So this call site does not show which keys it covers, and that has to
                    // be checked in the flow factory itself. Account screens that need their own
                    // key are bound with two arguments on the lines that follow.
                    bind(ICAccountFlowFactory())
                    // Each two-argument bind names one key or contract class and a factory object.
                    // The parentheses mean a new factory instance is constructed each time this
                    // init block runs. That instance then serves that key for the store being
                    // built.
                    bind(ICAccountEnableSmsConfirmationKey::class, ICAccountEnableSmsConfirmationFeatureFactory())
                    // Notification settings use their own key and factory instance, separate from
                    // the SMS confirmation binding above. The two screens share only the account
                    // heading, not any object created in this block.
                    bind(ICAccountNotificationKey::class, ICAccountNotificationFeatureFactory())
                    // Payments bind through a contract class rather than a key class. The bind
                    // call accepts either kind as the first argument, given a matching factory.
                    bind(ICAccountPaymentsContract::class, ICAccountPaymentFeatureFactory())
                    // [Alcohol agreement]
                    bind(ICAlcoholAgreementKey::class, ICAlcoholAgreementFeatureFactory)
                    // [Address management]
                    bind(ICAddressManagementKey::class, ICAddressManagementFeatureFactory)
                    // [Add Credit Card]
                    bind(ICAccountAddCreditCardContract::class, ICAddCreditCardFeatureFactory())
                    // Item Ratings
                    bind(ICProductReviewsKey::class, ICItemRatingsFeatureFactory())
                    // Referral
                    bind(ICAlreadyInvitedKey::class, ICAlreadyInvitedFeatureFactory())
                    // Alternate Retailer
                    bind(ICAlternateRetailerKey::class, ICAlternateRetailerFeatureFactory())
                    // Autosuggest
                    bind(ICAutosuggestKey::class, ICAutosuggestFeatureFactory())
                    // Barcode Scanner
                    bind(ICBarcodeScannerKey::class, ICBarcodeScanFeatureFactory())
                    // Brand campaign and brand pages use distinct key classes, and each gets its
                    // own new factory instance. They sit after the barcode binding without a
                    // heading of their own, but they do not share any object with it.
                    bind(ICBrandCampaignKey::class, ICBrandCampaignFeatureFactory())
                    // This is a separate factory from the campaign one just above. Changing brand
                    // pages therefore does not affect campaign screens bound in this block.
                    bind(ICBrandPagesKey::class, ICBrandPagesFeatureFactory())
                    // Browse containers
                    bind(ICBrowseContainerFragmentKey::class, ICBrowseContainerFeatureFactory())
                    // CategorySurfaceDestination
                    bind(ICCategorySurfaceKey::class, ICCategorySurfaceFeatureFactory)
                    // Chat Support
                    bind(ICChatKey::class, ICChatFeatureFactory())
                    // Collections
                    bind(
                        ICCollectionsKey.DepartmentsAndAisles::class,
                        ICCollectionsFeatureFactory
                    )
                    // ICCollectionsFeatureFactory is written here without a constructor call,
                    // exactly as for DepartmentsAndAisles above. So one shared instance serves
                    // every collections key subclass bound in this block, and it has to handle
                    // each of those subclasses.
                    bind(
                        ICCollectionsKey.Dynamic::class,
                        ICCollectionsFeatureFactory
                    )
                    // Shelf is one of four ICCollectionsKey subclasses routed to the same shared
                    // factory. Each bind names exactly one class, so a new collections subclass
                    // needs its own bind line here.
                    bind(
                        ICCollectionsKey.Shelf::class,
                        ICCollectionsFeatureFactory
                    )
                    // Collections screen, ids based
                    bind(
                        ICCollectionsKey.FromIds::class,
                        ICCollectionsFeatureFactory
                    )
                    // Configurable Item
                    bind(ICConfigurableItemContract::class, ICConfigurableItemIntegration())
                    // The combo contract is bound to its own container integration, distinct from
                    // the single configurable item integration just above. Both are integrations,
                    // yet they go through the same two-argument bind used for feature factories.
                    bind(ICConfigurableItemComboContract::class, ICConfigurableItemComboContainerIntegration())
                    // Contact Support Prompt
                    bind(ICContactSupportPromptContract::class, ICContactMethodIntegration())
                    // Cross Retailer Search
                    bind(ICCrossRetailerSearchKey::class, ICCrossRetailerSearchFeatureFactory())
                    // Checkout flow
                    bind(ICCheckoutFlowIntegration())
                    // Debug Info Destination
                    bind(ICDebugInfoKey::class, ICDebugInfoFeatureFactory())
                    // Full screen video
                    bind(ICFullScreenVideoContract::class, ICFullScreenVideoIntegration())
                    // Delivery Handoff
                    bind(ICDeliveryHandoffContract::class, ICDeliveryHandoffIntegration())
                    // Inspiration Tab
                    bind(ICInspirationTabKey::class, ICInspirationTabFeatureFactory())
                    // Express
                    bind(ICExpressContainerFragmentKey::class, ICExpressContainerFeatureFactory())
                    // The Express flow integration is registered with no key class, unlike the
                    // Express container binding just above. Its keys are not visible from this
                    // call.
                    bind(ICExpressFlowIntegration())
                    // This is a second key-less Express registration and a separate object from
                    // the flow integration. Any Express screen that should be reached through its
                    // own key would need a two-argument bind like the container's.
                    bind(ICExpressToolkitIntegration())
                    // This third key-less Express registration is its own instance. None of the
                    // three key-less Express objects is shared with the container factory.
                    bind(ICExpressUniversalTrialsBottomSheetIntegration())
                    // Global Home Tabs
                    bind(ICGlobalHomeTabsKey::class, ICGlobalHomeTabsFeatureFactory())
                    // Info Tray
                    bind(ICInfoTrayContract::class, ICInfoTrayIntegration())
                    // Item Details V4
                    bind(ICItemDetailsV4Key::class, ICItemDetailsV4FeatureFactory())
                    // Item Replacement (Pick Replacement)
                    bind(ICPickReplacementContract::class, ICItemReplacementIntegration())
                    // Loyalty Card Modal
                    bind(ICLoyaltyCardModalContract::class, ICLoyaltyCardModalIntegration())
                    // Main tabs
                    bind(ICMainTabsKey::class, ICMainTabFeatureFactory())
                    // Mini Store Selector
                    bind(ICMiniStoreSelectorContract::class, ICMiniStoreSelectorIntegration())
                    // Onboarding
                    bind(ICOnboardingAnimationStandAloneFragmentContract::class, ICOnboardingAnimationIntegration())
                    // Pickup onboarding has its own contract and integration, apart from the
                    // stand-alone animation contract bound just above. Both onboarding entries use
                    // integrations rather than feature factories.
                    bind(ICOnboardingPickupFragmentContract::class, ICOnboardingPickupIntegration())
                    // Order cancelation survey
                    bind(ICCancelationSurveyContract::class, ICOrderCancelationIntegration())
                    // Order Changes
                    bind(ICOrderChangesKey::class, ICOrderChangesFeatureFactory())
                    // The V3 contract has its own integration, while the older order changes key
                    // above uses a feature factory. The two are different classes, so both
                    // bindings exist side by side in the same store.
                    bind(ICOrderChangesV3Contract::class, ICOrderChangesV3Integration())
                    // Order Success
                    bind(ICOrderSuccessKey::class, ICOrderSuccessFeatureFactory())
                    // Order Satisfaction
                    bind(ICOrderSatisfactionHighlightsKey::class, ICOrderSatisfactionHighlightsFeatureFactory())
                    // Each order satisfaction key gets its own new factory instance; none of them
                    // is shared between keys. Thumbs, tips and replacements therefore each need
                    // their own bind line.
                    bind(ICOrderSatisfactionThumbsKey::class, ICOrderSatisfactionThumbsFeatureFactory())
                    // Tips satisfaction is bound the same way as thumbs, with a distinct key class
                    // and a fresh factory.
                    bind(ICOrderSatisfactionTipsKey::class, ICOrderSatisfactionTipsFeatureFactory())
                    // Replacements satisfaction sits under the order satisfaction heading but uses
                    // its own key from a separate package. Like the others, it gets its own
                    // factory instance.
                    bind(ICReplacementsSatisfactionKey::class, ICReplacementsSatisfactionFeatureFactory())
                    // Order Status
                    bind(ICOrderStatusFlowIntegration())
                    // The legacy order status flow is registered alongside the newer flow just
                    // above, and neither bind names a key class. Both objects are present in every
                    // store this block builds.
                    bind(ICOrderStatusLegacyFlowIntegration())
                    // Order items is the one order status entry with an explicit key class. It is
                    // bound to a new factory instance, like the keyed bindings above.
                    bind(ICOrderItemsKey::class, ICOrderItemsFeatureFactory())
                    // Quick Search
                    bind(ICQuickSearchContract::class, ICQuickSearchIntegration())
                    // Order History Destination
                    bind(ICOrderHistoryKey::class, ICOrderHistoryFeatureFactory)
                    // Pickup flow
                    bind(ICPickupFlowIntegration())
                    // Product Page
                    bind(ICProductPageKey::class, ICProductPageFeatureFactory)
                    // PromoCode
                    bind(ICPromoCodeKey::class, ICPromoCodeFeatureFactory)
                    // Like promo code just above, the promo detail factory is referenced without a
                    // constructor call, so one shared instance is used. Detail and code still have
                    // separate keys and separate factories.
                    bind(ICPromoDetailKey::class, ICPromoDetailFeatureFactory)
                    // PromosAndCreditsHistory
                    bind(
                        ICPromosAndCreditsHistoryKey::class,
                        ICPromosAndCreditsHistoryFeatureFactory()
                    )
                    // Pickup Permissions
                    bind(ICPickupPermissionsContract::class, ICPickupLocationPermissionsIntegration())
                    // Pickup Status
                    bind(ICPickupStatusContract::class, ICPickupStatusIntegration())
                    // Pickup Vehicle Info
                    bind(ICPickupVehicleInfoContract::class, ICPickupVehicleInfoIntegration())
                    // Retailer Info
                    bind(ICRetailerInfoContract::class, ICRetailerInfoIntegration())
                    // Referral Destination
                    bind(ICReferralKey::class, ICReferralFeatureFactory())
                    // Returns flow
                    bind(ICReturnsKey::class, ICReturnsFeatureFactory())
                    // Receipt
                    bind(ICReceiptContract::class, ICReceiptIntegration())
                    // RecipeDetails
                    bind(ICRecipeDetailsKey::class, ICRecipeDetailsFeatureFactory())
                    // RecipeCollection
                    bind(ICRecipesCollectionKey::class, ICRecipesCollectionFeatureFactory())
                    // Reorder Modal
                    bind(ICReorderContract::class, ICReorderModalIntegration())
                    // Store Chooser flow
                    bind(ICStoreChooserFlowIntegration())
                    // Sort and filters
                    bind(ICSortFilterKey::class, ICSortFilterFeatureFactory())
                    // Select Country
                    bind(ICSelectCountryContract::class, ICSelectCountryIntegration())
                    // Search
                    bind(ICSearchKey::class, ICSearchFeatureFactory())
                    // Special request is bound under the search heading with its own key class. It
                    // shares nothing with the search factory bound just above.
                    bind(ICSpecialRequestKey::class, ICSpecialRequestFeatureFactory())
                    // Track Delivery
                    bind(ICTrackDeliveryContract::class, ICTrackDeliveryIntegration())
                    // Top Browse
                    bind(ICTopContainerKey::class, ICTopContainerFeatureFactory())
                    // WindDown
                    bind(ICWindDownContract::class, ICWindDownFeatureFactory())
                    // Your Recipes
                    bind(ICYourRecipesKey::class, ICYourRecipesFeatureFactory())
                    // Collection Hub
                    bind(ICCollectionHubKey::class, ICCollectionHubFeatureFactory())
                    // Coupon Redemption
                    bind(ICCouponRedemptionKey::class, ICCouponRedemptionFeatureFactory())
                    // About, license attribution and gifting education are the last bindings in
                    // the block and have no heading comments. Each pairs a key class with a newly
                    // constructed factory.
                    bind(ICAboutKey::class, ICAboutFeatureFactory())
                    // License attribution has its own key and factory, separate from the about
                    // screen bound just above.
                    bind(ICLicenseAttributionKey::class, ICLicenseAttributionFeatureFactory())
                    // Gifting education is the final bind before the lambda closes. The finished
                    // FragmentFlowStore is then passed positionally, right after
                    // globalActionUseCase().
                    bind(ICGiftingEducationKey::class, ICGiftingEducationFeatureFactory())
                },
                notificationService(),
                cartTriggeredActionManager(),
                // Forter is told about every fragment flow state before it reaches the main formula
                mainFormula().toObservable(
                    ICMainFormula.Input(
                        activityContext.fragmentFlowState().doOnNext(forterNavigationConsumer())
                    )
                ),
                appThemeAnalyticsReporter()
            )
        }
        // Without a logged in main component, fall back to an empty store
            ?: activityContext.store()
    }
}
