/*
 * Runs the low-stock replacement modal as a render loop. It starts a logged-in container load
 * whose grid is built around a shared events object. It then merges that load and every user event
 * stream into reducer-driven state changes and turns the effects those changes emit into caller
 * callbacks. Save-type effects store the replacement payload when there is one and send analytics
 * for the low-stock module when one is found. They then show the saved snackbar and close the
 * modal, while other effects route elsewhere or only track.
 */
package com.instacart.client.lowstock

import android.content.Context
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.lowstock.ICLowStockModalEffect.ApproveReplacement
import com.instacart.client.lowstock.ICLowStockModalEffect.CloseModal
import com.instacart.client.lowstock.ICLowStockModalEffect.HandleItemWithReplacement
import com.instacart.client.lowstock.ICLowStockModalEffect.OtherOptions
import com.instacart.client.lowstock.ICLowStockModalEffect.ReplacementSavedFromOutsideModal
import com.instacart.client.lowstock.ICLowStockModalEffect.SaveSpecialInstructions
import com.instacart.client.lowstock.ICLowStockModalEffect.SuggestionToggled
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import io.reactivex.rxjava3.core.Observable

/**
 * Context is used only to load the snackbar string; the other dependencies supply container
 * loading, module lookup for analytics, and the grid.
 */
class ICLowStockModalFormula(
    private val context: Context,
    private val containerFormula: ICLoggedInContainerFormula.Rx,
    private val analyticsService: ICLowStockModalAnalyticsService,
    private val gridBuilder: ICLowStockModalGridBuilder
) : RenderFormula<
    ICLowStockModalFormula.Input,
    ICLowStockModalState,
    ICLowStockModalEffect,
    ICLowStockModalRenderModel> {

    override fun createRenderLoop(input: Input): RenderLoop<ICLowStockModalState, ICLowStockModalEffect, ICLowStockModalRenderModel> {
        // One events object is built per render loop and handed to both the grid builder and the
        // render model generator, so rows and rendered actions feed the same streams merged below.
        val events = ICLowStockModalStateEvents(ICLowStockModalReducers())
        val router = ICLowStockModalActionRouter(input.router)
        // The grid lambda captures the events created above, so any grid the container formula
        // builds pushes into this loop's streams.
        val observable = containerFormula.start(
            ICLoggedInContainerFormula.Input(
                containerPath = input.containerPath,
                buildGrid = { gridBuilder.build(events) }
            )
        )
        val generator = ICLowStockModalRenderModelGenerator(events)
        // State starts with only the container path; container data reaches it later through
        // onContainerLoaded.
        val state = ICLowStockModalState(input.containerPath)

        // Every event stream is mapped to the reducer that handles it.
        val reducers = events.reducers
        // Merged updates are applied in the order the streams emit; the close stream's value is
        // ignored and only triggers the reducer.
        val stateChanges = Observable.merge(
            listOf(
                observable.map(reducers::onContainerLoaded),
                input.onReplacementSaved.map(reducers::onReplacementSavedFromOutsideModal),
                events.onReplacementAccept.map(reducers::onReplacementAccept),
                events.onChipSelected.map(reducers::onChipSelected),
                events.onSpecialInstructionsEntered.map(reducers::onSpecialInstructionsEntered),
                events.onSaveSpecialInstructions.map(reducers::onSaveSpecialInstructions),
                events.onOtherOptionsSelected.map(reducers::onOtherOptionsSelected),
                events.onModuleLoaded.map(reducers::onModuleLoaded),
                events.onCloseModal.map { reducers.onCloseModal() }
            )
        )

        return RenderLoop(
            state,
            stateChanges,
            generator,
            onEffect = { effect ->
                when (effect) {
                    is SaveSpecialInstructions -> {
                        // A null payload skips the save, but analytics, the snackbar and closing
                        // still happen.
                        effect.replacementPayload?.let(input.saveReplacement)
                        val container = effect.container
                        val module = analyticsService.findLowStockModule(container)
                        if (module != null) {
                            // Tracking is skipped without error when the container has no
                            // low-stock module or the module defines no "select" event name.
                            val eventName = module.data.trackingEventNames["select"]
                            if (eventName != null) {
                                // A null selection is replaced with an empty value, so the source1
                                // parameter is sent on every tracked save.
                                val params = ICTrackingParams(mapOf("source1" to effect.selectedSuggestionValues.orEmpty()))
                                analyticsService.containerAnalyticsTracker.trackCustomEvent(
                                    module,
                                    container.rawContainer.trackingParams.productFlow,
                                    eventName,
                                    params
                                )
                            }
                        }
                        // The snackbar is requested before closing, and both run even when nothing
                        // was saved or tracked.
                        input.onSnackbarMessage(context.getString(R.string.ic__low_stock_modal_replacement_saved))
                        input.onCloseModal()
                    }
                    is ApproveReplacement -> {
                        // This follows the same steps as saving instructions, but the analytics
                        // parameters come from the chosen replacement item's own tracking params.
                        effect.replacementPayload?.let(input.saveReplacement)
                        val container = effect.container
                        val module = analyticsService.findLowStockModule(container)
                        if (module != null) {
                            val eventName = module.data.trackingEventNames["select"]
                            if (eventName != null) {
                                analyticsService.containerAnalyticsTracker.trackCustomEvent(
                                    module,
                                    container.rawContainer.trackingParams.productFlow,
                                    eventName,
                                    effect.replacementItem.trackingParams
                                )
                            }
                        }
                        input.onSnackbarMessage(context.getString(R.string.ic__low_stock_modal_replacement_saved))
                        input.onCloseModal()
                    }
                    is ReplacementSavedFromOutsideModal -> {
                        // The replacement was already stored elsewhere, so this only confirms and
                        // closes, with no save or analytics.
                        input.onSnackbarMessage(context.getString(R.string.ic__low_stock_modal_replacement_saved))
                        input.onCloseModal()
                    }
                    is SuggestionToggled -> {
                        val container = effect.container
                        // The container can be null here, for example before it loads; the lookup
                        // is then skipped, and the repeated null check lets the compiler treat
                        // container as non-null below.
                        val module = container?.let { analyticsService.findLowStockModule(it) }
                        if (module != null && container != null) {
                            val params = ICTrackingParams(mapOf("replacement_trait" to effect.suggestionValue))
                            analyticsService.containerAnalyticsTracker.trackCustomEvent(
                                module,
                                container.rawContainer.trackingParams.productFlow,
                                "toggle_replacement_trait",
                                params
                            )
                        }
                    }
                    is HandleItemWithReplacement -> {
                        // The item is passed straight to the caller; the modal is not closed here.
                        input.handleItemWithReplacement(effect.item)
                    }
                    is OtherOptions -> {
                        val container = effect.container
                        val module = container?.let { analyticsService.findLowStockModule(it) }
                        if (module != null && container != null) {
                            analyticsService.containerAnalyticsTracker.trackCustomEvent(
                                module,
                                container.rawContainer.trackingParams.productFlow,
                                "other_replacement",
                                ICTrackingParams.EMPTY
                            )
                        }
                        // Routing happens whether or not the analytics event was sent.
                        router.route(effect.action)
                    }
                    // CloseModal is an object, so it is matched by equality rather than by type.
                    CloseModal -> input.onCloseModal()
                }
            }
        )
    }

    /**
     * The caller implements this navigation; it is wrapped by the action router that OtherOptions
     * effects are sent to.
     */
    interface Router {
        fun navigateToReplacementPicker(itemId: String)
    }

    /**
     * Only onCloseModal has a default, a no-op; every callback here is invoked from the effect
     * handler above.
     */
    data class Input(
        val containerPath: String,
        val onCloseModal: () -> Unit = {},
        val onSnackbarMessage: (String) -> Unit,
        val onReplacementSaved: Observable<ICReplacementPayload>,
        val saveReplacement: (ICReplacementPayload) -> Unit,
        val handleItemWithReplacement: (ICV3Item) -> Unit,
        val router: Router
    )
}
