/*
 * Turns order-delivery screen events into a new ICOrderDeliveryState plus a set of
 * ICOrderDeliveryEffect values for the caller to run, using the reduce, withoutEffects and
 * onlyEffect builders from Reducers. Some handlers only copy state fields, some only emit fetch,
 * save or cancel effects, and a few do both. The cancel and save request states are mapped by one
 * private helper into loading, error or content values, and their response error text is stored in
 * errorMessage. The order is fetched when the data dependency fires, and again on start after the
 * split-tender handler sets reFetchOnStart.
 */
package com.instacart.client.receipt.orderdelivery

import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.client.api.orders.v2.ICOrderDeliveryInstructions
import com.instacart.client.api.v2.ICCancelOrderRequest
import com.instacart.client.api.v2.ICSaveOrderRequest
import com.instacart.client.browse.orders.ICOrderV2Output
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.client.receipt.orderdelivery.reduce.ICInstructions
import com.instacart.formula.Next
import com.instacart.formula.Reducers
import com.instacart.library.network.ILNetworkRequest
import com.instacart.library.network.ILRequestState
import com.instacart.library.util.ILT
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICOrderDeliveryStateReducers : Reducers<ICOrderDeliveryState, ICOrderDeliveryEffect>() {

    fun onOrderOutput(output: ICOrderV2Output) = reduce { state ->
        // reset started time when updating to a new order
        val stateWithUpdatedStartTime = if (output.lastOrder != null && state.order != output.lastOrder) {
            state.copy(
                pageLoadTracker = ICElapsedTimeTracker(),
                order = output.lastOrder
            )
        } else state

        // This reads the incoming state, so it uses the tracker from before any reset above. It is
        // only built while no order is stored, so the effect goes out with the first output that
        // carries an order.
        val firstPageViewEffect = if (state.order == null) {
            ICOrderDeliveryEffect.FirePagePerformanceAnalytics(state.pageLoadTracker)
        } else null

        // We have all the necessary data to stop page load timing analytics
        val emitFirstContentAnalyticsEffect = if (output.lastOrder != null) firstPageViewEffect else null

        val st = stateWithUpdatedStartTime.copy(
            orderOutput = output,
        )

        val order = st.order
        // A dialog asked for before the order loaded opens now, seeded with that order's
        // instructions. Clearing the flag stops later outputs from opening it again.
        if (st.showUnattendedDeliveryInstructionsDialogAfterLoading && order != null) {
            Next(
                st.copy(
                    showUnattendedDeliveryInstructionsDialogAfterLoading = false,
                    selectDeliveryInstructions = order.deliveryInstructions.toOption(),
                ),
                setOf(emitFirstContentAnalyticsEffect).filterNotNull().toSet()
            )
        } else {

            Next(
                st,
                setOf(emitFirstContentAnalyticsEffect).filterNotNull().toSet()
            )
        }
    }

    fun onDataDependency() = onlyEffect { state ->
        ICOrderDeliveryEffect.FetchOrder(state.orderId)
    }

    /**
     * The flag is cleared as the fetch is emitted, so each split-tender visit causes one refetch.
     */
    fun onStart() = reduce { state ->
        if (state.reFetchOnStart) {
            Next(
                state.copy(reFetchOnStart = false),
                setOf<ICOrderDeliveryEffect>(ICOrderDeliveryEffect.FetchOrder(state.orderId))
            )
        } else {
            Next(state, emptySet<ICOrderDeliveryEffect>())
        }
    }

    fun onPathMetricsOutputUpdate(output: ICTimeToInteractiveFormula.Output) = withoutEffects { state ->
        state.copy(pathMetricsOutput = output)
    }

    fun onErrorMessage(text: String) = withoutEffects { state ->
        state.copy(errorMessage = text)
    }

    /**
     * Emptying selectDeliveryInstructions closes the instructions dialog, and the effect carries
     * the text and the unattended opt-in.
     */
    fun onSaveDeliveryInstructions(instructions: ICInstructions) = reduce { state ->
        Next(
            state.copy(selectDeliveryInstructions = Option.empty()),
            setOf<ICOrderDeliveryEffect>(
                ICOrderDeliveryEffect.SaveDeliveryInstructionsWithUnattended(
                    instructions.instructions,
                    instructions.isOptedInForUnattended
                )
            )
        )
    }

    fun onShowCancelDialog(show: Boolean) = withoutEffects { state ->
        state.copy(showConfirmCancelOrderDialog = show)
    }

    fun onShowAddressNotesDialog(show: Boolean) = withoutEffects { state ->
        state.copy(showAddressNotesDialog = show)
    }

    fun onShowDeliveryInstructionsDialog(instructions: Option<ICOrderDeliveryInstructions>) = withoutEffects { state ->
        state.copy(selectDeliveryInstructions = instructions)
    }

    fun onSendDeliveryInstructions(text: String) = onlyEffect { state ->
        ICOrderDeliveryEffect.SaveDeliveryInstructions(text)
    }

    fun onShowManageOrderDialog(show: Boolean) = withoutEffects { state ->
        state.copy(showManageOrderDialog = show)
    }

    // the order is fetched again once the screen starts after split tender
    fun onShowSplitTender() = withoutEffects { state ->
        state.copy(reFetchOnStart = true)
    }

    /**
     * A request for another order id gives null. So does a finished response with status 400,
     * which shows no error indicator, while the message below still picks up its text. A finished
     * 404 with an error gives an Error value and the message.
     */
    fun onCancelOrderRequest(requestState: ILRequestState<ICCancelOrderRequest>) = withoutEffects { state ->

        val currentLce: UCT<Any>? = requestState
            .request
            ?.takeIf { it.orderId == state.orderId }
            ?.takeIf { !(!it.isInProcess && it.response.statusCode == 400) }
            ?.let { convertToLce(it) }

        // This does not check the order id. A missing request or a status outside 400–499 gives an
        // empty string, which replaces any earlier message.
        val newMessage: String = requestState
            .request
            ?.response
            ?.takeIf { ILT.betweenOrEqual(it.statusCode, 400, 499) }
            ?.errorMessage
            ?: ""

        state.copy(
            errorMessage = newMessage,
            cancelOrderRequest = currentLce
        )
    }

    fun onSaveOrderRequest(requestState: ILRequestState<ICSaveOrderRequest>) = withoutEffects { state ->

        val lastRequest: ICSaveOrderRequest? = requestState
            .request
            ?.takeIf { it.orderId == state.orderId }
        // For example, "Failed" with details "X" becomes "Failed\n\nX". An empty or missing error
        // message gives an empty string, even when details exist.
        val newMessage: String = lastRequest
            ?.response
            ?.errorMessage
            ?.takeIf { it.isNotEmpty() }
            ?.let { errorMessage ->
                val errorMessageDetails = lastRequest.response?.meta?.errorMessageDetails?.toString().orEmpty()
                if (errorMessageDetails.isNotEmpty()) {
                    "$errorMessage\n\n$errorMessageDetails"
                } else {
                    errorMessage
                }
            } ?: ""

        // A request for another order leaves saveRequest null.
        val currentLce: UCT<Any>? = lastRequest?.let { convertToLce(it) }
        state.copy(
            errorMessage = newMessage,
            saveRequest = currentLce
        )
    }

    /**
     * With no order loaded, CancelOrder is sent an empty uuid.
     */
    fun onCancelOrderConfirmed() = onlyEffect { state ->
        ICOrderDeliveryEffect.CancelOrder(state.order?.uuid.orEmpty())
    }

    /**
     * In-process is checked before the error. The error case wraps a retryable exception whose
     * retry runs the same request again, and its message prefers the throwable's message over the
     * response's errorMessage. Any other request becomes Content holding a placeholder object.
     */
    private fun convertToLce(request: ILNetworkRequest<*>): UCT<Any> {
        val lce: UCT<Any> = when {
            request.isInProcess -> Type.Loading.UnitType
            request.response.error != null -> {
                val e = ICRetryableException(
                    request.response.error?.message ?: request.response.errorMessage, request.response.error
                ) {
                    request.execute()
                }
                Type.Error.ThrowableType(e)
            }
            else -> Type.Content(Any())
        }
        return lce
    }
}
