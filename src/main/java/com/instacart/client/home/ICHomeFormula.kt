/*
 * Builds the home screen's render model by composing child formulas for app configuration,
 * bootstrap data, header, available retailers, path metrics, view analytics, latency tracking and
 * an on-load modal. Each evaluation first reads the logged-in configuration; while it is null, the
 * config-dependent children are skipped and the header and content report loading. Once the layout
 * content arrives, the content rows are assembled in a fixed order from the integrations, with a
 * divider after each non-empty group. State holds the selected category filter, the lifecycle
 * started flag, the dialog model and the modal cache key. Category taps, lifecycle events and
 * modal output update that state through transitions.
 */
package com.instacart.client.home

import com.instacart.client.autosuggest.impl.orZero
import com.instacart.client.checkout.v3.address.TransportRuntimeLog.asVariantBoolean
import com.instacart.client.announcementbanner.ICAnnouncementBannerNavigationEvent
import com.instacart.client.announcementbanner.home.ICHomeAnnouncementBannerCarouselFormula
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.randomUUID
import com.instacart.client.expressusecases.ICExpressCharityToastDisplayUseCase
import com.instacart.client.expressusecases.ICExpressCharityToastRenderModel
import com.instacart.client.graphql.core.type.ContentManagementNavigateToCategorySurfaceCategorySurfaceType
import com.instacart.client.home.actions.ICNavigateToChangeLocation
import com.instacart.client.home.analytics.ICHomeLoadId
import com.instacart.client.home.categories.ICHomeCategoriesFormula
import com.instacart.client.home.categories.ICHomeCategoriesRowRenderModel
import com.instacart.client.home.categories.ICHomeCategory
import com.instacart.client.home.deferreddeeplink.ICCouponRedemptionDeferredDeeplinkFormula
import com.instacart.client.home.deferreddeeplink.ICFirebaseAnalyticsDeferredDeeplinkFormula
import com.instacart.client.home.header.ICHeaderFormula
import com.instacart.client.home.integrations.ICCategoryForwardIntegration
import com.instacart.client.home.integrations.ICHomeAnnouncementBannerIntegration
import com.instacart.client.home.integrations.ICHomeBuyItAgainIntegration
import com.instacart.client.home.integrations.ICHomeContentConfig
import com.instacart.client.home.integrations.ICHomeStoresOpenLateIntegration
import com.instacart.client.home.integrations.ICItemForwardIntegration
import com.instacart.client.home.integrations.ICMissingRetailerIntegration
import com.instacart.client.home.integrations.ICNewStoresIntegration
import com.instacart.client.home.integrations.ICRetailerCollectionsIntegration
import com.instacart.client.home.integrations.ICRetailersIntegration
import com.instacart.client.home.integrations.ICStartNewOrderIntegration
import com.instacart.client.home.integrations.apply
import com.instacart.client.home.itemforward.ICItemForwardFormula
import com.instacart.client.home.itemforward.ICItemForwardTrackingEvents
import com.instacart.client.home.latency.ICHomePathMetricsFormula
import com.instacart.client.home.retailers.ICHomeAvailableRetailersFormula
import com.instacart.client.home.retailers.ICNavigateToPickupFlow
import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalCache
import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalFormula
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.page.analytics.ICViewAnalyticsFormula
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.recipes.recipebox.ICRecipeBox
import com.instacart.client.recipes.recipebox.ICRecipeBoxFormula
import com.instacart.client.recipes.recipebox.ICRecipeBoxNavigationEvent
import com.instacart.client.ui.delegates.ICTileColumnRenderModel
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.molecules.DividerView
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.Transition
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.Type

/**
 * Formula whose evaluate output is an ICHomeRenderModel. The constructor receives the child
 * formulas and integrations that make up the screen, plus the analytics, visibility, init and
 * modal-cache collaborators used by transitions and effects.
 */
class ICHomeFormula(
    internal val analyticsService: ICAnalyticsInterface,
    private val homeBuyItAgainIntegration: ICHomeBuyItAgainIntegration,
    private val homeAnnouncementBannerIntegration: ICHomeAnnouncementBannerIntegration,
    private val bootstrapFormula: ICHomeBootstrapFormula,
    private val ebtKeyFormula: ICHomeEbtKeyFormula,
    private val headerFormula: ICHeaderFormula,
    private val homePathMetricsFormula: ICHomePathMetricsFormula,
    internal val homeVisibilityUseCase: ICHomeVisibilityEvents,
    private val latencyTrackingFormula: ICLatencyTrackingFormula,
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    private val missingRetailerIntegration: ICMissingRetailerIntegration,
    private val retailerIntegration: ICRetailersIntegration,
    private val retailerCollectionsIntegration: ICRetailerCollectionsIntegration,
    private val homeCategoriesIntegration: ICHomeCategoriesFormula,
    private val viewAnalyticsFormula: ICViewAnalyticsFormula,
    private val homeYourRecipesIntegration: ICRecipeBoxFormula,
    private val homeAvailableRetailersFormula: ICHomeAvailableRetailersFormula,
    internal val homeInitUseCase: ICHomeShowingUseCase,
    private val changeRetailerFormula: ICChangeRetailerFormula,
    private val categoryForwardIntegration: ICCategoryForwardIntegration,
    private val firebaseAnalyticsDeferredDeeplinkFormula: ICFirebaseAnalyticsDeferredDeeplinkFormula,
    private val couponRedemptionDeferredDeeplinkFormula: ICCouponRedemptionDeferredDeeplinkFormula,
    private val itemForwardIntegration: ICItemForwardIntegration,
    private val newStoresIntegration: ICNewStoresIntegration,
    private val startNewOrderIntegration: ICStartNewOrderIntegration,
    private val storesOpenLateIntegration: ICHomeStoresOpenLateIntegration,
    private val expressCharityToastDisplayUseCase: ICExpressCharityToastDisplayUseCase,
    private val homeOnLoadModalFormula: ICHomeOnLoadModalFormula,
    internal val homeOnLoadModalCache: ICHomeOnLoadModalCache,
) : Formula<ICHomeFormula.Input, ICHomeFormula.State, ICHomeRenderModel>() {
    companion object {
        /**
         * Fixed parameters sent with every latency tracking input, along with the "global_home"
         * name.
         */
        private val LATENCY_TRACKING_PARAMS = mapOf("source_type" to "retailers")
    }

    // Callbacks supplied by the host screen. This formula does not navigate by itself: it passes
    // these callbacks to child inputs or calls them inside transitions.
    data class Input(
        val openNavigationDrawer: () -> Unit,
        val navigateToCart: () -> Unit,
        val openUrl: (String) -> Unit,
        val navigateToChangeLocation: (ICNavigateToChangeLocation) -> Unit,
        val navigateToStorefront: () -> Unit,
        val navigateToRetailer: (retailerId: String) -> Unit,
        val onNavigateToPickupFlow: (ICNavigateToPickupFlow) -> Unit,
        val onNavigateToStoreChooser: () -> Unit,
        val onNavigateToStorefrontThenCollection: (ICNavigateToRetailerCollection) -> Unit,
        val onNavigateToStorefrontThenCollectionSubject: (ICNavigateToRetailerCollectionSubject) -> Unit,
        val openMiniStoreSelector: (ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector) -> Unit,
        val onNavigateToCategorySurface: (ContentManagementNavigateToCategorySurfaceCategorySurfaceType) -> Unit,
        val onNavigateToYourRecipes: (ICRecipeBoxNavigationEvent) -> Unit,
        val onNavigateToCollectionHub: (String, String?) -> Unit,
        val onNavigateToSearch: () -> Unit,
        val onShowItem: (ICItemV4Selected) -> Unit,
        val onHomeLoadIdGenerated: (String) -> Unit,
        val navigateToGuestLogin: () -> Unit,
        val openDeferredDeeplink: (String) -> Unit,
        val navigateToRetailerStorefront: (ICNavigateToRetailerStorefront) -> Unit,
        val navigateToCollection: (String) -> Unit,
        val navigateToCharityImpact: () -> Unit,
    )

    // Every field has a default, so initialState can build State with no arguments. copy keeps the
    // existing onLoadModalCacheKey because copy passes the current values. A fresh random key is
    // generated only when a new State is constructed without one.
    data class State(
        val timesHomeOpened: Int = 1,
        val selectedCategory: ICHomeCategory? = null,
        val filterLoadId: String? = null,
        val filterCount: Int = 0,
        val isStarted: Boolean = true,
        val isLightStatusBar: Boolean? = null,
        val dialogRenderModel: ICDialogRenderModel<*> = ICDialogRenderModel.None,
        val onLoadModalCacheKey: String = randomUUID()
    ) {
        // This property is declared in the body, so it is recomputed from selectedCategory on
        // every construction or copy and is not part of equals. No selection gives an empty list.
        // Selecting a category with variant "x" gives listOf("x"), which changes the available
        // retailers input.
        val categoryFilters: List<String> = if (selectedCategory == null) emptyList() else listOf(selectedCategory.categoryVariant)
    }

    // The input is ignored; the home screen always starts from the default state.
    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICHomeRenderModel> {
        // A null value means the logged-in configuration is not ready yet. Every branch below that
        // needs cache keys, zip codes or the user checks this value first.
        val appConfig = context.child(loggedInConfigurationFormula).value
        // Both deferred deeplink children run on every evaluation, whether or not the config is
        // ready. Their outputs are not used here; they only receive the openDeferredDeeplink
        // callback.
        context.child(firebaseAnalyticsDeferredDeeplinkFormula, ICFirebaseAnalyticsDeferredDeeplinkFormula.Input(input.openDeferredDeeplink))
        context.child(couponRedemptionDeferredDeeplinkFormula, ICCouponRedemptionDeferredDeeplinkFormula.Input(input.openDeferredDeeplink))
        // Destructures the two retailer events from the child output. Without config, a default
        // Output() is used so the error checks further down still have values to read.
        val (availableRetailersResponse, filteredRetailersResponse) = when (appConfig) {
            null -> {
                ICHomeAvailableRetailersFormula.Output()
            }
            else -> {
                // The category filters from state feed this child, so selecting or clearing a
                // category changes its input.
                context.child(
                    homeAvailableRetailersFormula,
                    ICHomeAvailableRetailersFormula.Input(
                        appConfig.bundle.cacheKey,
                        appConfig.currentZipCode.orEmpty(),
                        state.categoryFilters,
                    )
                )
            }
        }


        // Without config the bootstrap defaults are used. The EBT key child is evaluated only
        // inside the else branch, so it runs only once config exists.
        val bootstrapOutput = when (appConfig) {
            null -> ICHomeBootstrapFormula.Output()
            else -> {
                context.child(
                    bootstrapFormula,
                    ICHomeBootstrapFormula.Input(
                        appConfig.bundle.cacheKey,
                        appConfig.currentZipCode,
                        context.child(ebtKeyFormula),
                    )
                )
            }
        }
        // These four bootstrap values drive the path metrics, header, content, latency status and
        // updates below.
        val latencyTracker = bootstrapOutput.latencyTracker
        val layoutEvent = bootstrapOutput.layoutEvent
        val activeCartsEvent = bootstrapOutput.activeCarts
        val currentLocationEvent = bootstrapOutput.currentLocationEvent

        // Image load tracking is treated as disabled while config is null. The error flag is true
        // when either the layout event or the active carts event is an error.
        val trackingUrls = context.child(
            homePathMetricsFormula,
            ICHomePathMetricsFormula.Input(
                appConfig?.featureFlagsV3?.isItemImageLoadTrackingEnabled ?: false,
                layoutEvent.isError() || activeCartsEvent.isError()
            )
        )

        // Until layout content arrives, the home load id falls back to ICHomeLoadId.EMPTY, and
        // that value is passed to analytics and the header.
        val homeLoadId = layoutEvent.contentOrNull()?.homeLoadId
            ?: ICHomeLoadId.EMPTY

        // The view analytics child is keyed by the current home load id, so the tracker follows
        // each new layout load. Its output is cast to the tracker type before it is handed to the
        // header and the content config.
        val viewAnalyticsTracker = context.child(viewAnalyticsFormula, homeLoadId) as ICViewAnalyticsTracker

        // Only isChangingRetailer is read from this output; while it is true, the content is
        // forced to loading.
        val changeRetailerOutput = context.child(changeRetailerFormula)

        // The header stays loading until config exists. After that it wraps the header child's
        // output in Content, with the layout's header data and the header callbacks bound to this
        // formula's transitions.
        val homeHeaderResponse = when (appConfig) {
            null -> Type.Loading.UnitType
            else -> {
                Type.Content(
                    context.child(
                        headerFormula,
                        ICHeaderFormula.Input(
                            appConfig.bundle.cacheKey,
                            appConfig.currentZipCode.orEmpty(),
                            homeLoadId,
                            layoutEvent.contentOrNull()?.header,
                            currentLocationEvent,
                            appConfig,
                            input.openNavigationDrawer,
                            context.callback(HeaderLayoutTransition(layoutEvent)),
                            context.callback(HeaderGuestLoginTransition),
                            context.callback(HeaderSearchTransition),
                            context.eventCallback(HeaderFlagTransition),
                            viewAnalyticsTracker,
                            context.eventCallback(ICHomeFormulaHandleNavigationTransition<Input, State, Unit>(this@ICHomeFormula))
                        )
                    )
                )
            }
        }

        // Set only while the content branch is being built. It stays false when config is missing,
        // a retailer change is in progress, or the layout is not content. It decides between
        // LOADED and LOADING below.
        var isRetailersLoaded = false
        // Content is loading while config is missing or a retailer change is in progress.
        // Otherwise it follows the layout event: loading and error pass through unchanged, content
        // becomes rows, and any other type throws.
        val contentResponse = when {
            appConfig == null || changeRetailerOutput.isChangingRetailer -> Type.Loading.UnitType
            else -> {
                when (val type = layoutEvent.asLceType()) {
                    is Type.Loading.UnitType -> type
                    is Type.Content -> {
                        val dataLayoutEvent = type.value
                        // Bundles everything the integrations need into one object. The first
                        // callback turns a retailer id into a transition that runs
                        // ContentConfigNavigateEffects.
                        val config = ICHomeContentConfig(
                            context = context,
                            input = input,
                            state = state,
                            config = appConfig,
                            response = dataLayoutEvent,
                            availableRetailersEvent = availableRetailersResponse,
                            filteredRetailersEvent = filteredRetailersResponse,
                            activeCartsEvent = activeCartsEvent,
                            viewAnalyticsTracker = viewAnalyticsTracker,
                            homePathMetrics = trackingUrls,
                            context.eventCallback(Transition<Input, State, String> { retailerId -> transition(ContentConfigNavigateEffects(this@ICHomeFormula, this, retailerId)) }),
                            context.eventCallback(ContentConfigPairTransition),
                        )
                        // Rows are collected in display order. Each group is added through
                        // addAllWithDivider, so every non-empty group ends with a divider.
                        val rows = mutableListOf<Any?>()

                        val categoriesInput = ICHomeCategoriesFormula.Input(
                            config.availableRetailersEvent.contentOrNull()?.retailers,
                            config.categories,
                            config.state.selectedCategory?.categoryVariant,
                            config.layout.options.hubShortcutsDynamicBadgingVariant.asVariantBoolean(),
                            config.layout.options.homeHubShortcutsOptimizationAndroidVariant.asVariantBoolean(),
                            ICHomeDeveloperConfig.loadingStateOverride.useHubShortcutsLoading(
                                config.layout.options.homeJumpinessIssueNativeVariant.asVariantBoolean()
                            ),
                            config.viewAnalyticsTracker,
                            config.context.eventCallback(categorySelected),
                        )
                        // The categories row is wrapped in listOf, so this list always has exactly
                        // one element. The categories entry and its divider are therefore always
                        // added first.
                        rows.addAllWithDivider(
                            listOf(config.context.child(homeCategoriesIntegration, categoriesInput).row)
                        )

                        // A developer override can force the banner type. NoOverride uses the
                        // layout, Control forces Announcement, and both SecondaryOnly and
                        // HeroAndSecondary force Secondary.
                        val bannerType = when (ICHomeDeveloperConfig.bannerRefreshVariantOverride) {
                            ICHomeDeveloperConfig.BannerRefreshVariant.NoOverride -> ICHomeBannerType.bannerType(config.layout)
                            ICHomeDeveloperConfig.BannerRefreshVariant.Control -> ICHomeAnnouncementBannerCarouselFormula.BannerType.Announcement
                            ICHomeDeveloperConfig.BannerRefreshVariant.SecondaryOnly,
                            ICHomeDeveloperConfig.BannerRefreshVariant.HeroAndSecondary -> ICHomeAnnouncementBannerCarouselFormula.BannerType.Secondary
                        }
                        // Announcement banners go right below the categories, secondary ones further down
                        if (bannerType == ICHomeAnnouncementBannerCarouselFormula.BannerType.Announcement) {
                            // Removes the divider that follows the categories row so the banner
                            // sits right under it. For example, [categoriesRow, divider] becomes
                            // [categoriesRow], and then the banner rows and their own divider are
                            // appended.
                            rows.dropDividerIfHomeCategories()
                            rows.addAllWithDivider(homeAnnouncementBannerIntegration.apply(config))
                        }

                        // Stores-open-late rows come next. An empty result adds nothing, not even
                        // a divider.
                        rows.addAllWithDivider(storesOpenLateIntegration.apply(config))

                        // The item forward child is evaluated only when the layout includes an
                        // item forward section. A missing postal code makes both the latitude and
                        // the longitude 0.0 through orZero.
                        if (dataLayoutEvent.itemForward != null) {
                            val itemForwardInput = ICItemForwardFormula.Input(
                                config.cacheKey,
                                config.config.currentZipCode.orEmpty(),
                                config.config.bundle.currentPostalCode?.lat?.toDouble().orZero(),
                                config.config.bundle.currentPostalCode?.lon?.toDouble().orZero(),
                                config.response.homeLoadId.value,
                                config.response.itemForward?.element?.data as ICItemForwardTrackingEvents?,
                            )
                            rows.addAllWithDivider(
                                config.context.child(itemForwardIntegration.itemForwardFormula as ICItemForwardFormula, itemForwardInput).rows
                            )
                        }

                        // Meals and Convenience category-forward groups come before buy-it-again.
                        // The other four categories are placed after the retailer rows.
                        rows.addAllWithDivider(categoryForwardIntegration.apply(config, ICCategoryForwardIntegration.Category.Meals))
                        rows.addAllWithDivider(categoryForwardIntegration.apply(config, ICCategoryForwardIntegration.Category.Convenience))
                        rows.addAllWithDivider(
                            homeBuyItAgainIntegration.create(
                                config,
                                input.navigateToRetailerStorefront,
                                input.onShowItem,
                                appConfig.bundle.currentRetailerId
                            )
                        )

                        // The secondary banner goes after buy-it-again. It drops the trailing
                        // divider only when the entry before it is still the categories row, which
                        // happens when every group between them added nothing.
                        if (bannerType == ICHomeAnnouncementBannerCarouselFormula.BannerType.Secondary) {
                            rows.dropDividerIfHomeCategories()
                            rows.addAllWithDivider(homeAnnouncementBannerIntegration.apply(config))
                        }

                        // Computed once and used twice: for the highlighted rows here and for
                        // moreRetailersRows near the end. It also records whether retailers
                        // finished loading, for latency tracking.
                        val retailersModel = retailerIntegration.apply(config)
                        isRetailersLoaded = retailersModel.isLoaded

                        // When the layout has a start-new-order section, it takes the place of the
                        // highlighted retailer rows; only one of the two is ever added.
                        if (dataLayoutEvent.startNewOrder != null) {
                            rows.addAllWithDivider(startNewOrderIntegration.apply(config))
                        } else {
                            rows.addAllWithDivider(retailersModel.highlightedRetailersRows)
                        }

                        rows.addAllWithDivider(categoryForwardIntegration.apply(config, ICCategoryForwardIntegration.Category.Alcohol))
                        rows.addAllWithDivider(categoryForwardIntegration.apply(config, ICCategoryForwardIntegration.Category.Grocery))
                        rows.addAllWithDivider(categoryForwardIntegration.apply(config, ICCategoryForwardIntegration.Category.Bulk))
                        rows.addAllWithDivider(categoryForwardIntegration.apply(config, ICCategoryForwardIntegration.Category.Gifts))

                        // New stores rows are added only when the layout includes that section.
                        if (dataLayoutEvent.newStores != null) {
                            rows.addAllWithDivider(newStoresIntegration.apply(config))
                        }

                        // The recipe box child is evaluated only when userRecipes is non-null. Its
                        // tile column rows are wrapped as trackable rows using the recipe box's
                        // view tracking event, and all other rows pass through unchanged.
                        val recipesHomeLoadId = dataLayoutEvent.homeLoadId.value
                        val yourRecipesRows = config.userRecipes?.let { userRecipes ->
                            config.context.child(
                                homeYourRecipesIntegration,
                                ICRecipeBoxFormula.Input(
                                    userRecipes as ICSection.Single<ICRecipeBox>,
                                    ICRecipeBoxFormula.RetailerValidation.None,
                                    recipesHomeLoadId,
                                    onRecipeFilterSelected = config.input.onNavigateToYourRecipes,
                                )
                            ).rows.map { row ->
                                // The home list binds tile columns only as trackable rows.
                                if (row is ICTileColumnRenderModel) {
                                    config.viewAnalyticsTracker.trackableRow(
                                        config.context, userRecipes, userRecipes.element, (userRecipes.element.data as ICRecipeBox).viewTrackingEvent, row
                                    )
                                } else row
                            }
                        }
                        // With no user recipes, an empty list is passed, so no rows and no divider
                        // are added.
                        rows.addAllWithDivider(yourRecipesRows ?: emptyList())
                        rows.addAllWithDivider(retailerCollectionsIntegration.apply(config))
                        rows.addAllWithDivider(retailersModel.moreRetailersRows)
                        // Missing-retailer rows are added last, with plain addAll, so no divider
                        // follows them.
                        rows.addAll(missingRetailerIntegration.apply(config))

                        Type.Content(rows as List<Any>)
                    }
                    is Type.Error.ThrowableType -> type
                    else -> throw IllegalStateException("this should not happen: $type")
                }
            }
        }

        // Errors take precedence: an error in any of the four events gives ERROR even when
        // retailers have loaded. Otherwise the status is LOADED only if the retailers model
        // reported loaded, and LOADING in every other case.
        val latencyStatus = when {
            layoutEvent.isError() || availableRetailersResponse.isError() || filteredRetailersResponse.isError() || activeCartsEvent.isError() ->
                ICLatencyStatus.ERROR
            isRetailersLoaded -> ICLatencyStatus.LOADED
            else -> ICLatencyStatus.LOADING
        }

        // Receives the bootstrap latency tracker and the status computed above on each evaluation.
        // Its output is not used.
        context.child(
            latencyTrackingFormula, ICLatencyTrackingFormula.Input(
                "global_home",
                LATENCY_TRACKING_PARAMS,
                latencyTracker,
                latencyStatus
            )
        )

        // Maps Start to true and Stop to false. It stores the flag in state and runs
        // OnLifecycleHomeEffects with the same flag.
        val lifecycleEvents = context.eventCallback<LifecycleEvent> { event ->
            val isStarted = when (event) {
                LifecycleEvent.Start -> true
                LifecycleEvent.Stop -> false
            }
            transition(state.copy(isStarted = isStarted), OnLifecycleHomeEffects(isStarted, this, this@ICHomeFormula))
        }

        // Walks the nullable chain from the layout down to the toast text. Any missing link, or a
        // toast that was already displayed, leaves the toast model null.
        val expressCharityToast = layoutEvent.contentOrNull()?.expressCharityToast
        val expressCharityToastViewSection = expressCharityToast?.expressCharityDonation?.viewSection
        val expressCharityToastInfo = expressCharityToastViewSection?.toast
        val charityToastString = expressCharityToastInfo?.charityToastString
        val displayExpressCharityToast: ICExpressCharityToastRenderModel? =
            if (!expressCharityToastDisplayUseCase.hasBeenDisplayed() && expressCharityToastInfo != null && charityToastString != null) {
                val titleString = charityToastString
                val actionLabelString = expressCharityToastInfo.seeImpactString
                // The action callback only invokes navigateToCharityImpact and leaves the state
                // unchanged.
                val actionCallbackEvent = context.callback { transition { input.navigateToCharityImpact() } }
                // Marks the toast as displayed and sends its view tracking event, when one exists,
                // through the analytics service. Once marked, hasBeenDisplayed makes later
                // evaluations produce no toast.
                val onToastShown = {
                    expressCharityToastDisplayUseCase.setDisplayed()
                    expressCharityToastInfo.viewTrackingEvent?.let {
                        analyticsService.track(it.name, it.properties.value)
                    }
                    Unit
                }

                ICExpressCharityToastRenderModel(
                    titleString,
                    actionLabelString,
                    actionCallbackEvent,
                    onToastShown,
                )
            } else null

        // The on-load modal child is evaluated only once config exists. It is keyed by the state's
        // cache key, which stays stable across state copies.
        val onLoadModalOutput = when {
            appConfig == null -> null
            else -> {
                context.child(
                    homeOnLoadModalFormula,
                    ICHomeOnLoadModalFormula.Input(
                        state.onLoadModalCacheKey,
                        appConfig.bundle.currentUser.id,
                        appConfig.currentZipCode.orEmpty(),
                        appConfig.bundle.currentPostalCode?.lat?.toDouble().orZero(),
                        appConfig.bundle.currentPostalCode?.lon?.toDouble().orZero(),
                        appConfig.activeAddressId().orEmpty(),
                        input.navigateToRetailer,
                        context.callback {
                            // Dismissing the modal clears the dialog from state and runs
                            // OnLoadModalSeenEffects.
                            transition(
                                state.copy(
                                    dialogRenderModel = ICDialogRenderModel.None
                                ),
                                OnLoadModalSeenEffects(this@ICHomeFormula)
                            )
                        }
                    )
                )
            }
        }

        return Evaluation(
            ICHomeRenderModel(
                homeHeaderResponse,
                contentResponse,
                appConfig?.bundle?.cacheKey,
                lifecycleEvents,
                state.isLightStatusBar,
                displayExpressCharityToast,
                trackingUrls.onViewAppeared,
                state.dialogRenderModel,
            ),
            context.updates {
                // Runs the init transition through a start stream with a Unit value.
                events(StartEventStream(Unit), ICHomeFormulaHandleInitTransition<Input, State, Unit>(this@ICHomeFormula))
                // Registered only when config exists. It passes the current zip code, or an empty
                // string, to the postal code transition along with the current state.
                appConfig?.also { config ->
                    onEvent(StartEventStream(config.currentZipCode.orEmpty()), ICHomeFormulaPostalCodeChangesTransition<Input, State, String>(state))
                }
                // Listens to home visibility events and runs the transition that takes the current
                // state.
                onEvent(HomeVisibilityStream(this@ICHomeFormula), HomeOpenedTransition(state))

                // Once layout content exists, its home load id is passed to the transition that
                // handles generated load ids.
                layoutEvent.contentOrNull()?.also { response ->
                    onEvent(StartEventStream(response.homeLoadId), ICHomeFormulaHomeLoadIdTransition<Input, State, ICHomeLoadId>(response))
                }
                // Forwards the modal child's output into state only while the modal cache reports
                // it as not yet seen.
                if (onLoadModalOutput != null && !homeOnLoadModalCache.hasBeenSeen()) {
                    onEvent(StartEventStream(onLoadModalOutput), OnLoadModalOutputTransition)
                }
            },
        )
    }

    // Payload for navigating to a retailer storefront and then to a collection identified by slug.
    data class ICNavigateToRetailerCollection(
        val retailerId: String,
        val slug: String,
    )

    // Payload for navigating to a retailer storefront and then to a collection subject.
    data class ICNavigateToRetailerCollectionSubject(
        val retailerId: String,
        val subjectId: String,
    )

    // By default, onRetailerLoaded does nothing.
    data class ICNavigateToRetailerStorefront(val retailerId: String, val onRetailerLoaded: () -> Unit = {})

    // An empty list adds nothing, not even a divider. For example, two rows become three entries:
    // the two rows followed by one VisionModule divider.
    private fun MutableList<Any?>.addAllWithDivider(rows: List<Any?>) {
        if (rows.isNotEmpty()) {
            addAll(rows)
            add(ICDividerRenderModel.CustomStyleSection(style = DividerView.Style.VisionModule))
        }
    }

    private fun MutableList<Any?>.dropDividerIfHomeCategories() {
        // Removes the trailing entry only when it is a divider and the entry before it is the
        // categories row. Any other ending is left untouched.
        if (isNotEmpty() && last() is ICDividerRenderModel && this[lastIndex - 1] is ICHomeCategoriesRowRenderModel) {
            removeAt(lastIndex)
        }
    }

    // A category tap: a collection hub or category surface category navigates there; any other
    // category toggles the retailer filter, and each new selection starts a filter load.
    private val categorySelected = Transition<Input, State, ICHomeCategory> { category ->
        val collectionHubVariant = category.collectionHubVariant
        // A collection hub variant is checked first, then a category surface variant. A category
        // with neither toggles the filter.
        val categorySurfaceVariant = category.categorySurfaceVariant
        when {
            // Navigates to the collection hub with null as the second argument; the state does not
            // change.
            collectionHubVariant != null -> transition { input.onNavigateToCollectionHub(collectionHubVariant, null) }
            categorySurfaceVariant != null -> transition {
                // The surface variant string is converted with safeValueOf before it is passed to
                // navigation.
                input.onNavigateToCategorySurface(ContentManagementNavigateToCategorySurfaceCategorySurfaceType.safeValueOf(categorySurfaceVariant))
            }
            else -> {
                // Tapping the category that is already selected clears the selection. For example,
                // with "a" selected, tapping "a" gives null, while tapping "b" selects "b".
                val newSelectedCategory = category.takeUnless { it.categoryVariant == state.selectedCategory?.categoryVariant }
                // A new selection gets a new filterLoadId and increases filterCount by one.
                // Clearing the selection sets filterLoadId to null and leaves the count unchanged,
                // so selecting "b" at count 2 gives count 3.
                transition(
                    state.copy(
                        selectedCategory = newSelectedCategory,
                        filterLoadId = if (newSelectedCategory != null) randomUUID() else null,
                        filterCount = state.filterCount + (if (newSelectedCategory != null) 1 else 0)
                    )
                )
            }
        }
    }

    // Values delivered through the lifecycle callback in the render model. Each value maps to one
    // isStarted flag.
    enum class LifecycleEvent {
        Start,
        Stop
    }
}
