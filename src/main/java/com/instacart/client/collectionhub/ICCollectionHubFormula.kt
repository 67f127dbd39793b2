/*
 * Builds the collection hub screen's render model by composing child formulas: configuration,
 * layout, hub data, cart badge, retailer change, on-load modal, flash sale row and overview tab.
 * Each child is started only when its own preconditions hold, so configuration gates the layout,
 * and the layout gates the data. The results go into ICCollectionHubRenderModelGenerator in a
 * single call. Side work (redirects, cart updates, resume handling, flash sale and on-load
 * placement events) runs through event streams declared in the update block. State carries the
 * selected tab, modal, path metrics and one-shot flags across evaluations.
 */
package com.instacart.client.collectionhub

import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.cart.ICCartManager
import com.instacart.client.collectionhub.data.CollectionHubCollection
import com.instacart.client.collectionhub.data.ICCollectionHubData
import com.instacart.client.collectionhub.data.ICCollectionHubDataFormula
import com.instacart.client.collectionhub.layout.ICCollectionHubLayout
import com.instacart.client.collectionhub.layout.ICCollectionHubLayoutFormula
import com.instacart.client.collectionhub.onload.ICCollectionHubOnLoadModalFormula
import com.instacart.client.collectionhub.overviewtab.ICCollectionHubOverviewTabFormula
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubRenderModel
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubRenderModelGenerator
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.randomUUID
import com.instacart.client.debuginfo.ICDebugInfo
import com.instacart.client.dismissableplacement.ICTrackDismissablePlacementUseCase
import com.instacart.client.flashsale.ICFlashSaleRowFormula
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.page.analytics.ICElement
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.android.ActivityStoreContext
import com.pelvora.lce.asUCT

/**
 * Acts as a parent formula: it holds no data itself beyond State, and each evaluation re-runs the
 * children it currently needs.
 */
class ICCollectionHubFormula(
    private val configurationFormula: ICLoggedInConfigurationFormula,
    private val collectionHubLayoutFormula: ICCollectionHubLayoutFormula,
    private val collectionHubDataFormula: ICCollectionHubDataFormula,
    private val renderModelGenerator: ICCollectionHubRenderModelGenerator,
    private val changeRetailerFormula: ICChangeRetailerFormula,
    private val cartBadgeFormula: ICCartBadgeFormula,
    private val flashSaleRowFormula: ICFlashSaleRowFormula,
    internal val hubAnalytics: ICCollectionHubAnalytics,
    private val pathMetricsFactory: ICPathMetrics.Factory,
    internal val cartManager: ICCartManager,
    private val overviewTabFormula: ICCollectionHubOverviewTabFormula,
    private val onLoadModalFormula: ICCollectionHubOnLoadModalFormula,
    internal val trackPlacementUseCase: ICTrackDismissablePlacementUseCase,
    internal val resourceLocator: ICResourceLocator
) : Formula<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, ICCollectionHubRenderModel>() {

    /**
     * A child omitted from one evaluation stops running, so each null gate below also tears down
     * that child's work.
     */
    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICCollectionHubRenderModel> {
        val configuration = context.child(
            configurationFormula, Unit
        ).value

        // item image load tracking follows the loaded configuration
        configuration?.let { conf ->
            state.pathMetrics.isEnabled = conf.isItemImageLoadTrackingEnabled()
        }

        // The bundle is non-null only when configuration is non-null, which lets later steps use
        // configuration!! safely once bundle has been checked.
        val bundle = configuration?.bundle
        val layout: ICCollectionHubLayout? = bundle?.let { bundle ->
            val child = context.child(
                collectionHubLayoutFormula,
                ICCollectionHubLayoutFormula.Input(bundle.cacheKey, input.key.collection)
            )
            // Stays null until the layout child has content, and a null layout blocks the data
            // load below.
            child.event.contentOrNull()
        }

        // hub data is only loaded when the layout does not redirect to a category
        val data: ICCollectionHubData? = bundle.takeIf { layout != null && layout.categoryRedirect.isNullOrBlank() }?.let { bundle ->
            val child = context.child(
                collectionHubDataFormula,
                ICCollectionHubDataFormula.Input(
                    cacheKey = bundle.cacheKey,
                    collectionHubCategory = input.key.collection,
                    postalCode = bundle.zipCode,
                    zoneId = bundle.legacyAttributes.activeZoneId,
                    addressId = configuration!!.activeAddressId()
                )
            )
            // Because data can only be non-null when bundle, and therefore configuration, is
            // non-null, the addressId lookup above cannot hit a null configuration.
            child.data.contentOrNull()
        }

        // The cart badge and retailer-change children run on every evaluation, whether or not
        // configuration has loaded.
        val cartBadge = context.child(cartBadgeFormula)

        val changeRetailerOutput = context.child(changeRetailerFormula)
        // This one object is both the tab-change callback in the render model and an argument to
        // CollectionHubDataTransition, so tab selection and data arrival use the same handler.
        val events = ICCollectionHubFormulaSelectedTabTransition(data, this@ICCollectionHubFormula)

        // Suppressed while a retailer change is in progress. bannerCacheKey comes from State, so
        // it stays the same across State.copy calls for the life of this formula instance.
        val onLoadCollectionHubPlacement = bundle
            ?.takeIf { !changeRetailerOutput.isChangingRetailer }
            ?.let { b ->
                context.child(
                    onLoadModalFormula,
                    ICCollectionHubOnLoadModalFormula.Input(
                        category = input.key.collection,
                        cacheKey = b.cacheKey,
                        postalCode = b.zipCode,
                        bannerCacheKey = state.onLoadModalCacheKey,
                    )
                ).value?.onLoadPlacement
            }

        // The caller's flash sale callbacks are re-wrapped as event callbacks, so they run as
        // transition effects and are not called directly by the child.
        val flashSaleRow = input.flashSaleFormulaInput?.let {
            // An empty rows list becomes null, so the render model and the fetch stream never see
            // an empty flash sale row.
            context.child(
                flashSaleRowFormula,
                ICFlashSaleRowFormula.Input(
                    onShowItem = context.eventCallback { ev ->
                        transition { it.onShowItem(ev) }
                    },
                    crossRetailer = it.crossRetailer,
                    quickAddAlternativeAction = context.eventCallback { nav ->
                        transition { it.quickAddAlternativeAction?.invoke(nav) }
                    }
                )
            ).takeIf { it.rows.isNotEmpty() }
        }.takeIf { state.isOverviewTab }

        // Requires loaded data that enables the overview tab and tab index 0. A non-null data also
        // guarantees bundle is set, which keeps bundle!! below from throwing.
        val overviewTabInput = if (data == null || !data.showOverviewTab || !state.isOverviewTab) {
            null
        } else {
            context.child(
                overviewTabFormula,
                ICCollectionHubOverviewTabFormula.Input(
                    cacheKey = bundle!!.cacheKey,
                    category = input.key.collection,
                    postalCode = bundle.zipCode,
                    addressId = configuration!!.activeAddressId(),
                    collectionHubData = data,
                )
            ).event.asUCT()
        }
        // Layout, data, overview and flash sale values may each be null here, and the generator
        // receives them unchanged, loading states included.
        val renderModel = renderModelGenerator.createRenderModel(
            params = ICCollectionHubRenderModelGenerator.Params(
                collectionHubCategory = input.key.collection,
                collectionHubLayout = layout,
                collectionHubData = data,
                changeRetailerOutput = changeRetailerOutput,
                cartBadgeRenderModel = cartBadge,
                bundle = bundle,
                onSelectedTabIndexChanged = events,
                formulaSnapshot = this,
                flashSaleRenderModel = flashSaleRow,
                onShowDebugInfo = input.onShowDebugInfo,
                itemFilter = input.itemFilter,
                overviewTabOutput = overviewTabInput,
            )
        )

        // Streams declared below are active only while their condition holds in the current
        // evaluation. A stream that drops out is stopped, and it starts again if its condition
        // returns.
        return Evaluation(
            renderModel,
            context.updates {
                // StartEventStream fires when started and again when its key changes, so a new
                // layout value re-runs the redirect check.
                layout?.let {
                    onEvent(StartEventStream(layout), CollectionHubRedirectTransition)
                }
                // Keyed on Unit, so this fires once when data first appears, not on later data
                // refreshes. If data goes back to null and then loads again, the stream restarts
                // and fires again.
                data?.let { data ->
                    onEvent(
                        StartEventStream(Unit),
                        CollectionHubDataTransition(data, events)
                    )
                }
                // Always active, so cart changes reach state even before configuration loads.
                onEvent(
                    CartUpdatedStream(this@ICCollectionHubFormula),
                    CartUpdatedTransition
                )
                // Receives the update scope, not the formula, and is always active.
                onEvent(
                    ICCollectionHubFormulaHandleResumedStream(this),
                    ICCollectionHubFormulaHandleResumedTransition
                )

                // The on-load placement needs a known user, and userId stays null until the bundle
                // and its current user exist.
                val userId = bundle?.currentUser?.id
                // Keyed on the pair of tab index and row, so any change to the flash sale row
                // fires FlashSaleFetchedTransition again while tab 0 is selected.
                if (state.selectedTabIndex == 0 && flashSaleRow != null) {
                    onEvent(
                        StartEventStream(
                            state.selectedTabIndex to flashSaleRow,
                        ),
                        FlashSaleFetchedTransition
                    )
                }
                // All three must hold. Once state.onLoadModalShown is true, the stream is dropped
                // and the placement is not handled again.
                if (
                    userId != null &&
                    onLoadCollectionHubPlacement != null &&
                    !state.onLoadModalShown
                ) {
                    // The userId is passed to the transition, because the transition's event only
                    // carries the placement.
                    onEvent(
                        StartEventStream(onLoadCollectionHubPlacement),
                        ICCollectionHubFormulaHandleOnLoadPlacementTransition(this@ICCollectionHubFormula, userId)
                    )
                }
            }
        )
    }

    /**
     * Each new formula instance gets a fresh pageViewId. That id appears both in State and in the
     * path endpoint variables, which ties the metrics to this page view.
     */
    override fun initialState(input: Input): State {
        val pageViewId = randomUUID()
        val pathSurface = ICPathSurface.COLLECTION_HUB
        val pathEndpoint = ICPathEndpoint.V4Query(
            surface = pathSurface,
            variables = mapOf("pageViewId" to pageViewId)
        )
        // pathMetrics is a mutable object, and State.copy keeps the same reference, so the
        // isEnabled assignment in evaluate affects every later state.
        return State(pageViewId = pageViewId, pathEndpoint = pathEndpoint, pathMetrics = pathMetricsFactory.create().apply {
            surface = pathSurface
            endpoint = pathEndpoint
        })
    }

    /**
     * Defaults make the screen show a back button, keep every item, and ignore redirects and
     * refresh requests unless the caller supplies handlers.
     */
    data class Input(
        val navigationButton: ICNavigationButton? = ICNavigationButton(ICNavigationIcon.BACK, null),
        val key: ICCollectionHubKey,
        val flashSaleFormulaInput: ICFlashSaleRowFormula.Input? = null,
        val navigate: (ICCollectionHubNavigationEvent) -> Unit,
        val activityStoreContext: ActivityStoreContext<*>,
        val exit: () -> Unit,
        val onShowDebugInfo: ((ICDebugInfo) -> Unit)? = null,
        val itemFilter: (ItemData) -> Boolean = DEFAULT_ITEM_FILTER,
        val onRedirect: (categoryRedirect: String, childCollectionSlugRedirect: String?) -> Unit = { _, _ -> },
        val onRefresh: () -> Unit = {},
    )

    /**
     * The values that other comments rely on: selectedTabIndex starts at 0 so the overview tab is
     * shown first, and onLoadModalShown starts false so the on-load placement can be handled.
     */
    data class State(
        val selectedTabIndex: Int = 0,
        val scrollToTopRequestId: Int = 0,
        val selectedCollection: ICElement<CollectionHubCollection>? = null,
        val cartItemCount: Int? = null,
        val shouldExit: Boolean = false,
        val isResumed: Boolean = false,
        val pageViewId: String,
        val pathEndpoint: ICPathEndpoint,
        val pathMetrics: ICPathMetrics,
        val isLightStatusBar: Boolean? = null,
        val modal: Modal<*>? = null,
        val onLoadModalShown: Boolean = false,
        val onLoadModalCacheKey: String = randomUUID(),
        val lastNavigationEventTimestamp: Long? = null,
        val shouldRefresh: Boolean = false
    ) {
        // Derived from selectedTabIndex on every construction, so it always matches the tab index
        // after a copy.
        val isOverviewTab = selectedTabIndex == 0
    }

    /**
     * The type parameter ties each modal variant to its render model. Information is the only
     * variant shown.
     */
    sealed interface Modal<RenderModel> {
        /**
         * Both callbacks are optional, and the Information variant leaves them null by default.
         */
        val onViewed: (() -> Unit)?
        val onDismissed: (() -> Unit)?

        data class Information(
            val renderModel: InformationSheet,
            override val onViewed: (() -> Unit)? = null,
            override val onDismissed: (() -> Unit)? = null
        ) : Modal<InformationSheet>
    }

    /**
     * Shared default for Input.itemFilter.
     */
    companion object {
        /**
         * Accepts every item, so no item is filtered out when no filter is supplied.
         */
        val DEFAULT_ITEM_FILTER: (ItemData) -> Boolean = { true }
    }
}
