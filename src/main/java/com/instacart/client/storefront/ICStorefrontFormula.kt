/*
 * Builds the storefront screen's render model by composing child formulas around the logged-in app
 * configuration. That configuration yields a nullable current value, used for the header and
 * navigation button, and an event, matched as loading, content or error, that starts the
 * placement, on-load modal and banner children only once content exists. While a retailer change
 * is in progress, the header layout and placement groups report loading and no extra header rows
 * are built. State carries the path endpoint, notification tray, dismissed placement keys, the
 * on-load-modal flag and any open bottom-sheet modal. The update block subscribes to
 * notifications, the event bus and a transition-ready signal.
 */
package com.instacart.client.storefront

import arrow.core.Either
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.action.ICUpdateBundleData
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.delivery.asTypedAction
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.into
import com.instacart.client.core.recycler.delegate.ICProgressIndicatorDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyFormula
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyManager
import com.instacart.client.dismissableplacement.ICTrackDismissablePlacementUseCase
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.api.ICQueryParams
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.client.storefront.actions.ICNavigateToRetailerInfo
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.actions.ICActionRouterFactoryImpl
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.client.storefront.analytics.ICPageViewIdFormula
import com.instacart.client.storefront.analytics.ICStoreViewEventIntegration
import com.instacart.client.storefront.analytics.trackPageView
import com.instacart.client.storefront.content.banner.ICStorefrontBannerInteractor
import com.instacart.client.storefront.content.banner.richtext.ICRichTextBannerRenderModel
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersDataFormula
import com.instacart.client.storefront.header.ICAvailabilityRowFormula
import com.instacart.client.storefront.header.ICStorefrontHeaderFormula
import com.instacart.client.storefront.header.ICStorefrontHeaderLayoutFormula
import com.instacart.client.storefront.header.ICStorefrontHeaderRenderModel
import com.instacart.client.storefront.header.ICStorefrontRefreshedHeaderLayout
import com.instacart.client.storefront.header.ICStorefrontTransitionUpdate
import com.instacart.client.storefront.header.ICUpcomingDeliveryIntegration
import com.instacart.client.storefront.header.ICUpcomingDeliveryRenderModel
import com.instacart.client.storefront.header.servicetype.ICAvailableServiceTypesFormula
import com.instacart.client.storefront.header.servicetype.ICServiceTypeIntegration
import com.instacart.client.storefront.header.servicetype.actionRouter
import com.instacart.client.storefront.header.servicetype.ICServiceTypeRenderModel
import com.instacart.client.toasts.ICNotificationTrayRenderModel
import com.instacart.client.toasts.ICNotificationTrayUseCase
import com.instacart.client.ui.delegates.ICErrorRenderModelUtils
import com.instacart.client.ui.delegates.ICSingleLineLockupRowRenderModel
import com.instacart.client.ui.dismissablebanner.ICDismissableBannerRenderModel
import com.instacart.client.ui.slimbanner.ICSlimTextBannerRenderModel
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Text
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.FormulaContext
import com.instacart.formula.Listener
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.util.isNotNullOrBlank
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCE
import com.pelvora.lce.asUCT

/**
 * Most constructor dependencies are child formulas started through context.child inside evaluate,
 * or helpers whose results are folded into header rows, placement rows or update streams.
 */
class ICStorefrontFormula(
    val analytics: ICAnalyticsInterface,
    val resourceLocator: ICResourceLocator,
    val availabilityRowFormula: ICAvailabilityRowFormula,
    val availableServiceTypesFormula: ICAvailableServiceTypesFormula,
    val headerFormula: ICStorefrontHeaderFormula,
    val headerLayoutFormula: ICStorefrontHeaderLayoutFormula,
    val placementListFactory: ICPlacementListFactory,
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    val notificationTrayUseCase: ICNotificationTrayUseCase,
    val pathMetricsFormula: ICStorefrontPathMetricsFormula,
    val placementFormula: ICStorefrontPlacementFormula,
    val serviceTypeIntegration: ICServiceTypeIntegration,
    val storeViewEventIntegration: ICStoreViewEventIntegration,
    val upcomingDeliveryIntegration: ICUpcomingDeliveryIntegration,
    val trackPlacementUseCase: ICTrackDismissablePlacementUseCase,
    val bannerCacheKeyManager: ICDismissablePlacementCacheKeyManager,
    val bannerInteractor: ICStorefrontBannerInteractor,
    val pageViewIdFormula: ICPageViewIdFormula,
    val storefrontBannerCacheKeyFormula: ICDismissablePlacementCacheKeyFormula,
    val storefrontOnLoadModalFormula: ICStorefrontOnLoadModalFormula,
    val storefrontEventBus: ICStorefrontEventBus,
    val changeRetailerFormula: ICChangeRetailerFormula,
    val bannersDataFormula: ICStorefrontBannersDataFormula,
    val transitionListener: Listener<ICStorefrontTransitionUpdate>
) : Formula<ICStorefrontFormula.Input, ICStorefrontFormula.State, ICStorefrontRenderModel>() {

    // Host-supplied inputs. params only matters when it is CollectionHub, which provides
    // collectionId and suppressOnLoadModal. refreshedHeaderEnabled decides the header-row branch
    // only while the header layout has no content. tooltipText is attached to the multi-option
    // service type leading only when it is not blank.
    data class Input(
        val onUpdateBundleAction: (ICUpdateBundleData) -> Unit,
        val openNavigationDrawer: () -> Unit,
        val closeStorefront: () -> Unit,
        val router: ICStorefrontRouter,
        val refreshedHeaderEnabled: Boolean,
        val params: ICStorefrontParams?,
        val tooltipText: String
    )

    // endpoint defaults to a STOREFRONT query with no parameters and is handed to the path metrics
    // child. dismissedPlacementKeys is compared against keys built by the placement key factory to
    // drop hero banners. onLoadModalShown stops the on-load subscription once set. A non-null
    // modal makes the screen show a bottom sheet.
    data class State(
        val endpoint: ICPathEndpoint = ICPathEndpoint.V4Query(ICPathSurface.STOREFRONT, emptyMap()),
        val notificationTray: ICNotificationTrayRenderModel? = null,
        val dismissedPlacementKeys: Set<String> = emptySet(),
        val onLoadModalShown: Boolean = false,
        val modal: Modal<*>? = null
    )

    // Input is ignored here, so every storefront starts from the State defaults: no tray, no
    // dismissed keys, no modal, on-load modal not yet shown.
    override fun initialState(input: Input): State = State()

    // Content of the bottom sheet stored in State. renderModel becomes the state of
    // ICDialogRenderModel.Shown, and onDismissed, when present, is run after the close transition
    // clears the modal.
    sealed class Modal<RenderModel> {
        abstract val renderModel: RenderModel
        abstract val onDismissed: (() -> Unit)?

        data class Information(
            override val renderModel: InformationSheet,
            override val onDismissed: (() -> Unit)?
        ) : Modal<InformationSheet>()
    }

    // Builds the divider row that sits between the header rows and the placement area. A null
    // contentList (loading or error) gives id "header-divider", and a built list gives
    // "header-divider-post-load", so the two phases are distinct rows to any id-based diffing.
    fun createSectionDivider(
        includeBottomDivider: Boolean,
        contentList: List<Any>?
    ): ICDividerRenderModel.CustomSpaceSection {
        // Picks the first row that is not a spacer, unwrapping trackable rows to their inner type.
        // For example [Space, Trackable(type = RichTextBanner), Card] yields the RichTextBanner. A
        // null or empty list, or one with only spacers, yields null.
        val topHeaderType =
            (contentList ?: emptyList<Any>())
                .filter { it !is ICSpaceAdapterDelegate.RenderModel }
                .map { (it as? ICTrackableRow<*>)?.type ?: it }
                .firstOrNull()

        // When the first real row is a rich text, dismissable or slim text banner, the spacing is
        // forced to 0dp; for any other row, or none, it is left null.
        val topSpacingResource = if (topHeaderType is ICRichTextBannerRenderModel ||
            topHeaderType is ICDismissableBannerRenderModel ||
            topHeaderType is ICSlimTextBannerRenderModel
        ) {
            Dimension.Dp(0)
        } else {
            null
        }

        // The 4pt spacing is used only when the caller passes true, which evaluate does only for
        // the refreshed (Right) header layout.
        val bottomSpacingResource = if (includeBottomDivider) {
            Dimension.Resource(R.dimen.ds_space_4pt)
        } else {
            null
        }
        return ICDividerRenderModel.CustomSpaceSection(
            id = if (contentList == null) {
                "header-divider"
            } else {
                "header-divider-post-load"
            },
            topSpace = bottomSpacingResource,
            bottomSpace = topSpacingResource
        )
    }

    // Recomputes the whole screen from input and state on each evaluation. Header work runs first,
    // then placement and on-load events derived from the configuration event, then header rows,
    // placement rows and the bottom sheet, and finally the update streams.
    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICStorefrontRenderModel> {
        val snapshot = this
        // Only CollectionHub params carry these values; every other params type, or null, gives a
        // null collectionId and no suppression.
        val collectionId = (snapshot.input.params as? ICStorefrontParams.CollectionHub)?.collectionId
        val suppressOnLoadModal =
            (snapshot.input.params as? ICStorefrontParams.CollectionHub)?.suppressOnLoadModal
                ?: false
        val router = snapshot.input.router
        // The configuration child supplies two views of the same data: value is null until a
        // configuration is available, while event is later converted to a loading/content/error
        // type that drives the placement pipeline.
        val configuration = snapshot.context.child(loggedInConfigurationFormula)
        val appConfiguration = configuration.value
        val bundle = appConfiguration?.bundle
        val currentRetailer = bundle?.currentRetailer
        val headerData = bundle?.appModules?.header?.data

        // The page view id is keyed by the current slug. pageViewId is passed to the placement and
        // banners children, and onPageContentViewable is used by trackPageView in the updates.
        val pageViewIdOutput = snapshot.context.child(
            pageViewIdFormula,
            ICPageViewIdFormula.Input(bundle?.currentSlug)
        )
        val pageViewId = pageViewIdOutput.pageViewId
        val onPageContentViewable = pageViewIdOutput.onPageContentViewable

        // isChangingRetailer gates the header layout, the on-load modal, the extra header rows and
        // the placement groups.
        val changeRetailerOutput = snapshot.context.child(changeRetailerFormula)
        val isChangingRetailer = changeRetailerOutput.isChangingRetailer

        // The callback captures currentRetailer from this evaluation. If it was null, invoking the
        // callback performs a transition that does nothing, so no navigation happens.
        val onNavigateToRetailerInfo = snapshot.context.eventCallback<ICRetailerInfoTab> { tab ->
            transition {
                if (currentRetailer != null) {
                    router.navigateToRetailerInfo(ICNavigateToRetailerInfo(currentRetailer, ICQueryParams.EMPTY, initialTab = tab))
                }
            }
        }

        // The store chooser is hidden when the header's chooser action equals
        // ICLabelledAction.EMPTY or the deprecation flag is on. Without a configuration it stays
        // visible (false).
        val hideStoreChooser = appConfiguration?.let {
            it.bundle.appModules.header.data.storeChooser == ICLabelledAction.EMPTY || it.featureFlagsV3.isStoreChooserDeprecated
        } ?: false
        val input = snapshot.input
        // A non-empty home label action gives a close or home icon, chosen by feature flag and
        // labelled with the action label, that calls closeStorefront. An empty one gives the
        // account icon with the hamburger label, opening the drawer. No configuration, or a null
        // home action, gives no button.
        val navigationIcon: ICNavigationButton? =
            appConfiguration
                ?.homeLabelAction()
                ?.let { action ->
                    when {
                        action.isNotEmpty -> {
                            ICNavigationButton(
                                ICNavigationIcon(
                                    if (appConfiguration.featureFlagsV3.isExitStoreXIconEnabled) {
                                        Icon.CLOSE
                                    } else {
                                        Icon.HOME
                                    },
                                    Text.Companion.value(action.label)
                                ),
                                input.closeStorefront
                            )
                        }
                        else -> {
                            ICNavigationButton(
                                ICNavigationIcon(
                                    Icon.ACCOUNT,
                                    Text.Companion.resource(R.string.ic__core_button_hamburger)
                                ),
                                input.openNavigationDrawer
                            )
                        }
                    }
                }

        // Arguments are positional, so their order must match ICStorefrontHeaderFormula.Input. The
        // search bar is shown unless the header data explicitly hides it.
        val headerInput = ICStorefrontHeaderFormula.Input(
            hideStoreChooser,
            resourceLocator,
            navigationIcon,
            router.navigateToSearch,
            onNavigateToRetailerInfo,
            router.navigateToChooseRetailer,
            currentRetailer,
            headerData?.subLabelActions,
            headerData?.overHeader,
            router,
            headerData?.searchBar?.hideSearchBar ?: false
        )
        val header = snapshot.context.child(headerFormula, headerInput)

        val headerLayoutInput = ICStorefrontHeaderLayoutFormula.Input(
            header,
            snapshot.input.refreshedHeaderEnabled,
            currentRetailer,
            bundle?.cacheKey
        )
        // During a retailer change the layout is forced to loading, and headerLayoutFormula is not
        // called for that evaluation.
        val headerLayout: UC<Either<ICStorefrontHeaderRenderModel, ICStorefrontRefreshedHeaderLayout>> =
            if (isChangingRetailer) {
                Type.Loading.UnitType
            } else {
                snapshot.context.child(headerLayoutFormula, headerLayoutInput)
            }

        // Each later when over configEvent.asLceType() handles loading, content and error; any
        // other type throws.
        val configEvent: UCE<ICLoggedInAppConfiguration, Throwable> = configuration.event.asUCE()

        // Loading and error of the configuration pass straight through. On content, a
        // dismissable-placement cache key for "storefront-placement" is derived for the current
        // retailer and fed, with the page view id, bundle cache key and session token, into the
        // placement child. A null current retailer sends an empty retailer id.
        val placementEvent: UCE<ICStorefrontPlacementFormula.Output, Throwable> =
            when (val type = configEvent.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content -> {
                    val config = type.value
                    val sessionToken = config.bundle.retailerInventorySessionToken.unsafeValue()
                    val cacheKey = config.bundle.cacheKey
                    val placementCacheKey = snapshot.context.child(
                        storefrontBannerCacheKeyFormula,
                        ICDismissablePlacementCacheKeyFormula.Input(config.bundle.currentRetailerId, "storefront-placement")
                    ).cacheKey
                    snapshot.context.child(
                        placementFormula,
                        ICStorefrontPlacementFormula.Input(
                            pageViewId,
                            cacheKey,
                            sessionToken,
                            currentRetailer?.id ?: "",
                            placementCacheKey,
                            collectionId
                        )
                    ).event
                }
                is Type.Error -> type
                else -> throw IllegalStateException("this should not happen: $type")
            }

        // Null when the collection hub suppresses it or a retailer change is running. Otherwise it
        // mirrors the configuration like placementEvent, but with its own cache key name
        // "storefront-on-load-placement", so its key is derived separately from the main placement
        // key.
        val onLoadModalEvent: UCE<ICStorefrontOnLoadModalFormula.Output, Throwable>? =
            if (!suppressOnLoadModal && !isChangingRetailer) {
                when (val type = configEvent.asLceType()) {
                    is Type.Loading.UnitType -> type
                    is Type.Content -> {
                        val config = type.value
                        val sessionToken = config.bundle.retailerInventorySessionToken.unsafeValue()
                        val cacheKey = config.bundle.cacheKey
                        val onLoadPlacementCacheKey = snapshot.context.child(
                            storefrontBannerCacheKeyFormula,
                            ICDismissablePlacementCacheKeyFormula.Input(
                                config.bundle.currentRetailerId,
                                "storefront-on-load-placement"
                            )
                        ).cacheKey
                        snapshot.context.child(
                            storefrontOnLoadModalFormula,
                            ICStorefrontOnLoadModalFormula.Input(cacheKey, sessionToken, onLoadPlacementCacheKey, collectionId)
                        ).event
                    }
                    is Type.Error -> type
                    else -> throw IllegalStateException("this should not happen: $type")
                }
            } else {
                null
            }

        // Rows shown between the header and the placements, chosen in priority order: none while
        // changing retailer, then a single upcoming delivery row if details exist, then the
        // available service types rows for the alternative header, otherwise a service type row
        // followed by availability rows.
        val addedHeaderRowModels: List<Any> =
            if (isChangingRetailer) {
                emptyList<Any>()
            } else {
                // A missing animation becomes an empty path rather than null.
                val upcomingDeliveryUiModel = headerData?.upcomingDeliveryDetails?.let { details ->
                    ICUpcomingDeliveryRenderModel(
                        details.heading,
                        details.address,
                        details.date,
                        details.labelAction.label,
                        ICUpcomingDeliveryIntegration.ActionHandler(
                            upcomingDeliveryIntegration.v3AnalyticsTracker,
                            details.labelAction.action,
                            router.onAction
                        ),
                        details.animation?.animationPath ?: ""
                    )
                }

                // Right means the refreshed header layout. While the layout is not content, for
                // example loading, the input flag decides: loading with refreshedHeaderEnabled
                // true takes the alternative branch.
                val shouldUseAlternativeHeader =
                    headerLayout.contentOrNull()?.isRight() ?: input.refreshedHeaderEnabled

                when {
                    upcomingDeliveryUiModel != null -> {
                        listOf<Any>(upcomingDeliveryUiModel)
                    }
                    shouldUseAlternativeHeader -> {
                        // Extra spacing comes from the refreshed layout only; a Left layout gives
                        // false, loading passes through, and any other type throws.
                        val extraBottomSpacing: UC<Boolean> = when (val type = headerLayout.asLceType()) {
                            is Type.Loading.UnitType -> type
                            is Type.Content -> {
                                val spacing = when (val headerLayoutContent = type.value) {
                                    is Either.Right -> headerLayoutContent.value.extraBottomSpacing
                                    is Either.Left -> false
                                }
                                Type.Content(spacing)
                            }
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                        // Mirrors the configuration event so the service types child sees loading,
                        // the active service type, or the error.
                        val activeServiceType = when (val type = configEvent.asLceType()) {
                            is Type.Loading.UnitType -> type
                            is Type.Content -> Type.Content(type.value.bundle.activeServiceType)
                            is Type.Error -> type
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                        snapshot.context.child(
                            availableServiceTypesFormula,
                            ICAvailableServiceTypesFormula.Input(
                                input.onUpdateBundleAction,
                                router,
                                headerData?.serviceTypeChooser,
                                activeServiceType,
                                currentRetailer,
                                onNavigateToRetailerInfo,
                                extraBottomSpacing,
                                input.tooltipText
                            )
                        ).rows
                    }
                    else -> {
                        // Availability rows are computed before the service type row but are
                        // appended after it.
                        val availabilityRowOutput = snapshot.context.child(
                            availabilityRowFormula,
                            ICAvailabilityRowFormula.Input(currentRetailer, onNavigateToRetailerInfo)
                        )
                        val serviceTypeChooser = headerData?.serviceTypeChooser
                        val serviceTypeRow: Any = if (serviceTypeChooser == null) {
                            // Placeholder row while the service type chooser is not available
                            ICSingleLineLockupRowRenderModel(
                                "service-type-loading-lockup",
                                Icon.MARKER,
                                true,
                                Icon.CHEVRON_DOWN
                            )
                        } else {
                            val actionRouter = serviceTypeIntegration.actionRouter(
                                snapshot.context,
                                input.onUpdateBundleAction,
                                router
                            )
                            // With fewer than two service types the label is shown as one option.
                            // Otherwise pills are built for the first two entries only: with three
                            // types, indexes 0 and 1 get pills and the third is not shown.
                            val leading = if (serviceTypeChooser.serviceTypes.size < 2) {
                                ICServiceTypeRenderModel.Leading.SingleOption(
                                    Icon.MARKER,
                                    serviceTypeChooser.label
                                )
                            } else {
                                ICServiceTypeRenderModel.Leading.Multiple(
                                    serviceTypeIntegration.createServiceTypePill(
                                        serviceTypeChooser.serviceTypes[0].asTypedAction(),
                                        actionRouter
                                    ),
                                    serviceTypeIntegration.createServiceTypePill(
                                        serviceTypeChooser.serviceTypes[1].asTypedAction(),
                                        actionRouter
                                    ),
                                    if (input.tooltipText.isNotNullOrBlank()) {
                                        input.tooltipText
                                    } else {
                                        null
                                    }
                                )
                            }
                            // The trailing part shows the chooser's description, and its action
                            // goes through the same actionRouter as the pills.
                            ICServiceTypeRenderModel(
                                leading = leading,
                                trailing = ICServiceTypeRenderModel.Trailing(
                                    serviceTypeChooser.details.description,
                                    serviceTypeChooser.details.action.into(actionRouter)
                                )
                            )
                        }
                        // The service type row always comes first, then whatever the availability
                        // child returns.
                        listOf(serviceTypeRow) + availabilityRowOutput.rows
                    }
                }
            }

        // Equals placementEvent when the configuration has content, otherwise the configuration's
        // own loading or error. It is given to path metrics as a UCT.
        val placementContent: UCE<ICStorefrontPlacementFormula.Output, Throwable> =
            when (val type = configEvent.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content -> placementEvent
                is Type.Error -> type
                else -> throw IllegalStateException("this should not happen: $type")
            }

        // Path metrics receives the nullable configuration, the endpoint from state and the
        // placement content.
        val pathMetricsInput = ICStorefrontPathMetricsFormula.Input(
            appConfiguration,
            snapshot.state.endpoint,
            placementContent.asUCT()
        )
        val pathMetricsOutput = snapshot.context.child(pathMetricsFormula, pathMetricsInput)

        // Builds the scrollable placement list. It reports loading while changing retailer and
        // follows the configuration's loading or error; only on content are rows assembled.
        val placementGroups: UCE<List<Any>, Throwable> = if (isChangingRetailer) {
            Type.Loading.UnitType
        } else {
            when (val type = configEvent.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content -> {
                    val config = type.value
                    // The action router receives a callback that opens a bottom sheet through
                    // OpenBottomSheetTransition, built from the state of this evaluation.
                    val actionRouter = ICActionRouterFactoryImpl(
                        router,
                        config.bundle.currentSlug,
                        config.bundle.currentRetailerId,
                        config.bundle,
                        snapshot.context.eventCallback(OpenBottomSheetTransition<Input>(snapshot.state, this@ICStorefrontFormula))
                    )
                    // The banners data child is started only when configuration content exists,
                    // and its event is handed to the list factories.
                    val bannersDataEvent = snapshot.context.child(
                        bannersDataFormula,
                        ICStorefrontBannersDataFormula.Input(
                            pageViewId,
                            config.bundle.cacheKey,
                            collectionId,
                            config.bundle.retailerInventorySessionToken.unsafeValue()
                        )
                    ).event

                    // Rows are assembled in a fixed order: header rows, divider, placement content
                    // or a loading or error row, then a bottom spacer.
                    val rows = ArrayList<Any>()
                    rows.addAll(addedHeaderRowModels)
                    // True only when the header layout has content and it is the refreshed (Right)
                    // variant; loading or Left gives false.
                    val includeBottomDivider = headerLayout.contentOrNull()?.isRight() == true

                    // Loading shows the divider and a progress indicator, content shows the
                    // divider and the rendered placements, and error shows the divider and an
                    // error row built from the throwable.
                    when (val placementType = placementEvent.asLceType()) {
                        is Type.Loading.UnitType -> {
                            rows.add(createSectionDivider(includeBottomDivider, null))
                            rows.add(ICProgressIndicatorDelegate.INDICATOR)
                        }
                        is Type.Content -> {
                            val placementResult = placementType.value
                            // Banner listeners and the list factories are built from this
                            // evaluation's snapshot, configuration and placement result, so they
                            // are recreated on each evaluation with content.
                            val bannerListeners = bannerInteractor.listeners(snapshot, config, placementResult)
                            val userId = config.bundle.currentUser.id
                            val retailerId = config.bundle.currentRetailerId
                            val factories = placementListFactory.listFactories(
                                actionRouter,
                                snapshot.context,
                                snapshot.input,
                                snapshot.state,
                                config,
                                placementResult,
                                bannerListeners,
                                pageViewId,
                                router,
                                pathMetricsOutput,
                                bannersDataEvent
                            )
                            // Placements without a hero banner always pass. For hero banners, the
                            // key is built from user id, banner id and retailer id and must match
                            // how keys were stored in dismissedPlacementKeys.
                            val appendedPlacements = placementResult.placements.filter {
                                // Hero banners the user dismissed are not shown again
                                val heroBannerId = it.data.fragments.heroBanner?.id
                                heroBannerId == null || !snapshot.state.dismissedPlacementKeys.contains(
                                    placementListFactory.placementKeyFactory.generatePlacementKey(
                                        userId,
                                        heroBannerId,
                                        retailerId
                                    )
                                )
                            }.flatMap { placement ->
                                // The first factory that can render the placement wins
                                factories.firstNotNullOfOrNull { it.create(placement) } ?: emptyList<Any>()
                            }
                            // The divider is built after the placements so its top-spacing check
                            // sees the first rendered placement row, for example a slim text
                            // banner giving 0dp.
                            rows.add(createSectionDivider(includeBottomDivider, appendedPlacements))
                            rows.addAll(appendedPlacements)
                        }
                        is Type.Error -> {
                            rows.add(createSectionDivider(includeBottomDivider, null))
                            rows.add(ICErrorRenderModelUtils.fromThrowable(placementType.value))
                        }
                        else -> throw IllegalStateException("this should not happen: $placementType")
                    }
                    // A fixed 32dp spacer ends every content list, whether placements loaded, are
                    // loading or failed.
                    rows.add(
                        ICSpaceAdapterDelegate.RenderModel(
                            "storefront-bottom-margin",
                            height = Dimension.Dp(32)
                        )
                    )
                    Type.Content(rows)
                }
                is Type.Error -> type
                else -> throw IllegalStateException("this should not happen: $type")
            }
        }

        // A modal in state shows the bottom sheet, and its dismissal goes through
        // onCloseBottomSheet, which clears the modal.
        val collectionHubModal = snapshot.state.modal
        val bottomSheet = if (collectionHubModal != null) {
            ICDialogRenderModel.Shown(
                state = collectionHubModal.renderModel,
                onDismiss = onCloseBottomSheet(snapshot.context, snapshot.state)
            )
        } else {
            ICDialogRenderModel.None
        }

        // itemCardConfig is only available once placements have content. The view-appeared lambda
        // forwards to the path metrics output of this evaluation.
        val renderModel = ICStorefrontRenderModel(
            headerLayout,
            placementGroups.asUCT(),
            snapshot.state.notificationTray,
            placementEvent.contentOrNull()?.itemCardConfig,
            { pathMetricsOutput.onViewAppeared() },
            snapshot.input.closeStorefront,
            bottomSheet
        )

        // The update block declares the streams and side effects that run alongside this render
        // model.
        return Evaluation(
            renderModel,
            snapshot.context.updates {
                // The store view event gets the bundle and the placement content, which is null
                // until placements load.
                storeViewEventIntegration.fireIfNeeded(this, bundle, placementEvent.contentOrNull())

                trackPageView(onPageContentViewable, placementEvent.contentOrNull())

                // Each notification emission replaces the tray in state, which triggers a new
                // evaluation.
                onEvent(RxStream.fromObservable { notificationTrayUseCase.notifications() }) { notificationTray ->
                    transition(state.copy(notificationTray = notificationTray))
                }

                // Skipped entirely until a configuration value exists.
                if (appConfiguration != null) {
                    handleOnLoadModalEvent(onLoadModalEvent, state, appConfiguration)
                }

                // Event bus events are handled by a separate transition class that receives the
                // change retailer output.
                handleEventBusEvents(changeRetailerOutput)

                // Signals that the storefront is ready for its transition once loading has
                // settled.
                handleStorefrontTransitionReady(configEvent, placementEvent, headerLayout)
            }
        )
    }

    // Returns a listener that stores the given modal in state, which shows the bottom sheet on the
    // next evaluation.
    private fun onOpenBottomSheet(context: FormulaContext<Input, State>, state: State): Listener<Modal<*>> {
        return context.eventCallback { modal ->
            transition(state.copy(modal = modal))
        }
    }

    // Clears the modal first, then runs the dismissed modal's onDismissed as an effect. It reads
    // the modal from the state captured when the callback was built.
    private fun onCloseBottomSheet(context: FormulaContext<Input, State>, state: State): () -> Unit {
        return context.callback {
            transition(state.copy(modal = null)) {
                state.modal?.onDismissed?.invoke()
            }
        }
    }

    // Subscribes only while an on-load event exists and the flag is unset. StartEventStream emits
    // the given event value. Loading or error emissions have no content and cause no transition.
    // The first content sets onLoadModalShown, so later evaluations no longer subscribe.
    private fun StreamBuilder<Input, State>.handleOnLoadModalEvent(
        onLoadModalEvent: UCE<ICStorefrontOnLoadModalFormula.Output, Throwable>?,
        state: State,
        configuration: ICLoggedInAppConfiguration
    ) {
        // The on-load modal is only shown once per storefront
        if (onLoadModalEvent != null && !state.onLoadModalShown) {
            onEvent(StartEventStream(onLoadModalEvent)) { event ->
                val output = event.contentOrNull()
                if (output == null) {
                    none()
                } else {
                    transition(state.copy(onLoadModalShown = true))
                }
            }
        }
    }

    // The bus observable is wrapped as an Rx stream and every event is handed to
    // ICStorefrontFormulaHandleEventBusTransition.
    private fun StreamBuilder<Input, State>.handleEventBusEvents(changeRetailerOutput: ICChangeRetailerFormula.Output) {
        onEvent(RxStream.fromObservable { storefrontEventBus.events() }, ICStorefrontFormulaHandleEventBusTransition(changeRetailerOutput, this@ICStorefrontFormula))
    }

    private fun StreamBuilder<Input, State>.handleStorefrontTransitionReady(
        configEvent: UCE<ICLoggedInAppConfiguration, Throwable>,
        placementEvent: UCE<ICStorefrontPlacementFormula.Output, Throwable>,
        headerLayout: UC<Either<ICStorefrontHeaderRenderModel, ICStorefrontRefreshedHeaderLayout>>
    ) {
        // && binds tighter than ||, so this fires on a configuration error, or when neither
        // placements nor header layout is loading. For example, placements loaded but header still
        // loading gives false unless the configuration errored.
        if (configEvent.isError() || !placementEvent.isLoading() && !headerLayout.isLoading()) {
            onEvent(StartEventStream(Unit), ICStorefrontFormulaHandleStorefrontTransitionReadyTransition(placementEvent, headerLayout, this@ICStorefrontFormula))
        }
    }
}
