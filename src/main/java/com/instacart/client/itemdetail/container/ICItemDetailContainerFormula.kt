/*
 * Keeps the item detail screen's state and produces it as a stream of GridRenderModel values.
 * state() merges container events, whose sections ContainerEventReducer builds, with
 * save-for-later button states, dialogs and variant picks; each source becomes a reducer applied
 * to the previous model. The injected lateinit collaborators must be set before state() or the
 * reducer runs. The relays declared here carry events back from the section formulas.
 * lastRenderModel keeps the newest model, so a later subscription, savedStates() and
 * ModuleScrollIntentMapper all start from it.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.ICViewEventListener
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.items.details.ICItemDetailsData
import com.instacart.client.api.orders.v2.ICOrderDeliveryMessage
import com.instacart.client.api.types.ICTypeDefinition
import com.instacart.client.browse.containers.ICContainerState
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.grid.ICContainerGridSectionFactory
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.itemdetail.ICItemDetailTransitionCache
import com.instacart.client.itemratings.ICItemRatingsReviewsModuleFormulaFactory
import com.instacart.client.items.ICItemEventManager
import com.instacart.client.items.overlay
import com.instacart.client.items.saveforlater.ICItemDetailsPathMetricsFormula
import com.instacart.client.items.saveforlater.ICSaveForLaterButtonFormula
import com.instacart.client.modules.ICModuleCaches
import com.instacart.client.modules.ICModuleSavedStates
import com.instacart.client.modules.items.ICItemModuleCallbacks
import com.instacart.client.modules.items.details.ICItemDetailImageCarousel
import com.instacart.client.modules.items.details.ICItemDetailSectionDI
import com.instacart.client.modules.items.details.ICProductAttributeModuleFormulaFactory
import com.instacart.client.modules.items.details.ICSelectedQuantityEvent
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.sections.ICStateful
import com.instacart.formula.dialog.ICDialogRenderModel
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import com.instacart.client.containers.ICScrollToModuleIntent
import com.instacart.formula.rxjava3.toObservable

/**
 * The state argument is read only during construction, where it seeds key, moduleCaches,
 * lastRenderModel and moduleStates.
 */
class ICItemDetailContainerFormula(
    val fromItemContainer: Boolean,
    val baseQueryParams: ICQueryParams,
    val arePriceUpdatesEnabled: Boolean,
    val actionRouter: ICActionRouter,
    val itemModuleCallbacks: ICItemModuleCallbacks,
    val onReplaceItemContainerSelected: (ICReplaceItemContainerEvent) -> Unit,
    state: State,
    val visibilityEvents: Observable<ICItemDetailImageCarousel.VisibilityEvent>,
    val selectedQtyEvents: Observable<ICSelectedQuantityEvent>,
    val onAddToExistingOrderSelected: (String, String, ICV3Item, ICOrderDeliveryMessage?) -> Unit,
    val isIdsEnabled: Boolean,
) {
    /**
     * This and the following lateinit fields are set after construction; reading any of them
     * before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var moduleDataService: ICModuleDataService

    lateinit var reducerFactory: ICItemDetailReducers

    lateinit var productAttributeModuleFormulaFactory: ICProductAttributeModuleFormulaFactory

    lateinit var itemManagerFactory: ICItemDetailItemsManagerFactory

    lateinit var itemRatingsReviewsModuleFormulaFactory: ICItemRatingsReviewsModuleFormulaFactory

    lateinit var itemEventManager: ICItemEventManager

    lateinit var pathMetricsFormula: ICItemDetailsPathMetricsFormula

    lateinit var itemDetailSectionBuilder: ICItemDetailSectionDI.Component.Builder

    lateinit var saveForLateButtonFormula: ICSaveForLaterButtonFormula

    lateinit var itemDetailCache: ICItemDetailTransitionCache

    lateinit var containerFormula: ICContainerRxFormula

    lateinit var containerParameterUseCase: ICLoggedInContainerParameterUseCase

    lateinit var containerComponentBuilder: ICContainerGridSectionFactory

    /**
     * Fires when the default render model's onViewAppeared runs, and is passed to the container
     * formula as its view trigger.
     */
    val viewAppearedStream = PublishRelay.create<Unit>()
    val key = state.key
    /**
     * Fed by the carousel's onImageLoaded and by the grid latency callback in
     * ContainerEventReducer, and handed on in path metrics input by
     * ItemDetailsPathMetricsInputCombiner.
     */
    val imageLoadedStream = PublishRelay.create<Boolean>()
    /**
     * Each dialog pushed here replaces dialogRenderModel through dialogReducer.
     */
    val dialogStream = PublishRelay.create<ICDialogRenderModel<*>>()
    /**
     * Besides being folded into itemVariantItem, this relay is also given to the product
     * attributes formula as its variant stream.
     */
    val itemVariantChangedStream = PublishRelay.create<ItemData>()
    /**
     * Each module type sent here is looked up in the last render model's container; only types
     * found there become scroll intents.
     */
    val scrollToModuleTypeStream = PublishRelay.create<ICTypeDefinition<out ICModule.Data>>()

    /**
     * Replaced by ContainerEventReducer whenever a container arrives with a different key.
     */
    var moduleCaches: ICModuleCaches? = state.moduleCaches

    /**
     * A restored model is used as is; otherwise path and title come from the key and every
     * optional part starts empty.
     */
    var lastRenderModel: GridRenderModel = state.renderModel ?: GridRenderModel(
        path = key.path,
        title = key.title,
        itemModule = null,
        secondaryActionTypes = emptyList(),
        itemPrice = null,
        saveForLaterRenderModel = null,
        containerEvent = null,
        dialogRenderModel = ICDialogRenderModel.None,
        itemVariantItem = null,
        onViewAppeared = { viewAppearedStream.accept(Unit) }
    )

    /**
     * Null unless both the saved module states and the restored render model's container key
     * exist; the pair lets ContainerEventReducer reject states saved for another container.
     */
    var moduleStates: Pair<ICContainerKey, ICModuleSavedStates>? = state.moduleStates?.let { stated ->
        state.containerKey?.to(stated)
    }

    /**
     * Null until a container event with loaded grid content has been folded in.
     */
    fun savedStates(): List<ICStateful>? {
        return lastRenderModel.containerEvent?.gridRenderModel?.content?.contentOrNull()?.stateHoisters
    }

    /**
     * The grid state: container events from the container formula (sections built by
     * ContainerEventReducer for this input), the save-for-later button, module dialogs and variant
     * picks, each folded into the last render model, which is kept for later reads.
     */
    fun state(input: Input): Observable<GridRenderModel> {
        // Every container the formula computes gets a new ContainerEventReducer bound to this
        // input.
        val containerEvents = containerFormula.state(
            loadContainerRequests = containerParameterUseCase.parameterStream(key.path, baseQueryParams),
            createSectionProviders = { container -> ContainerEventReducer(this).invoke(input, container) },
            triggerViewEvents = viewAppearedStream,
            scrollToModuleEvents = scrollToModuleTypeStream
                .switchMap(ModuleScrollIntentMapper(this))
                .map { it as ICScrollToModuleIntent },
            onTriggeredAction = { actionRouter.route(it) }
        )
        // defer gives each subscriber its own models relay and seeds its scan with lastRenderModel
        // as it stands at subscription time.
        return Observable.defer {
            // Feedback loop: every scanned model is pushed here, and save-for-later inputs are
            // derived from it.
            val models = PublishRelay.create<GridRenderModel>()
            // Models without an item are skipped, and equal inputs in a row are dropped, so the
            // button formula sees a new input only when something changed.
            val saveForLaterInputs = models
                .filter { it.item != null }
                .map { SaveForLaterInputCombiner().apply(it.item!!, it.secondaryActionTypes) }
                .distinctUntilChanged()
            val reducers = Observable.merge(
                containerEvents.map { reducerFactory.onContainerStateChanged(it) },
                saveForLateButtonFormula.toObservable(saveForLaterInputs).map { saveForLaterStateReducer(it) },
                dialogStream.map { dialogReducer(it) },
                itemVariantChangedStream.map { itemVariantItemReducer(it) }
            )
            // scan emits the seed first, so a subscriber gets the current model at once, before
            // any reducer runs.
            reducers
                .scan(lastRenderModel) { model, reducer -> reducer(model) }
                .doOnNext {
                    // Stored before the feedback push, so anything reacting to the new model reads
                    // the same value from lastRenderModel.
                    lastRenderModel = it
                    models.accept(it)
                }
        }
    }

    data class Input(
        val itemId: String,
        val onImageCarouselEvent: (ICItemDetailImageCarousel.ViewEvent) -> Unit,
        val onItemVariantChanged: (ItemData) -> Unit
    )

    data class GridRenderModel(
        val path: String,
        val title: String,
        val itemModule: ICComputedModule<ICItemDetailsData>?,
        val secondaryActionTypes: List<String>,
        val itemPrice: ICItemPrice?,
        val saveForLaterRenderModel: ICSaveForLaterButtonRenderModel?,
        val containerEvent: ICContainerEvent<ICLoggedInAppConfiguration>?,
        val dialogRenderModel: ICDialogRenderModel<*>,
        val itemVariantItem: ItemData?,
        override val onViewAppeared: () -> Unit
    ) : ICViewEventListener {
        val container = containerEvent?.currentContainer
        /**
         * Overlays the picked variant only when its legacy id differs from the module item's id.
         * Example: module item id 1 and a variant with legacy id 2 give an overlaid item; with
         * legacy id 1 the module item is used unchanged; with no module the item is null.
         */
        val item: ICV3Item? = if (itemVariantItem != null && itemVariantItem.legacyV3Id != itemModule?.data?.item?.id) {
            itemModule?.data?.item?.overlay(itemVariantItem)
        } else {
            itemModule?.data?.item
        }
    }

    /**
     * Each reducer returns a copy of the model with just one field replaced.
     */
    companion object {
        private fun dialogReducer(model: ICDialogRenderModel<*>): (GridRenderModel) -> GridRenderModel {
            return {
                it.copy(dialogRenderModel = model)
            }
        }

        private fun itemVariantItemReducer(item: ItemData): (GridRenderModel) -> GridRenderModel {
            return {
                it.copy(itemVariantItem = item)
            }
        }

        private fun saveForLaterStateReducer(saveForLaterState: ICSaveForLaterButtonRenderModel): (GridRenderModel) -> GridRenderModel {
            return {
                it.copy(saveForLaterRenderModel = saveForLaterState)
            }
        }
    }

    data class State(
        val key: ICContainerState,
        val renderModel: ICItemDetailContainerFormula.GridRenderModel?,
        val moduleCaches: ICModuleCaches?,
        val moduleStates: ICModuleSavedStates?
    ) {
        /**
         * Derived from the restored render model's container params; null when there is none.
         */
        val containerKey: ICContainerKey? = renderModel?.container?.params?.containerKey
    }
}
