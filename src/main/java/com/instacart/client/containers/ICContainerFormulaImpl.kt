/*
 * Turns container params into a container event and a grid render model. Each evaluate takes the
 * stored container, applies the configured overrides, and hands it to one of two child grid
 * formulas. The streams declared through ICContainerFormulaImplUpdates fetch the container, follow
 * step changes and trigger view events. Their transitions write back into ICContainerFormulaState
 * and call back here for analytics.
 */
package com.instacart.client.containers

import com.google.android.gms.internal.firebase_ml.zzvj
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.containers.analytics.ICContainerAnalyticsEventType
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.state.ICContainerFormulaState
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * Holds the analytics presenter and fetch use case that the stream, transition and effect classes
 * reach through their impl reference. It also holds the two grid formulas used as children.
 */
class ICContainerFormulaImpl<C>(
    val analyticsService: ICContainerAnalyticsPresenter,
    val fetchContainerUseCase: ICFetchContainerUseCase,
    val gridFormula: ICContainerGridFormula<C>,
    val newGridFormula: ICContainerGridFormulaNew<C>
) : Formula<ICContainerFormula.Input<C>, ICContainerFormulaState<C>, ICContainerEvent<C>>(),
    ICContainerFormula<C> {

    /**
     * Starting from the cached container lets the first evaluation render it at once. The updates
     * fetch only when this is null or not valid for the current params.
     */
    override fun initialState(input: ICContainerFormula.Input<C>): ICContainerFormulaState<C> {
        return ICContainerFormulaState(
            container = input.configuration.cachedContainer
        )
    }

    /**
     * Builds formulas for any container type C from shared dependencies. Each createFormula call
     * gets its own pair of grid formulas, and the newer one reuses the same analytics presenter.
     */
    class Factory(
        val analyticsService: ICContainerAnalyticsPresenter,
        val fetchContainerUseCase: ICFetchContainerUseCase,
        val gridSnapshotStream: zzvj,
        val gridRenderModelFactory: ICContainerGridRenderModelFactory,
        val scrollStream: ICContainerScrollStream,
        val moduleViewEventTracker: ICModuleViewEventTracker
    ) : ICContainerFormula.Factory {
        override fun <C> createFormula(): ICContainerFormula<C> {
            return ICContainerFormulaImpl<C>(
                analyticsService = analyticsService,
                fetchContainerUseCase = fetchContainerUseCase,
                gridFormula = ICContainerGridFormula(
                    gridSnapshotStream,
                    gridRenderModelFactory,
                    scrollStream
                ),
                newGridFormula = ICContainerGridFormulaNew(
                    analyticsService,
                    moduleViewEventTracker
                )
            )
        }
    }

    override fun Snapshot<ICContainerFormula.Input<C>, ICContainerFormulaState<C>>.evaluate(): Evaluation<ICContainerEvent<C>> {
        val configuration = input.configuration
        val buildGrid = input.buildGrid

        // A loaded container is passed through the configured overrides and becomes the content event
        val container = state.container
            ?.let { container -> configuration.containerOverrides(container) }
        // With a container present the event is always Content, even while a refetch has stored
        // Loading. Otherwise the stored fetch event is used, which is loading, error, or null
        // before any fetch.
        val containerEvent: UCT<ICComputedContainer<C>>? =
            if (container != null) Type.Content(container) else state.containerEvent

        // The grid needs a container, and buildGrid decides which child renders it. The newer
        // child takes the module action strategy and action callback, while the older one takes
        // section providers and a prefetch strategy.
        val content = when {
            container != null && buildGrid != null -> context.child(
                newGridFormula,
                ICContainerGridFormulaNew.Input(
                    container,
                    buildGrid,
                    configuration.analyticsStrategy,
                    configuration.moduleActionStrategy,
                    configuration.keepScrollStateStrategy,
                    configuration.gridStrategy,
                    configuration.scrollToModuleEvents,
                    input.callbacks.onModuleActionSelected,
                    input.callbacks.onModuleFocused
                )
            )
            // This child output is unwrapped with orNull, so content can still be null here, and
            // the steps below then report it as loading.
            container != null -> context.child(
                gridFormula,
                ICContainerGridFormula.Input(
                    container,
                    configuration.createSectionProviders,
                    configuration.analyticsStrategy,
                    configuration.keepScrollStateStrategy,
                    configuration.gridStrategy,
                    configuration.prefetchStrategy,
                    configuration.scrollToModuleEvents,
                    input.callbacks.onModuleFocused
                )
            ).orNull()
            else -> null
        }

        // Loading and error states of the params win over the stored container event
        val paramsEvent: UCT<*> = when (val type = input.containerParams.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> state.containerEvent ?: Type.Content(Unit)
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }

        // Content is reported as loading until the grid content is available
        val gridContent = when (val type = paramsEvent.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> if (content != null) Type.Content(content) else Type.Loading.UnitType
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }

        // Example: params Content, no fetch event and no container give paramsEvent Content(Unit),
        // gridContent Loading and a Loading result. Params Error gives gridContent Error and an
        // Error result carrying the same throwable. Once a container exists, its Content event is
        // used as is.
        val resolvedEvent = containerEvent ?: when (val type = gridContent.asLceType()) {
            is Type.Loading.UnitType -> Type.Loading.UnitType
            is Type.Content -> Type.Loading.UnitType
            is Type.Error.ThrowableType -> Type.Error.ThrowableType(type.value)
            else -> throw IllegalStateException("this should not happen: $type")
        }

        // The close callback is rebuilt on every evaluation but, as a data class, compares equal
        // while container, strategy and service stay the same. The updates object captures this
        // evaluation's configuration.
        return Evaluation(
            ICContainerEvent(
                resolvedEvent,
                ICContainerGridRenderModel(gridContent),
                container,
                CloseAnalyticsCallback(container, configuration.analyticsStrategy, analyticsService)
            ),
            context.updates(
                ICContainerFormulaImplUpdates(
                    configuration = configuration,
                    impl = this@ICContainerFormulaImpl
                )
            )
        )
    }

    /**
     * Sends the VIEW event and then the view of the container's current step, both with the
     * configured analytics strategy. Called after a successful fetch and on each view-event
     * trigger.
     */
    fun fireViewEvents(
        input: ICContainerFormula.Input<C>,
        container: ICComputedContainer<C>
    ) {
        val analyticsStrategy = input.configuration.analyticsStrategy
        analyticsService.trackContainerEvent(
            container,
            analyticsStrategy,
            ICContainerAnalyticsEventType.VIEW
        )
        analyticsService.handleFlowStepView(
            container,
            container.currentStep,
            analyticsStrategy
        )
    }

    /**
     * Invoking does nothing while no container is loaded. Otherwise it tracks a CLOSE event for
     * the container captured at that evaluation.
     */
    data class CloseAnalyticsCallback(
        val container: ICComputedContainer<*>?,
        val analyticsStrategy: ICContainerAnalyticsStrategy,
        val service: ICContainerAnalyticsPresenter
    ) : () -> Unit {
        override fun invoke() {
            container?.let { param ->
                service.trackContainerEvent(
                    param,
                    analyticsStrategy,
                    ICContainerAnalyticsEventType.CLOSE
                )
            }
        }
    }
}
