/*
 * Builds the search retailer chooser's render model from a container event and the current
 * retailer. When a loaded container holds the special-request search module with a non-blank async
 * data path, the state is Available and evaluate subscribes to a fetch of other-warehouse data
 * from that path; each result is copied into state and re-rendered as rows. The first row is
 * always the current retailer with a no-op action, followed by other retailers whose action
 * navigates to a container. State is rebuilt from input only when a new content event arrives.
 */
package com.instacart.client.modules.search

import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.search.ICOtherWarehousesData
import com.instacart.client.api.modules.search.ICSearchSpecialAndWarehousesRequestData
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.func.noOp
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.onlyContentEventsUCT

class ICSearchRetailerChooserFormula(
    val analyticsService: ICContainerAnalyticsService,
    val moduleDataService: ICModuleDataService,
) : Formula<ICSearchRetailerChooserFormula.Input, ICSearchRetailerChooserFormula.State, ICSearchRetailerChooserRenderModel>() {
    /**
     * onRetailerSelected is called from a row's click, after the click is tracked, with the chosen
     * retailer and its target container.
     */
    data class Input(
        val retailer: ICRetailer,
        val containerEvent: UCT<ICComputedContainer<*>>,
        val onRetailerSelected: (ICNavigateToContainerOfRetailer) -> Unit,
    )

    sealed class State {
        /**
         * otherData stays null until the first fetch result arrives through the stream started in
         * evaluate.
         */
        data class Available(
            val module: ICComputedModule<ICSearchSpecialAndWarehousesRequestData>,
            val path: String,
            val otherData: ICOtherWarehousesData? = null
        ) : State()

        /**
         * Chosen when the container has no special-request module or its async data path is null
         * or blank.
         */
        object DISABLED : State()
    }

    override fun initialState(input: Input): State {
        return createState(input)
    }

    /**
     * Loading or unchanged events fall through to the base handling, so a fetched otherData is
     * kept; only a different content event rebuilds state, which resets otherData to null.
     */
    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        // if for some reason our search module disappears then hide ourselves
        // or if module appears when it wasn't there
        return if (input.containerEvent.isContent() && input.containerEvent != oldInput.containerEvent) {
            createState(input)
        } else {
            super.onInputChanged(oldInput, input, state)
        }
    }

    fun createState(input: Input): State {
        val module = input.containerEvent.contentOrNull()?.findModuleOfType<ICSearchSpecialAndWarehousesRequestData>(ICModules.TYPE_SEARCH_SPECIAL_REQUEST)
        val path = module?.module?.asyncDataPath
        // isNullOrBlank smart-casts path to a non-null String for the Available branch.
        return if (module == null || path.isNullOrBlank()) {
            State.DISABLED
        } else {
            State.Available(module, path)
        }
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICSearchRetailerChooserRenderModel> {
        val snapshot = this
        val state = snapshot.state
        val containerEvent = snapshot.input.containerEvent
        val renderModel = if (containerEvent.isContent()) {
            when (state) {
                is State.Available -> {
                    val otherData = state.otherData
                    // Until the fetch delivers data, only the current retailer is shown.
                    if (otherData == null) {
                        createInitialChooserState(snapshot.input.retailer)
                    } else {
                        val input = snapshot.input
                        val currentSelectedRetailer = input.retailer
                        val retailerActions = otherData.retailerActions
                        // Capacity is one more than the action count to make room for the current
                        // retailer's row.
                        val rows = ArrayList<ICSearchRetailerChooserRenderModel.Row>(retailerActions.size + 1)
                        rows.add(
                            ICSearchRetailerChooserRenderModel.Row(
                                retailerName = currentSelectedRetailer.name,
                                image = currentSelectedRetailer.logo,
                                onSelected = noOp()
                            )
                        )

                        retailerActions.forEach {
                            val retailer = it.retailer
                            val data = it.action.data
                            // Skips actions that are not container navigations and skips the
                            // current retailer, so it is never listed twice.
                            if (data is ICNavigateToContainerData && retailer.id != currentSelectedRetailer.id) {
                                rows.add(
                                    ICSearchRetailerChooserRenderModel.Row(
                                        retailerName = retailer.name,
                                        image = retailer.logo,
                                        onSelected = {
                                            analyticsService.trackClickAction(state.module, it.action)
                                            input.onRetailerSelected(
                                                ICNavigateToContainerOfRetailer(retailer, data.container)
                                            )
                                        }
                                    )
                                )
                            }
                        }

                        ICSearchRetailerChooserRenderModel(
                            retailers = rows,
                            showRetailers = rows.size > 1,
                            isEnabled = true,
                        )
                    }
                }
                State.DISABLED -> ICSearchRetailerChooserRenderModel.DISABLED
            }
        } else {
            // while the container is not loaded yet, show only the current retailer
            val retailer = snapshot.input.retailer
            when (state) {
                is State.Available -> createInitialChooserState(retailer)
                State.DISABLED -> ICSearchRetailerChooserRenderModel.DISABLED
            }
        }

        return Evaluation(
            renderModel = renderModel,
            updates = snapshot.context.updates {
                // The fetch runs only while the container event is content and the module is
                // available; otherwise no stream is declared.
                if (containerEvent.isContent()) {
                    when (state) {
                        is State.Available -> {
                            val module = state.module
                            val path = state.path

                            events(
                                RxStream.fromObservable(key = path) {
                                    val queryParams = module.data.queryParams
                                    val dataService = moduleDataService
                                    dataService.fetchModuleData(
                                        module,
                                        ICAsyncDataResponseType.ModuleData(ICOtherWarehousesData::class),
                                        module.module.asyncDataPath ?: "",
                                        queryParams.all
                                    ).onlyContentEventsUCT()
                                }
                            ) { data ->
                                transition(state.copy(otherData = data))
                            }
                        }
                        State.DISABLED -> {}
                    }
                }
            }
        )
    }

    /**
     * Builds a one-row model for the current retailer with a no-op action; it is shown and
     * enabled.
     */
    fun createInitialChooserState(retailer: ICRetailer): ICSearchRetailerChooserRenderModel {
        return ICSearchRetailerChooserRenderModel(
            retailers = listOf(
                ICSearchRetailerChooserRenderModel.Row(
                    retailerName = retailer.name,
                    image = retailer.logo,
                    noOp()
                )
            ),
            showRetailers = true,
            isEnabled = true
        )
    }
}
