/*
 * Turns each ICAppRoute value into a single navigation step for the logged-in main screen.
 * navigateToAppRoute logs the route and then picks one action in a single when. It either hands
 * the route to a feature router passed into the constructor, builds a fragment key or contract for
 * fragmentRouter, starts a system intent through the activity, or publishes an effect or event.
 * Two routers are built here from the activity's fragmentManagerHelper and the injected
 * animationDelegate, and the init block binds the item detail router to the activity before any
 * route is dispatched. The nullable configuration field and the persisted express placement
 * timestamp are the only state the dispatch reads.
 */
package com.instacart.client.routes

import android.content.Intent
import android.os.Bundle
import com.instacart.client.ICActivityRouterImpl
import com.instacart.client.ICMainActivity
import com.instacart.client.about.ICAboutKey
import com.instacart.client.account.licenses.ICLicenseAttributionKey
import com.instacart.client.address.management.ICAddressManagementKey
import com.instacart.client.alcoholagreement.ICAlcoholAgreementKey
import com.instacart.client.alternateretailer.ICAlternateRetailerKey
import com.instacart.client.autosuggest.ICAutosuggestConfig
import com.instacart.client.autosuggest.ICAutosuggestKey
import com.instacart.client.brandpages.ICBrandPagesKey
import com.instacart.client.brandpages.campaign.ICBrandCampaignKey
import com.instacart.client.browse.containers.contract.ICBrowseContainerFragmentKey
import com.instacart.client.browse.search.specialrequest.ICSpecialRequestKey
import com.instacart.client.categorysurface.ICCategorySurfaceKey
import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoModalContract
import com.instacart.client.collectionhub.ICCollectionHubKey
import com.instacart.client.collections.ICCollectionsKey
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.contactsupportprompt.ICContactSupportPromptContract
import com.instacart.client.core.openAppSettings
import com.instacart.client.core.startActivitySafe
import com.instacart.client.couponredemption.ICCouponRedemptionKey
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchKey
import com.instacart.client.debuginfo.ICDebugInfo
import com.instacart.client.debuginfo.ICDebugInfoKey
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffContract
import com.instacart.client.express.placement.ICExpressPlacementUtils
import com.instacart.client.finishmycart.ICFinishMyCartContract
import com.instacart.client.fragments.setArgument
import com.instacart.client.groupcart.ICGroupCartDetailsFragment
import com.instacart.client.groupcart.ICGroupCartsListFragment
import com.instacart.client.groupcart.ICJoinGroupCartDialogFragment
import com.instacart.client.groupcart.ICStartGroupCartInviteFragment
import com.instacart.client.groupcart.ICStartGroupCartPresentationFragment
import com.instacart.client.inspirationtab.ICInspirationTabKey
import com.instacart.client.itemdetail.ICAddItemToOrderRouter
import com.instacart.client.itemdetail.ICItemDetailRouter
import com.instacart.client.itemdetailsv4.ICItemDetailV4FeatureFlagCache
import com.instacart.client.itemdetailsv4.ICItemDetailsV4Key
import com.instacart.client.itemratings.reviews.ICProductReviewsKey
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICInitialLoggedInRoute
import com.instacart.client.main.ICLoggedInViewComponent
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.navigation.ICNavigationAction
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.client.onboarding.animation.AnimationData
import com.instacart.client.onboarding.animation.ICOnboardingAnimationStandAloneFragmentContract
import com.instacart.client.orderahead.combo.ICConfigurableItemComboContract
import com.instacart.client.orderahead.configurableitem.ICConfigurableItemContract
import com.instacart.client.persistence.ICConfiguration
import com.instacart.client.price.parity.ICLoyaltyCardModalContract
import com.instacart.client.quicksearch.ICQuickSearchContract
import com.instacart.client.receipt.ICReceiptContract
import com.instacart.client.recipes.collection.ICRecipesCollectionKey
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsKey
import com.instacart.client.referral.ICReferralKey
import com.instacart.client.replacements.choice.ICPickReplacementContract
import com.instacart.client.retailerinfo.ICRetailerInfoContract
import com.instacart.client.returns.core.ICReturnsKey
import com.instacart.client.search.ICSearchKey
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.ICStorefrontEventBus
import com.instacart.client.storefront.content.video.fullscreen.ICFullScreenVideoContract
import com.instacart.client.trackdelivery.ICTrackDeliveryContract
import com.instacart.client.ui.ICAnimationDelegate
import com.instacart.client.yourrecipes.ICYourRecipesKey
import com.instacart.client.charity.ICCharityUseCase
import unnamed.HelpPageOpener

/**
 * Holds no routing rules beyond choosing a target for each route. Every collaborator arrives
 * through the constructor, and from outside only rootRouter, addItemToOrderRouter and
 * configuration can be reached.
 */
class ICAppRouter(
    private val activity: ICMainActivity,
    private val effectRelay: ICMainEffectRelay,
    private val activityRouter: ICActivityRouterImpl,
    private val accountRouter: ICAccountRouter,
    private val checkoutRouter: ICCheckoutRouter,
    private val expressRouter: ICExpressRouter,
    private val helpPageRouter: HelpPageOpener,
    private val imagePickerRouter: ICImagePickerRouter,
    private val itemDetailRouter: ICBrowseItemDetailRouter,
    private val orderRouter: ICOrderRouter,
    private val orderChangesRouter: ICOrderChangesRouter,
    private val promoTermsRouter: ICPromoTermsRouter,
    private val pickupRouter: ICPickupRouter,
    private val ratingRouter: ICRatingRouter,
    val rootRouter: ICRootRouter,
    private val fragmentRouter: ICMainFragmentRouter,
    private val view: ICLoggedInViewComponent,
    private val animationDelegate: ICAnimationDelegate,
    private val persistenceConfig: ICConfiguration,
    private val webUrlRouter: ICWebUrlRouter,
    private val trayRouter: ICTrayRouter,
    private val guestRouter: ICGuestRouter,
    private val storefrontEventBus: ICStorefrontEventBus,
    private val charityUseCase: ICCharityUseCase,
    private val itemDetailV4FeatureFlagCache: ICItemDetailV4FeatureFlagCache
) {

    /**
     * Assigned from outside after construction and may stay null. While it is null, the Item
     * branch never opens the V4 item details and OrderIssues passes false for useNewReportIssues,
     * because both branches read it through safe calls.
     */
    var configuration: ICLoggedInAppConfiguration? = null

    /**
     * Public, so callers can start the add-to-order flow without going through a route. It is
     * built with the same activity fragmentManagerHelper and animationDelegate as
     * orderStatusFragmentRouter, so both routers work through one helper object.
     */
    val addItemToOrderRouter = ICAddItemToOrderRouter(
        activity = activity,
        animationDelegate = animationDelegate,
        fragmentManagerHelper = activity.fragmentManagerHelper,
    )

    /**
     * Private and used only by the OrderDeliveryOptions branch, which places delivery options into
     * view.topFragmentContainer.
     */
    private val orderStatusFragmentRouter = ICOrderStatusFragmentRouter(
        activity,
        animationDelegate,
        activity.fragmentManagerHelper,
    )

    init {
        // Runs once while the router is built, so the Item, ItemById and ItemContainer branches
        // find itemDetailRouter already bound to this activity. The inner ICItemDetailRouter takes
        // the animation delegate that itemDetailRouter already carries, not the one injected into
        // this class.
        itemDetailRouter.setView(activity, ICItemDetailRouter(activity, itemDetailRouter.animationDelegate))
    }

    /**
     * Single entry point: each call performs the navigation for one route and returns nothing.
     * Singleton routes such as AppSettings, CartList, ImagePick and the guest and charity routes
     * are matched by equality, and data routes are matched with is. ContactSupport and Open match
     * a branch but trigger no navigation.
     */
    fun navigateToAppRoute(route: ICAppRoute) {
        // Logs every route before dispatch, including the routes that do nothing, using the
        // route's string form.
        ICLog.i("[Navigation] new route - $route")

        when (route) {
            is ICAppRoute.Home -> {
                // initialTab is forwarded unchanged; choosing and showing the tab is up to
                // rootRouter.
                rootRouter.showHome(route.initialTab)
            }
            is ICAppRoute.AlcoholAgreement -> {
                // route.data is wrapped in the key as is, and fragmentRouter shows it like any
                // other contract.
                fragmentRouter.showContract(ICAlcoholAgreementKey(route.data))
            }
            is ICAppRoute.Account -> {
                // The guest flag travels with the menu item, so accountRouter decides what a guest
                // sees.
                accountRouter.startAccountFlow(route.menuItem, route.isGuest)
            }
            is ICAppRoute.AddItemToExistingOrder -> {
                // The flow goes into the top fragment container, the same container the
                // OrderDeliveryOptions branch uses.
                addItemToOrderRouter.showAddItemToOrderFlow(
                    container = view.topFragmentContainer,
                    data = route.data
                )
            }
            is ICAppRoute.OrderDeliveryOptions -> {
                // Both the order id and the order delivery id are passed, in that order, with the
                // top container.
                orderStatusFragmentRouter.showDeliveryOptions(
                    view.topFragmentContainer,
                    route.orderId,
                    route.orderDeliveryId,
                )
            }
            ICAppRoute.AppSettings -> {
                // Delegates to the activity's openAppSettings extension; the route carries no
                // data.
                activity.openAppSettings()
            }
            is ICAppRoute.Cart -> {
                // The order matters: when navigateToStorefrontHome is true the storefront is made
                // visible first and the cart is shown afterwards. When it is false, the cart is
                // shown over whatever is on screen now.
                if (route.navigateToStorefrontHome) {
                    rootRouter.ensureStorefrontIsVisible()
                }
                view.showCart(show = true)
            }
            ICAppRoute.CartList -> {
                // The tag is fixed, so repeated CartList routes always ask for the same
                // "groupCartsList" tag.
                fragmentRouter.showTopFragment("groupCartsList") {
                    ICGroupCartsListFragment()
                }
            }
            is ICAppRoute.CartManagement -> {
                // The tag includes the cart id, so each cart gets its own tag. For example, cartId
                // 5 gives "groupCartDetails-5". The factory lambda builds the fragment only when
                // fragmentRouter calls it.
                fragmentRouter.showTopFragment("groupCartDetails-${route.cartId}") {
                    ICGroupCartDetailsFragment().apply { setArgument("cardId", route.cartId) }
                }
            }
            is ICAppRoute.Collection -> {
                // Collection, CollectionSubject, DynamicCollection and CollectionFromItemIds each
                // map to their own ICCollectionsKey variant: DepartmentsAndAisles, Shelf, Dynamic
                // and FromIds.
                fragmentRouter.showContract(ICCollectionsKey.DepartmentsAndAisles(route.slug))
            }
            is ICAppRoute.CollectionSubject -> {
                fragmentRouter.showContract(ICCollectionsKey.Shelf(route.subjectId))
            }
            is ICAppRoute.DynamicCollection -> {
                // For a dynamic collection, the route's dynamicSlug is passed as collectionsSlug
                // alongside the title.
                fragmentRouter.showContract(ICCollectionsKey.Dynamic(title = route.title, collectionsSlug = route.dynamicSlug))
            }
            is ICAppRoute.CollectionFromItemIds -> {
                // The first argument of FromIds is always null here; only the title and the id
                // list come from the route.
                fragmentRouter.showContract(ICCollectionsKey.FromIds(null, title = route.title, ids = route.ids))
            }
            ICAppRoute.ImagePick -> {
                imagePickerRouter.openImagePickChooser()
            }
            is ICAppRoute.BrowseContainer -> {
                // All four route fields are copied one to one into the browse container key.
                fragmentRouter.showContract(
                    ICBrowseContainerFragmentKey(
                        title = route.title,
                        path = route.path,
                        config = route.config,
                        autosuggestContext = route.autosuggestContext
                    )
                )
            }
            is ICAppRoute.SearchResults -> {
                // All seven search fields are copied unchanged from the route into ICSearchKey,
                // including the two impression ids used for tracking.
                fragmentRouter.showContract(
                    ICSearchKey(
                        query = route.query,
                        autosuggestTermImpressionId = route.autosuggestTermImpressionId,
                        crossRetailerImpressionId = route.crossRetailerImpressionId,
                        disableReformulation = route.disableReformulation,
                        elevatedProductId = route.elevatedProductId,
                        searchSource = route.searchSource,
                        autosuggestSource = route.autosuggestSource
                    )
                )
            }
            is ICAppRoute.CrossRetailerSearchResults -> {
                // Unlike SearchResults, this key carries the list of retailer ids and an
                // autocorrect switch instead of reformulation settings.
                fragmentRouter.showContract(
                    ICCrossRetailerSearchKey(
                        query = route.query,
                        retailerIds = route.retailerIds,
                        autosuggestTermImpressionId = route.autosuggestTermImpressionId,
                        enableAutocorrect = route.enableAutocorrect,
                        autosuggestConfig = route.autosuggestConfig
                    )
                )
            }
            is ICAppRoute.Checkout -> {
                // The route's intent is passed to checkoutRouter as is.
                checkoutRouter.startCheckout(route.intent)
            }
            is ICAppRoute.Express -> {
                // The Express routes that follow each forward their single payload to a matching
                // expressRouter method. Only ExpressPlacementModal and ExpressShowAccount add
                // logic of their own.
                expressRouter.showExpress(route.sourceType)
            }
            is ICAppRoute.NavigateToExpress -> {
                expressRouter.navigateToExpress(route.data)
            }
            is ICAppRoute.NavigateToExpressPartnerships -> {
                expressRouter.showExpressPartnershipsView(route.promoId, route.parameters)
            }
            is ICAppRoute.ExpressContainer -> {
                expressRouter.showExpressContainerFlowFragment(route.container)
            }
            is ICAppRoute.ExpressUniversalTrialBottomSheet -> {
                expressRouter.showExpressUniversalTrialsBottomSheet(route.path)
            }
            is ICAppRoute.ExpressUniversalTrialConfirmSubscription -> {
                expressRouter.showExpressUniversalTrialsConfirmSubscription(route.path)
            }
            is ICAppRoute.ExpressPartnershipToolkitConfirmSubscription -> {
                expressRouter.showExpressPartnershipToolkitConfirmSubscription(route.path)
            }
            is ICAppRoute.ExpressPlacementModal -> {
                // Reads the time of the previous placement display from persisted configuration.
                // ICExpressPlacementUtils decides from that value whether to show the placement
                // again.
                val lastDisplay = persistenceConfig.lastExpressPlacementDisplayFromInitialBundle
                var shouldShow = true
                // force skips that check. With force true the placement is shown even if it was
                // just displayed, and the stored time is still overwritten.
                if (!route.force) {
                    shouldShow = ICExpressPlacementUtils.shouldDisplayPlacement(lastDisplay)
                }
                if (shouldShow) {
                    // The time is stored in epoch milliseconds before showExpressPlacement is
                    // called. So if showing throws, the next unforced route still sees this
                    // attempt as the last display.
                    persistenceConfig.lastExpressPlacementDisplayFromInitialBundle = System.currentTimeMillis()
                    expressRouter.showExpressPlacement(route.path)
                }
            }
            is ICAppRoute.ExpressShowAccount -> {
                // Opens a fixed container path; no field of the route is read.
                expressRouter.showExpressContainer("subscriptions/account")
            }
            is ICAppRoute.ExpressShowBenefits -> {
                expressRouter.showBenefits(route.data)
            }
            is ICAppRoute.HelpWebPage -> {
                // Only the route's ujetDeeplinkEnabled flag is passed on; helpPageRouter decides
                // which page to open.
                helpPageRouter.openHelpWebPage(route.ujetDeeplinkEnabled)
            }
            is ICAppRoute.ContactSupport -> {
                // No navigation for this route
            }
            is ICAppRoute.ContactMethodPage -> {
                // The contact prompt, About and license screens take keys with no arguments, so
                // every request builds an identical key.
                fragmentRouter.showContract(ICContactSupportPromptContract())
            }
            is ICAppRoute.About -> {
                fragmentRouter.showContract(ICAboutKey())
            }
            is ICAppRoute.LicenseAttribution -> {
                fragmentRouter.showContract(ICLicenseAttributionKey())
            }
            is ICAppRoute.Storefront -> {
                // Asks for the STOREFRONT root and forwards whether the back stack is kept and any
                // extra params.
                rootRouter.ensureRootIsAdded(ICInitialLoggedInRoute.STOREFRONT, route.preserveBackstack, params = route.params)
            }
            is ICAppRoute.RetailerStorefront -> {
                // Makes sure the storefront root is requested before the retailer change is
                // published. onRetailerLoaded is not called here; it travels inside the event for
                // whoever handles it.
                rootRouter.ensureRootIsAdded(ICInitialLoggedInRoute.STOREFRONT, route.preserveBackstack, params = route.params)
                storefrontEventBus.publish(
                    ICStorefrontEventBus.Event.ChangeRetailer(
                        retailerId = route.retailerId,
                        onRetailerLoaded = route.onRetailerLoaded
                    )
                )
            }
            is ICAppRoute.StorefrontTab -> {
                // The whole route is passed, so rootRouter reads the tab from it.
                rootRouter.navigateToStorefrontTab(route)
            }
            is ICAppRoute.StorefrontOrRoot -> {
                // Takes no data from the route; fragmentRouter decides how far to pop.
                fragmentRouter.popToStorefrontOrRoot()
            }
            is ICAppRoute.OrderChanges -> {
                // The whole route object is passed on, not just selected fields.
                orderChangesRouter.route(route)
            }
            is ICAppRoute.AddToOrder -> {
                // Any destination other than NONE goes through a bundle change rather than opening
                // a screen directly. The add_to_order param carries the order delivery id, and the
                // follow-up navigation action is applied after the change.
                if (route.destination != ICAppRoute.AddToOrder.Destination.NONE) {
                    // For example, orderDeliveryId "42" yields params {"add_to_order": "42"}. The
                    // map is mutable, so changeBundle receives a MutableMap.
                    effectRelay.changeBundle(
                        params = mutableMapOf("add_to_order" to route.orderDeliveryId),
                        performAction = ICNavigationAction(
                            route = when (route.destination) {
                                // Only STOREFRONT leads to the storefront root. Every other
                                // non-NONE destination falls to the else branch and opens the
                                // storefront Browse tab.
                                ICAppRoute.AddToOrder.Destination.STOREFRONT -> {
                                    ICAppRoute.Storefront()
                                }
                                else -> {
                                    ICAppRoute.StorefrontTab(ICMainStoreTab.Type.BROWSE)
                                }
                            }
                        )
                    )
                } else {
                    // With destination NONE, items are searched and added in place through quick
                    // search bound to the order. isOrderChanges is false here, which is the only
                    // difference from the ChooseReplacement branch below.
                    fragmentRouter.showContract(
                        ICQuickSearchContract(
                            containerPath = route.path,
                            context = ICItemContext.Order(
                                orderId = route.orderId,
                                isOrderChanges = false
                            ),
                            tag = "quick search",
                            layoutId = R.layout.ic__quick_search_screen
                        )
                    )
                }
            }
            is ICAppRoute.ChooseReplacement -> {
                // Same quick search screen, tag and layout as AddToOrder with NONE, but the order
                // context is flagged as an order change.
                fragmentRouter.showContract(
                    ICQuickSearchContract(
                        containerPath = route.path,
                        context = ICItemContext.Order(
                            orderId = route.orderId,
                            isOrderChanges = true
                        ),
                        tag = "quick search",
                        layoutId = R.layout.ic__quick_search_screen
                    )
                )
            }
            is ICAppRoute.Open -> {
                // No navigation for this route
            }
            is ICAppRoute.Item -> {
                // itemIdV4 is copied to a local so the null check smart-casts it for the key
                // below.
                val itemIdV4 = route.data.itemIdV4
                // V4 details open only when all three checks hold: a V4 id exists, the flag cache
                // enables V4, and configuration exists and reports not being an order delivery
                // cart context. A null configuration makes the last check null, not false, so the
                // route falls back to the older item router.
                if (itemIdV4 != null && itemDetailV4FeatureFlagCache.isV4Enabled && configuration?.isOrderDeliveryCartContext() == false) {
                    fragmentRouter.showContract(
                        ICItemDetailsV4Key(
                            v3Id = route.data.itemIdV3,
                            v4Id = itemIdV4,
                            tag = "ItemDetailsV4Key-$itemIdV4"
                        )
                    )
                } else {
                    // Fallback for routes with no V4 id, V4 turned off, a null configuration, or
                    // an order delivery cart context. The flags and the fromItemContainer marker
                    // are forwarded.
                    itemDetailRouter.showItem(route.data, route.flags, route.fromItemContainer)
                }
            }
            is ICAppRoute.ItemById -> {
                // Opens an item when only its id is known; the item detail router must already be
                // bound, which the init block ensures.
                itemDetailRouter.showItemWithOnlyId(route.itemId)
            }
            is ICAppRoute.ItemContainer -> {
                itemDetailRouter.showItemContainer(route.containerPath)
            }
            is ICAppRoute.ItemDetailV4 -> {
                // Opens V4 details unconditionally, without the feature flag or configuration
                // checks of the Item branch. The tag embeds the V4 id; for example, v4Id "abc"
                // gives "ItemDetailsV4Key-abc".
                fragmentRouter.showContract(
                    ICItemDetailsV4Key(
                        v3Id = route.v3Id,
                        v4Id = route.v4Id,
                        tag = "ItemDetailsV4Key-${route.v4Id}"
                    )
                )
            }
            is ICAppRoute.JoinGroupCart -> {
                // Shown through the dialog fragment's own show helper rather than fragmentRouter,
                // using the activity directly.
                ICJoinGroupCartDialogFragment.show(activity, route.cartId, route.cartToken)
            }
            is ICAppRoute.LoyaltyCardModal -> {
                // The modal's path is read from the tray's container, and it slides in with the
                // delegate's bottom-to-top animations.
                fragmentRouter.showContractAsModalFragment(
                    contract = ICLoyaltyCardModalContract(path = route.loyaltyCardTray.container.path),
                    animations = animationDelegate.bottomToTopFragmentAnimations
                )
            }
            is ICAppRoute.Contract -> {
                // Generic escape hatch: any contract carried by the route is shown unchanged.
                fragmentRouter.showContract(contract = route.contract)
            }
            is ICAppRoute.OnboardingAnimation -> {
                // The route's action data is converted with AnimationData.fromActionData before it
                // is wrapped in the standalone contract.
                fragmentRouter.showContract(
                    ICOnboardingAnimationStandAloneFragmentContract(AnimationData.fromActionData(route.data))
                )
            }
            is ICAppRoute.Orders -> {
                // The order history takes no arguments, while the status, cancellation survey and
                // delivery item screens receive the whole route.
                orderRouter.showOrderHistory()
            }
            is ICAppRoute.Order -> {
                orderRouter.showOrderStatus(route)
            }
            is ICAppRoute.OrderCancelationSurvey -> {
                orderRouter.showOrderCancelationSurvey(route)
            }
            is ICAppRoute.OrderDeliveryItems -> {
                orderRouter.showDeliveryItems(route)
            }
            is ICAppRoute.PartialZipCodeAddAddress -> {
                // The source string is fixed. A null zipCode yields a null warning, so the address
                // screen opens without one; any zip code is wrapped as the postal code of the
                // warning.
                fragmentRouter.showContract(
                    ICAddressManagementKey(
                        source = "bundle partial zip code action",
                        partialPostalCodeWarning = route.zipCode?.let { zipCode ->
                            ICAddressManagementKey.PartialPostalCodeWarning(postalCode = zipCode)
                        }
                    )
                )
            }
            is ICAppRoute.PromoTerms -> {
                // Only the terms URL is forwarded.
                promoTermsRouter.showPromoTerms(route.termsUrl)
            }
            is ICAppRoute.PickupLocationChooser -> {
                // The pending route and close contract are passed on, so pickupRouter can act on
                // them after the chooser.
                pickupRouter.showPickupChooserFragment(route.path, route.pendingRoute, route.onCloseContract)
            }
            is ICAppRoute.Referral -> {
                fragmentRouter.showContract(
                    ICReferralKey(route.sourceType)
                )
            }
            is ICAppRoute.RetailerInfo -> {
                // The container path is built from the retailer slug. For example, slug "s" gives
                // "s/next_gen/retailer_information/about". Query params and the initial tab are
                // passed separately.
                fragmentRouter.showContract(
                    ICRetailerInfoContract(
                        containerPath = "${route.retailer.slug}/next_gen/retailer_information/about",
                        queryParams = route.queryParams,
                        initialTab = route.initialTab,
                        tag = "retailer info",
                        layoutId = R.layout.ic__retailer_info_container
                    )
                )
            }
            is ICAppRoute.PickReplacement -> {
                fragmentRouter.showContract(
                    ICPickReplacementContract(
                        containerPath = route.containerPath
                    )
                )
            }
            is ICAppRoute.PickupLocationPermissions -> {
                // The pickup permission and status screens both forward whether they were reached
                // from order status; vehicle info takes only the path.
                pickupRouter.showPickupLocationPermissions(route.containerPath, route.isNavigatingFromOrderStatus)
            }
            is ICAppRoute.PickupStatus -> {
                pickupRouter.showPickupStatus(route.containerPath, route.isNavigatingFromOrderStatus)
            }
            is ICAppRoute.PickupVehicleInfo -> {
                pickupRouter.showPickupVehicleInfo(route.containerPath)
            }
            is ICAppRoute.RateOrder -> {
                // The rating screen and tip change both receive the whole route object.
                ratingRouter.showRatingScreen(route)
            }
            is ICAppRoute.ChangeTip -> {
                ratingRouter.changeTip(route)
            }
            is ICAppRoute.StartGroupCart -> {
                // Fixed tag with no arguments; the presentation fragment is created by the lambda.
                fragmentRouter.showTopFragment("presentation start group cart") {
                    ICStartGroupCartPresentationFragment()
                }
            }
            is ICAppRoute.ShareGroupCart -> {
                // Unlike the other group cart screens, this one passes explicit enter and exit
                // animations: slide from bottom to top, then fade out.
                fragmentRouter.showTopFragment(
                    "Invite-startGroupCart",
                    animations = intArrayOf(
                        R.anim.ic__core_slide_bottomtotop,
                        R.anim.ic__core_alpha_fadeout
                    )
                ) {
                    ICStartGroupCartInviteFragment().apply {
                        arguments = Bundle().apply {
                            // The data is stored as a parcelable under the key "data", which the
                            // invite fragment must read with the same key.
                            putParcelable("data", route.data)
                        }
                    }
                }
            }
            is ICAppRoute.ShowShare -> {
                // The route's own intent is changed in place to add FLAG_ACTIVITY_NEW_TASK, then
                // wrapped in a chooser titled with route.title. The flag sits on the inner intent,
                // not on the chooser.
                val intentShare = Intent.createChooser(route.intent.apply {
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }, route.title)
                // startActivitySafe is used here and for ShowShareForUrl to launch the chooser
                // intent.
                activity.startActivitySafe(intentShare)
            }
            is ICAppRoute.ShowShareForUrl -> {
                // Builds a plain text send intent whose only extra is the URL, then adds the same
                // new-task flag as ShowShare.
                val intentShare = Intent(android.content.Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(android.content.Intent.EXTRA_TEXT, route.url)
                    .apply {
                        this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                // The chooser wraps the send intent, and the chooser is what gets started.
                val intent = Intent.createChooser(intentShare, route.title)
                activity.startActivitySafe(intent)
            }
            is ICAppRoute.SpecialRequest -> {
                // The V4 flag, search id and term are copied into the special request key.
                fragmentRouter.showContract(
                    ICSpecialRequestKey(
                        isV4 = route.isV4,
                        searchId = route.searchId,
                        term = route.term
                    )
                )
            }
            is ICAppRoute.TrackDelivery -> {
                // Only the order id is forwarded.
                fragmentRouter.showContract(ICTrackDeliveryContract(route.orderId))
            }
            is ICAppRoute.WebUrl -> {
                // The whole route is passed, so webUrlRouter decides how the URL is opened.
                webUrlRouter.route(route)
            }
            is ICAppRoute.AlternateRetailer -> {
                // Only the route path is forwarded.
                fragmentRouter.showContract(ICAlternateRetailerKey(route.path))
            }
            is ICAppRoute.ConfigurableItemContainer -> {
                // Four tracking values are read from route.trackingParams under the keys
                // source_type, source_value, hub_category and hub_load_id, and passed as separate
                // fields.
                fragmentRouter.showContract(
                    ICConfigurableItemContract(
                        path = route.path,
                        trackingSourceType = route.trackingParams.getString("source_type"),
                        trackingSourceValue = route.trackingParams.getString("source_value"),
                        trackingCollectionHubCategory = route.trackingParams.getString("hub_category"),
                        trackingCollectionHubLoadId = route.trackingParams.getString("hub_load_id")
                    )
                )
            }
            is ICAppRoute.ConfigurableItemComboContainer -> {
                // The combo and delivery promo screens each take only a path.
                fragmentRouter.showContract(ICConfigurableItemComboContract(route.path))
            }
            is ICAppRoute.DeliveryPromoModal -> {
                fragmentRouter.showContract(ICDeliveryPromoModalContract(route.path))
            }
            is ICAppRoute.FinishMyCartModal -> {
                // Path and title come from the route, and the tag is fixed to "finish my cart".
                fragmentRouter.showContract(
                    ICFinishMyCartContract(path = route.path, title = route.title, tag = "finish my cart")
                )
            }
            is ICAppRoute.OrderIssues -> {
                // Leaves the activity through activityRouter rather than fragmentRouter.
                // showSkipButton is passed as isEditable. useNewReportIssues falls back to false
                // when configuration or its featureFlagsV3 is null.
                activityRouter.navigateToReportIssueScreen(
                    activity,
                    orderId = route.orderId,
                    deliveryId = route.deliveryId,
                    source = route.source,
                    isEditable = route.showSkipButton,
                    useNewReportIssues = configuration?.featureFlagsV3?.isNewOrderIssuesEnabled ?: false,
                    payload = route.orSatFlowPayload
                )
            }
            is ICAppRoute.InfoTray -> {
                // InfoTray and InfoTrayFromAction both go to trayRouter.route with the route
                // object.
                trayRouter.route(route)
            }
            is ICAppRoute.InfoTrayFromAction -> {
                trayRouter.route(route)
            }
            is ICAppRoute.DeliveryHandoff -> {
                // Every "{orderDeliveryId}" in the handoff path is replaced with the delivery id.
                // For example, "a/{orderDeliveryId}/b" with "7" gives "a/7/b"; a path without the
                // placeholder is used unchanged.
                fragmentRouter.showContract(
                    ICDeliveryHandoffContract(
                        path = route.handoffType.path.replace(
                            oldValue = "{orderDeliveryId}",
                            newValue = route.orderDeliveryId
                        ),
                        orderDeliveryId = route.orderDeliveryId,
                        tag = "delivery handoff",
                        layoutId = R.layout.ic__delivery_handoff_screen
                    )
                )
            }
            is ICAppRoute.Returns -> {
                // The returns key is derived entirely from the route path by createFromPath.
                fragmentRouter.showContract(
                    ICReturnsKey.createFromPath(route.path)
                )
            }
            is ICAppRoute.StartReturn -> {
                // Builds the returns path from the delivery id with the first step set to
                // selecting items. For example, deliveryId "7" gives
                // "next_gen/returns/7?initial_step=select_return_items". The impression id is
                // "create".
                fragmentRouter.showContract(
                    ICReturnsKey(
                        path = "next_gen/returns/${route.deliveryId}?initial_step=select_return_items",
                        deliveryId = route.deliveryId,
                        impressionId = "create"
                    )
                )
            }
            is ICAppRoute.ViewReturn -> {
                // Same returns path, but the first step is the return details and the impression
                // id is "update", so viewing and starting a return are kept apart.
                fragmentRouter.showContract(
                    ICReturnsKey(
                        path = "next_gen/returns/${route.deliveryId}?initial_step=return_details",
                        deliveryId = route.deliveryId,
                        impressionId = "update"
                    )
                )
            }
            is ICAppRoute.Receipt -> {
                // Only the receipt URL is forwarded.
                fragmentRouter.showContract(ICReceiptContract(route.url))
            }
            is ICAppRoute.AutosuggestSearch -> {
                // A route without a config falls back to ICAutosuggestConfig.DEFAULT; the browse
                // config may still be null.
                fragmentRouter.showContract(
                    ICAutosuggestKey(
                        source = route.source,
                        config = route.config ?: ICAutosuggestConfig.DEFAULT,
                        browseContainerScreenConfig = route.browseConfig
                    )
                )
            }
            is ICAppRoute.DebugInfo -> {
                // The title and properties are wrapped in ICDebugInfo before they are placed in
                // the key.
                fragmentRouter.showContract(
                    ICDebugInfoKey(
                        debugInfo = ICDebugInfo(
                            title = route.title,
                            properties = route.properties
                        )
                    )
                )
            }
            is ICAppRoute.ProductReviews -> {
                // The key is built once from the route data and shared by both display modes
                // below.
                val productReviewsKey = ICProductReviewsKey(
                    productId = route.data.productId,
                    orderByString = route.data.orderByString,
                    cacheKey = route.data.cacheKey,
                    expandedRowIds = route.data.expandedRowIds,
                    trackingParams = route.data.trackingParams
                )
                // Reviews opened from item details appear as a modal sliding from bottom to top.
                // From anywhere else they are shown as a regular contract.
                if (route.data.showFromItemDetails) {
                    fragmentRouter.showContractAsModalFragment(
                        contract = productReviewsKey,
                        animations = animationDelegate.bottomToTopFragmentAnimations,
                    )
                } else {
                    fragmentRouter.showContract(contract = productReviewsKey)
                }
            }
            is ICAppRoute.CategorySurface -> {
                // Only the category is forwarded.
                fragmentRouter.showContract(
                    contract = ICCategorySurfaceKey(
                        category = route.category
                    )
                )
            }
            is ICAppRoute.YourRecipes -> {
                // All five recipe fields, including the retailer-agnostic flag, are copied from
                // the route.
                fragmentRouter.showContract(
                    contract = ICYourRecipesKey(
                        selectedTab = route.selectedTab,
                        source = route.source,
                        retailerId = route.retailerId,
                        inventoryToken = route.inventoryToken,
                        isRetailerAgnostic = route.isRetailerAgnostic,
                    )
                )
            }
            is ICAppRoute.RecipeDetails -> {
                // The launch type and the redirect-to-storefront switch are forwarded as is.
                fragmentRouter.showContract(
                    contract = ICRecipeDetailsKey(
                        recipeLaunchType = route.recipeLaunchType,
                        redirectToStorefrontOnAddToCartAndClose = route.redirectToStorefrontOnAddToCartAndClose,
                    )
                )
            }
            is ICAppRoute.RecipeCollections -> {
                // A route without a label, retailer or inventory token opens the key with empty ones.
                fragmentRouter.showContract(
                    contract = ICRecipesCollectionKey(route.label.orEmpty(), route.retailerId.orEmpty(), route.inventoryToken.orEmpty())
                )
            }
            is ICAppRoute.FullScreenVideo -> {
                // The video URL and playback location are passed unchanged.
                fragmentRouter.showContract(
                    contract = ICFullScreenVideoContract(
                        videoUrl = route.videoUrl,
                        playbackLocation = route.playbackLocation
                    )
                )
            }
            is ICAppRoute.CollectionHub -> {
                // The child collection slug travels next to the collection itself.
                fragmentRouter.showContract(
                    contract = ICCollectionHubKey(
                        collection = route.collection,
                        childCollectionSlug = route.childCollectionSlug
                    )
                )
            }
            is ICAppRoute.BrandPagesRetailerSelection -> {
                // Retailer selection for brand pages needs only the campaign slug; the campaign
                // page below also carries an interaction id.
                fragmentRouter.showContract(
                    contract = ICBrandPagesKey(
                        campaignSlug = route.campaignSlug
                    )
                )
            }
            is ICAppRoute.BrandPagesCampaign -> {
                fragmentRouter.showContract(
                    contract = ICBrandCampaignKey(
                        campaignSlug = route.campaignSlug,
                        interactionId = route.interactionId
                    )
                )
            }
            is ICAppRoute.CouponRedemption -> {
                // Shown as a modal with an empty animation array, so no custom animations are
                // passed.
                fragmentRouter.showContractAsModalFragment(
                    contract = ICCouponRedemptionKey(
                        fullRedemptionDeeplink = route.fullRedemptionDeeplink,
                        couponCode = route.couponCode
                    ),
                    animations = IntArray(0)
                )
            }
            // The guest signup and login routes are singletons with no data and go straight to
            // guestRouter.
            ICAppRoute.GuestSignup -> guestRouter.showGuestSignup()
            ICAppRoute.GuestLogin -> guestRouter.showGuestLogin()
            is ICAppRoute.ExploreTab -> {
                // A null header title becomes an empty string, while a null search hint override
                // is passed as null.
                fragmentRouter.showContract(
                    contract = ICInspirationTabKey(
                        headerTitle = route.headerTitle.orEmpty(),
                        searchHintOverride = route.searchHintOverride
                    )
                )
            }
            // The two charity routes are singletons handled by charityUseCase rather than a
            // router.
            ICAppRoute.CharityImpact -> charityUseCase.showCharityImpactReport()
            ICAppRoute.CharitySelection -> charityUseCase.showCharitySelectionDialog()
        }
    }
}
