/*
 * Turns the formula state into a render model for the express trial placement. Errors from loading
 * the placement and from starting the subscription are each wrapped in a retryable exception. The
 * two lce values are then merged into the single lce the view shows. The callbacks read placement
 * content from the wrapped data lce when they run, so subscribe and analytics tracking need loaded
 * data, while routing for links and back-out does not.
 */
package com.instacart.client.express.placement.trial

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.express.modules.placement.ICExpressTrialPlacementData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsEventType
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.formula.RenderModelGenerator
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

/**
 * loadData serves both as the retry for placement load errors and as the onLoadDataRequested
 * callback.
 */
class ICExpressTrialPlacementRenderModelGenerator(
    val loadData: () -> Unit,
    val actionRouter: ICActionRouter,
    val analyticsTracker: ICContainerAnalyticsService
) : RenderModelGenerator<ICExpressTrialPlacementFormula.State, ICExpressTrialPlacementFormula.RenderModel> {
    /**
     * Any lce case other than unit loading, content or throwable error throws
     * IllegalStateException, here and in each merge step below.
     */
    override fun toRenderModel(state: ICExpressTrialPlacementFormula.State): ICExpressTrialPlacementFormula.RenderModel {
        // Placement data errors retry by loading the data again
        val dataLce: UCT<ICComputedModule<ICExpressTrialPlacementData>> = when (val type = state.dataLce.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> type
            is Type.Error.ThrowableType -> Type.Error.ThrowableType(ICRetryableException(type.value, loadData))
            else -> throw IllegalStateException("this should not happen: $type")
        }

        // Subscription errors retry by routing the start trial action again
        val subscribeLce: UCT<Any> = state.subscribeLce?.let { lce ->
            when (val type = lce.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content -> type
                is Type.Error.ThrowableType -> Type.Error.ThrowableType(
                    ICRetryableException(type.value) {
                        // The retry looks up content when it runs; if the placement is not loaded
                        // by then, retrying does nothing.
                        dataLce.contentOrNull()?.let { content ->
                            actionRouter.route(content.data.startTrialAction)
                        }
                    }
                )
                else -> throw IllegalStateException("this should not happen: $type")
            }
        } ?: Type.Content(Unit)

        // Content only once both the placement data and the subscription call have content
        val renderLce: UCT<ICExpressTrialPlacementData> = when (val dataType = dataLce.asLceType()) {
            is Type.Loading.UnitType, is Type.Content -> when (val subscribeType = subscribeLce.asLceType()) {
                is Type.Loading.UnitType, is Type.Content -> {
                    // Loading wins over content: data loading gives loading, data content with
                    // subscription loading gives loading, and both content give the placement
                    // data. Errors were handled above, and a data error takes precedence over a
                    // subscription error.
                    val combined: UC<ICExpressTrialPlacementData> = when (dataType) {
                        is Type.Loading.UnitType -> dataType
                        is Type.Content -> when (subscribeType) {
                            is Type.Loading.UnitType -> subscribeType
                            else -> Type.Content(dataType.value.data)
                        }
                        else -> throw IllegalStateException("this should not happen: $dataType")
                    }
                    combined.asUCT()
                }
                is Type.Error.ThrowableType -> subscribeType
                else -> throw IllegalStateException("this should not happen: $subscribeType")
            }
            is Type.Error.ThrowableType -> dataType
            else -> throw IllegalStateException("this should not happen: $dataType")
        }

        return ICExpressTrialPlacementFormula.RenderModel(
            dataLce = renderLce,
            onLoadDataRequested = loadData,
            onSubscribeRequested = {
                dataLce.contentOrNull()?.let { input ->
                    val action = input.data.startTrialAction
                    // Routing and tracking happen even when the action is null, and the null
                    // action is passed to both.
                    actionRouter.route(action)
                    analyticsTracker.trackClickAction(input, action)

                    // This check runs only after routing and tracking, so an empty action is still
                    // sent and only logged.
                    if (action == null || action.type.isBlank()) {
                        ICLog.e("Invalid empty action for starting trial subscription: $input")
                    }
                }
            },
            onLinkClick = {
                actionRouter.route(it)
                dataLce.contentOrNull()?.let { input ->
                    analyticsTracker.trackClickAction(input, it.data)
                }

                if (it.type.isBlank()) {
                    // The link is routed and this check runs whether or not data is loaded; only
                    // the click tracking needs placement content.
                    ICLog.e("Invalid action for trial subscription disclaimer: $it")
                }
            },
            onBackOut = {
                actionRouter.route(it)
                dataLce.contentOrNull()?.let { input ->
                    analyticsTracker.trackContainerEvent(input.analytics, ICContainerAnalyticsEventType.CLOSE)
                }
            },
        )
    }
}
