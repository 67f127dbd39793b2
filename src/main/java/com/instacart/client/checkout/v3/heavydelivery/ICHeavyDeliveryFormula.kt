/*
 * Builds the render model for a heavy delivery review from a logged-in container child formula
 * loaded for input.path. Its grid comes from the row factory, whose rows report the review and
 * header module load results back through transitions into this formula's State. Each evaluation
 * merges any failed module load into the grid content. It also reads the footer module's primary
 * action for the footer label and tap, and takes the sticky header from state. Back presses go
 * into backRelay, which the formula listens to as an update stream and turns into onClose.
 */
package com.instacart.client.checkout.v3.heavydelivery

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.checkout.v3.heavydelivery.ICHeavyDeliveryReviewHeader
import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.checkout.v3.heavydelivery.header.ICHeavyDeliveryHeaderDelegate
import com.instacart.client.checkout.v3.heavydelivery.sticky.ICHeavyDeliveryStickyHeaderRenderModelGenerator
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.routes.ICWebUrlRouter
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.android.BackCallback
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import kotlin.Unit

class ICHeavyDeliveryFormula(
    val containerFormula: ICLoggedInContainerFormula,
    val rowFactory: ICHeavyDeliveryRowFactory,
    val analytics: ICWebUrlRouter,
    val headerGenerator: ICHeavyDeliveryStickyHeaderRenderModelGenerator
) : Formula<ICHeavyDeliveryFormula.Input, ICHeavyDeliveryFormula.State, ICHeavyDeliveryRenderModel>() {
    /**
     * Shared across evaluations: the back callback pushes into it and the update stream in
     * evaluate reads from it, so a back press reaches the formula as an event instead of being
     * handled inside onBackPressed.
     */
    val backRelay = PublishRelay.create<Unit>()

    data class Input(
        val path: String,
        val onClose: () -> Unit
    )

    /**
     * Both module results start as loading, so combineWithError leaves the grid untouched until a
     * load event reports an error.
     */
    data class State(
        val reviewModuleLce: UCT<ICCheckoutReviewModuleData> = UCT.loading(),
        val headerModuleLce: UCT<ICHeavyDeliveryReviewHeader> = UCT.loading(),
        val stickyHeaderState: ICHeavyDeliveryHeaderDelegate.RenderModel = ICHeavyDeliveryHeaderDelegate.RenderModel.EMPTY
    )

    override fun initialState(input: Input): State {
        return State()
    }

    /**
     * Sent by the header module row; ICHeavyDeliveryHeaderLoadTransition stores its lce and
     * renderModel in one state update.
     */
    data class HeaderEvent(val lce: UCT<ICHeavyDeliveryReviewHeader>, val renderModel: ICHeavyDeliveryHeaderDelegate.RenderModel)

    // When the given module failed, its error replaces the grid content unless the grid itself already failed.
    fun ICContainerGridRenderModel.combineWithError(uct: UCT<*>): ICContainerGridRenderModel {
        /**
         * A loading or content module result returns the grid as it is; only a module error can
         * change it.
         */
        if (!uct.isError()) return this
        /**
         * An existing grid error wins: if both the grid and the module failed, the grid's
         * throwable is kept.
         */
        val combined: UCT<ICContainerGridContent> = when (val gridType = content.asLceType()) {
            is Type.Error.ThrowableType -> gridType
            is Type.Loading.UnitType, is Type.Content -> when (val otherType = uct.asLceType()) {
                is Type.Error.ThrowableType -> otherType
                is Type.Loading.UnitType, is Type.Content -> when {
                    gridType is Type.Loading.UnitType -> gridType.asUCT()
                    otherType is Type.Loading.UnitType -> otherType.asUCT()
                    else -> Type.Content((gridType as Type.Content).value).asUCT()
                }
                else -> throw IllegalStateException("this should not happen: $otherType")
            }
            else -> throw IllegalStateException("this should not happen: $gridType")
        }
        /**
         * The calls in evaluate apply the review module first and then the header module. If both
         * fail, the review error replaces the grid, and the header call then finds the grid
         * already failed and keeps it.
         */
        return ICContainerGridRenderModel(combined)
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICHeavyDeliveryRenderModel> {
        // Rebuilt on every evaluation. It registers a handler for navigate_to_checkout actions
        // that fires the close transition, which calls input.onClose.
        val actionRouter = ICActionRouter.Builder().apply {
            onType("navigate_to_checkout", context.callback(ICHeavyDeliveryCloseTransition))
        }.build()

        // Passed to the row factory so the module rows can push their load results into this
        // formula's state.
        val onModuleLoadEvent = context.eventCallback(ICHeavyDeliveryModuleLoadTransition)
        val onHeaderLoadEvent = context.eventCallback(ICHeavyDeliveryHeaderLoadTransition)

        val event = context.child(
            containerFormula, ICLoggedInContainerFormula.Input(
                containerPath = input.path,
                buildGrid = {
                    rowFactory.build(
                        onModuleLoadEvent = onModuleLoadEvent,
                        onHeaderLoadEvent = onHeaderLoadEvent
                    )
                },
                callbacks = ICContainerFormula.Callbacks(
                    onModuleActionSelected = context.eventCallback(ICHeavyDeliveryModuleActionTransition)
                )
            )
        )

        val containerModuleRenderModel = event.gridRenderModel
        val currentContainer = event.currentContainer
        // currentContainer can be null, and then there is no footer module.
        val footerModule = currentContainer?.findModuleOfType(ICModules.TYPE_HEAVY_DELIVERY_REVIEW_FOOTER)
        
        // With no footer module or no primary action, the footer falls back to
        // ICLabelledAction.EMPTY and shows its label.
        val footerAction = footerModule?.data?.primaryAction ?: ICLabelledAction.EMPTY

        val combinedWithError = containerModuleRenderModel
            .combineWithError(state.reviewModuleLce)
            .combineWithError(state.headerModuleLce)

        return Evaluation(
            renderModel = ICHeavyDeliveryRenderModel(
                containerRenderModel = combinedWithError,
                footerLabel = footerAction.label,
                stickyHeader = headerGenerator.toRenderModel(state),
                backCallback = object : BackCallback {
                    // Always reports the press as consumed. Closing happens later, when the relay
                    // event reaches ICHeavyDeliveryBackEventTransition.
                    override fun onBackPressed(): Boolean {
                        backRelay.accept(Unit)
                        return true
                    }
                },
                functions = ICHeavyDeliveryRenderModel.Functions(
                    onTap = context.callback(
                        ICHeavyDeliveryFooterTransition(
                            footer = footerModule,
                            actionRouter = actionRouter,
                            footerAction = footerAction,
                            formula = this@ICHeavyDeliveryFormula
                        )
                    )
                )
            ),
            updates = context.updates {
                // Each backRelay emission becomes a back event whose transition calls
                // input.onClose. A relay event sent while nothing is subscribed is not delivered.
                events(RxStream.fromObservable { backRelay }, ICHeavyDeliveryBackEventTransition)
            }
        )
    }
}
