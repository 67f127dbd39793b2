/*
 * Drives a screen where the user rates each replacement item, embedding the data formula keyed by
 * delivery id and keeping per-item ratings in State. Thumb taps toggle an item's rating, and the
 * footer callback either moves straight on when nothing is rated or pushes into a relay that a
 * keyed stream turns into a save call. Each save result is stored in state, and a result with
 * content triggers navigation with the success toast from the loaded data. Analytics calls run
 * inside transitions for the view, the footer tap and each rating.
 */
package com.instacart.client.ordersatisfaction.replacements

import com.instacart.client.ordersatisfaction.replacements.analytics.ICReplacementsSatisfactionAnalytics
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersatisfaction.replacements.data.ICReplacementSatisfaction
import com.instacart.client.ordersatisfaction.replacements.data.ICReplacementsDataFormula
import com.instacart.client.ordersatisfaction.replacements.data.ICSaveReplacementSatisfactionResponse
import com.instacart.client.ordersatisfaction.replacements.data.ICSubmitReplacementRatingUseCase
import com.instacart.client.ordersatisfaction.replacements.events.ICThumbTap
import com.instacart.client.replacements.ReplacementsQuery
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.FormulaContext
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCE

class ICReplacementsSatisfactionFormula(
    private val dataFormula: ICReplacementsDataFormula,
    private val renderModelGenerator: ICReplacementsSatisfactionRenderModelGenerator,
    private val submitUseCase: ICSubmitReplacementRatingUseCase,
    internal val analytics: ICReplacementsSatisfactionAnalytics
) : Formula<ICReplacementsSatisfactionFormula.Input, ICReplacementsSatisfactionFormula.State, ICReplacementsSatisfactionRenderModel>() {

    data class Input(
        val deliveryId: String,
        val source: String,
        val onNavigateToNextScreen: (String) -> Unit
    )

    /**
     * feedback maps item id to its rating; saveRequest holds the latest save emission and stays
     * null until the first one arrives.
     */
    data class State(
        val feedback: Map<String, ICReplacementSatisfaction> = emptyMap(),
        val saveRequest: UCE<ICSaveReplacementSatisfactionResponse, ICRetryableException>? = null,
    ) {
        /**
         * Items toggled back off stay in the map as None, so only Good or Bad entries count, e.g.
         * {a: None, b: Good} gives true and {a: None} gives false.
         */
        fun hasChanges(): Boolean {
            return feedback.values.any { it != ICReplacementSatisfaction.None }
        }
    }

    /**
     * Shared by the footer callback and the submit stream; a PublishRelay does not replay, so only
     * taps made while the stream is subscribed reach it.
     */
    private val submitRelay = PublishRelay.create<Unit>()

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICReplacementsSatisfactionRenderModel> {
        val dataContent = context.child(dataFormula, ICReplacementsDataFormula.Input(input.deliveryId))
        val onDataLoaded = context.onDataLoaded(dataContent)
        val onGoodReplacementFeedback = context.onGoodReplacementFeedback()
        val onBadReplacementFeedback = context.onBadReplacementFeedback()

        return Evaluation(
            renderModelGenerator.render(
                state,
                dataContent,
                onDataLoaded,
                onGoodReplacementFeedback,
                onBadReplacementFeedback
            ),
            context.updates {
                // Keyed by the loaded data, so the viewed event is tracked once when content
                // arrives and again only if the data value changes.
                dataContent.contentOrNull()?.let { Stream.onData(it).onEvent { data ->
                    transition {
                        analytics.trackReplacementsViewed(data, input.source)
                    }
                } }

                // Before the data loads there is no order delivery, so the fallback id is used;
                // once it loads, the key changes and the submit stream restarts with the real id.
                val orderId = dataContent.contentOrNull()?.orderDelivery?.legacyOrderId ?: ""
                // The stream key is the feedback map plus order id, so any rating change restarts
                // it with fresh values; the relay is a PublishRelay, so a restarted stream
                // waits for a new footer tap before saving.
                RxStream.fromObservable(Pair(state.feedback, orderId)) {
                    // switchMap means a second footer tap while a save is running drops the
                    // earlier request's later emissions in favour of the new one.
                    submitRelay.switchMap {
                        submitUseCase.saveReplacementsSatisfaction(
                            orderId,
                            state.feedback
                        )
                    }
                }.onEvent { request ->
                    // The state captured when the stream was set up is the base for the update.
                    val stateChange = this@updates.state.copy(
                        saveRequest = request
                    )
                    transition(stateChange) {
                        // Loading or error emissions only update saveRequest; navigation happens
                        // only once the request has content.
                        if (request.contentOrNull() != null) {
                            input.onNavigateToNextScreen(toast(dataContent).orEmpty())
                        }
                    }
                }
            }
        )
    }

    /**
     * Reads the toast from the current data each time; a missing or blank value is logged but
     * still returned, and callers turn null into an empty string so navigation is not blocked.
     */
    private fun toast(data: UCE<ReplacementsQuery.Data, ICRetryableException>): String? {
        val successToast = data.contentOrNull()?.viewLayout?.orderSatisfaction?.toast?.successToastString
        if (successToast.isNullOrBlank()) {
            ICLog.e("missing toast")
        }
        return successToast
    }

    /**
     * Footer button listener: submits the ratings when any were given, otherwise moves on to the
     * next screen.
     */
    private fun FormulaContext<Input, State>.onDataLoaded(content: UCE<ReplacementsQuery.Data, ICRetryableException>) = eventCallback<ReplacementsQuery.Data> { data ->
        transition {
            // hasChanges is read from the state at tap time, so the tracked flag matches the
            // branch taken just below.
            analytics.trackReplacementsContinue(data, input.source, state.hasChanges())
            if (state.hasChanges()) {
                submitRelay.accept(Unit)
            } else {
                input.onNavigateToNextScreen(toast(content).orEmpty())
            }
        }
    }

    /**
     * Toggle rule: an item already rated Good goes back to None; None, Bad or an unrated item
     * becomes Good, e.g. Bad then tap gives Good.
     */
    private fun FormulaContext<Input, State>.onGoodReplacementFeedback() = eventCallback<ICThumbTap> { data ->
        val feedback = data.itemId
        val existingFeedback = state.feedback
        val existingVal = existingFeedback[feedback]
        val newVal = if(existingVal == ICReplacementSatisfaction.Good) {
            ICReplacementSatisfaction.None
        } else {
            ICReplacementSatisfaction.Good
        }
        // Replacing the map changes the submit stream key, so the save stream restarts with the
        // new ratings.
        transition(state.copy(
            feedback = state.feedback + (feedback to newVal)
        )) {
            analytics.trackReplacementRated(newVal, data, input.source)
        }
    }

    /**
     * Mirror of the good-feedback toggle: Bad goes back to None, anything else becomes Bad.
     */
    private fun FormulaContext<Input, State>.onBadReplacementFeedback() = eventCallback<ICThumbTap> { data ->
        val feedback = data.itemId
        val existingFeedback = state.feedback
        val existingVal = existingFeedback[feedback]
        val newVal = if(existingVal == ICReplacementSatisfaction.Bad) {
            ICReplacementSatisfaction.None
        } else {
            ICReplacementSatisfaction.Bad
        }
        transition(state.copy(
            feedback = state.feedback + (feedback to newVal)
        )) {
            analytics.trackReplacementRated(newVal, data, input.source)
        }
    }

}
