/*
 * Runs an order rating screen where the user picks a thumbs or star rating, loading any existing
 * feedback through a child data formula and saving new picks through a repository. Tap callbacks
 * store the pick in State.selection and push a Selection into selectionMadeRelay. An Rx stream in
 * evaluate delays it 60 ms, converts it to a rating type and value and calls recordRating, with
 * switchMap keeping only the latest request. A successful save sets waitingForClose, which blocks
 * further taps, and feeds ratingSavedRelay, whose delayed stream navigates onward. A failed save
 * stays in State.mutation so it can be retried; both relays belong to the formula instance and are
 * shared by every evaluation.
 */
package com.instacart.client.ordersatisfaction.thumbs

import arrow.core.Either
import com.instacart.client.api.store.ICEvent
import com.instacart.client.apollo.ICMutation
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.core.type.OrderIssuesRatingType
import com.instacart.client.graphql.core.type.OrderIssuesRatingValue
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.client.ordersatisfaction.RecordRatingMutation
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionDataFormula
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionUpdateTrigger
import com.instacart.client.ordersatisfaction.data.ICRecordRatingRepo
import com.instacart.client.ordersatisfaction.thumbs.analytics.ICOrderSatisfactionThumbsAnalytics
import com.instacart.client.ordersatisfaction.thumbs.events.ICStarRatingEvent
import com.instacart.client.ordersatisfaction.thumbs.events.ICThumbRatingEvent
import com.instacart.design.organisms.Toast
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import java.util.concurrent.TimeUnit

class ICOrderSatisfactionThumbsFormula(
    val dataFormula: ICOrderSatisfactionDataFormula,
    val schedulers: ICAppSchedulers,
    val renderModelGenerator: ICOrderSatisfactionThumbsRenderModelGenerator,
    val recordRatingRepo: ICRecordRatingRepo,
    val messenger: ICOrderSatisfactionToastMessageUseCase,
    val analytics: ICOrderSatisfactionThumbsAnalytics,
    val trigger: ICOrderSatisfactionUpdateTrigger,
) : Formula<ICOrderSatisfactionThumbsFormula.Input, ICOrderSatisfactionThumbsFormula.State, ICOrderSatisfactionThumbsRenderModel>() {

    data class Input(
        val deliveryId: String?,
        val orderId: String?,
        val source: String,
        val onThrowConfetti: () -> Unit,
        val onCloseScreen: () -> Unit,
        val onShowToast: (Toast) -> Unit,
        val onNavigateToNextScreen: (ICOrderSatisfactionFlowPayload) -> Unit,
    )

    /**
     * selection is Left for a thumb and Right for a star, and null when nothing is picked or the
     * loaded feedback value maps to neither; mutation holds only the last record event whose
     * response was not content, and it is cleared on success, on dismiss, and on retry with no
     * selection.
     */
    data class State(
        val selection: Either<ICOrderSatisfactionThumbsRenderModel.Thumb, ICOrderSatisfactionThumbsRenderModel.Star>? = null,
        val waitingForClose: Boolean = false,
        val mutation: ICEvent<ICMutation<RecordRatingMutation, RecordRatingMutation.Data>, UCT<RecordRatingMutation.Data>>? = null,
    )

    /**
     * The loaded data travels with the rating so the save pipeline can read the delivery id and
     * build the next-screen payload without going back to the formula's state.
     */
    data class Selection(
        val data: ICOrderSatisfactionDataFormula.Data,
        val rating: Either<ICOrderSatisfactionThumbsRenderModel.Thumb, ICOrderSatisfactionThumbsRenderModel.Star>
    )

    /**
     * Created once per formula instance; callbacks and transition side effects push into these,
     * and the streams set up in evaluate's updates consume them.
     */
    val selectionMadeRelay = PublishRelay.create<Selection>()
    val ratingSavedRelay = PublishRelay.create<ICOrderSatisfactionFlowPayload>()

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderSatisfactionThumbsRenderModel> {
        /**
         * contentOrNull on this result is null before content arrives, Right with the loaded data,
         * or Left otherwise; the callbacks below use contentOrNull()?.orNull() to get the data
         * only in the Right case.
         */
        val dataUc = context.child(
            formula = dataFormula,
            input = ICOrderSatisfactionDataFormula.Input(deliveryId = input.deliveryId, orderId = input.orderId)
        )
        /**
         * Taps are ignored once a save has succeeded; otherwise the state is updated first and the
         * relay emission runs as the transition's side effect, so the rendered selection changes
         * before the save starts.
         */
        val thumbEventHandler = context.eventCallback<ICThumbRatingEvent> { event ->
            if (!state.waitingForClose) {
                val selection = event.selection
                val rating = Either.Left(selection)
                val newState = state.copy(selection = rating)
                transition(newState) {
                    selectionMadeRelay.accept(Selection(event.data, rating))
                }
            } else {
                none()
            }
        }
        val starEventHandler = context.eventCallback<ICStarRatingEvent> { event ->
            if (!state.waitingForClose) {
                val selection = event.selection
                val rating = Either.Right(selection)
                val newState = state.copy(selection = rating)
                transition(newState) {
                    selectionMadeRelay.accept(Selection(event.data, rating))
                }
            } else {
                none()
            }
        }

        /**
         * Resets both waitingForClose and mutation, which re-enables taps; the dismissal is
         * tracked only when data has loaded.
         */
        val dismissToast = context.callback {
            transition(state.copy(waitingForClose = false, mutation = null)) {
                dataUc.contentOrNull()?.orNull()?.let { analytics.trackModalDismissed(it, input.source) }
            }
        }

        val tryAgainCallback = context.callback {
            val selection = state.selection
            // The failed mutation is only kept while there is a selection to resubmit.
            transition(state.copy(mutation = if (selection != null) state.mutation else null)) {
                // Nothing is resubmitted unless both a selection and loaded data exist, so a retry
                // before data arrives only leaves the kept mutation in place.
                val data = dataUc.contentOrNull()?.orNull()
                if (selection != null && data != null) {
                    selectionMadeRelay.accept(Selection(data, selection))
                }
            }
        }

        val model = renderModelGenerator.map(
            state = state,
            query = dataUc,
            onThumbClick = thumbEventHandler,
            onStarClick = starEventHandler,
            onRetryToSubmit = tryAgainCallback,
            onModalDismissed = dismissToast,
        )

        return Evaluation(
            model,
            context.updates {
                // Stream.onData is keyed on the loaded value, so this handler runs again whenever
                // that value changes, not just once.
                when (val data = dataUc.contentOrNull()) {
                    is Either.Right -> {
                        Stream.onData(data.value).onEvent {
                            val rating: Either<ICOrderSatisfactionThumbsRenderModel.Thumb, ICOrderSatisfactionThumbsRenderModel.Star>? =
                                when (data.value.orderSatisfaction.orderFeedback?.ratingValue) {
                                    OrderIssuesRatingValue.UP -> Either.Left(ICOrderSatisfactionThumbsRenderModel.Thumb.ThumbsUp)
                                    OrderIssuesRatingValue.DOWN -> Either.Left(ICOrderSatisfactionThumbsRenderModel.Thumb.ThumbsDown)
                                    OrderIssuesRatingValue.STARS1 -> Either.Right(ICOrderSatisfactionThumbsRenderModel.Star.One)
                                    OrderIssuesRatingValue.STARS2 -> Either.Right(ICOrderSatisfactionThumbsRenderModel.Star.Two)
                                    OrderIssuesRatingValue.STARS3 -> Either.Right(ICOrderSatisfactionThumbsRenderModel.Star.Three)
                                    OrderIssuesRatingValue.STARS4 -> Either.Right(ICOrderSatisfactionThumbsRenderModel.Star.Four)
                                    OrderIssuesRatingValue.STARS5 -> Either.Right(ICOrderSatisfactionThumbsRenderModel.Star.Five)
                                    else -> null
                                }
                            // A whole new State replaces the old one, so waitingForClose and
                            // mutation go back to their defaults; for example, stored feedback
                            // STARS3 becomes selection Right(Star.Three), and a missing or
                            // unlisted value becomes null.
                            transition(State(selection = rating)) {
                                analytics.trackRatingViewed(data.value, input.source)
                            }
                        }
                    }
                    is Either.Left -> {
                        // Left content closes the screen only when the data formula's context is
                        // FullScreen; in any other context no stream is added for it.
                        if (dataFormula.context == ICOrderSatisfactionDataFormula.Context.FullScreen) {
                            Stream.onData(data).onEvent {
                                transition { input.onCloseScreen() }
                            }
                        }
                    }
                    null -> Unit
                }

                // Each selection waits 60 ms and is then handled on the main scheduler; switchMap
                // drops the result of a request still running when a newer selection arrives, so
                // only the latest pick reaches onEvent. For example, ThumbsDown maps to (UPDOWN,
                // DOWN) and Star.Four maps to (STARS5, STARS4).
                RxStream.fromObservable {
                    selectionMadeRelay
                        .delay(60, DelayUnit)
                        .observeOn(schedulers.main)
                        .switchMap { selection ->
                            val (type, value) = when (val rating = selection.rating) {
                                is Either.Left -> {
                                    Pair(
                                        OrderIssuesRatingType.UPDOWN,
                                        when (rating.value) {
                                            ICOrderSatisfactionThumbsRenderModel.Thumb.ThumbsDown -> OrderIssuesRatingValue.DOWN
                                            ICOrderSatisfactionThumbsRenderModel.Thumb.ThumbsUp -> OrderIssuesRatingValue.UP
                                        }
                                    )
                                }
                                is Either.Right -> {
                                    Pair(
                                        OrderIssuesRatingType.STARS5,
                                        when (rating.value) {
                                            ICOrderSatisfactionThumbsRenderModel.Star.One -> OrderIssuesRatingValue.STARS1
                                            ICOrderSatisfactionThumbsRenderModel.Star.Two -> OrderIssuesRatingValue.STARS2
                                            ICOrderSatisfactionThumbsRenderModel.Star.Three -> OrderIssuesRatingValue.STARS3
                                            ICOrderSatisfactionThumbsRenderModel.Star.Four -> OrderIssuesRatingValue.STARS4
                                            ICOrderSatisfactionThumbsRenderModel.Star.Five -> OrderIssuesRatingValue.STARS5
                                        }
                                    )
                                }
                            }
                            // The delivery id comes from the selection's loaded data rather than
                            // from input.deliveryId.
                            val deliveryId = selection.data.getDeliveryId()
                            recordRatingRepo.recordRating(deliveryId = deliveryId, ratingType = type, ratingValue = value)
                                .map { event ->
                                    Triple(event, value, selection)
                                }
                        }
                }.onEvent { (event, rating, selection) ->
                    transition(
                        state.copy(waitingForClose = event.response.isContent(), mutation = if (!event.response.isContent()) event else null)
                    ) {
                        // A content response sets waitingForClose and clears mutation; any other
                        // response clears waitingForClose and keeps the event as mutation for
                        // retry. The payload gets the response's flow steps, or an empty list when
                        // the response carries none.
                        if (event.response.isContent()) {
                            ratingSavedRelay.accept(orderSatisfactionFlowPayload(selection.data, input.source, event.response.contentOrNull()?.createOrUpdateRating?.flowSteps.orEmpty()))
                        }
                    }
                }

                // Navigation happens 300 ms after a successful save and is invoked on the main
                // scheduler, outside the save request's switchMap, so a later selection does not
                // cancel it.
                RxStream.fromObservable {
                    ratingSavedRelay.delay(300, DelayUnit).observeOn(schedulers.main)
                }.onEvent { payload ->
                    transition {
                        input.onNavigateToNextScreen(payload)
                    }
                }
            }
        )
    }

    companion object {
        /**
         * Shared by both relay delays, so the 60 and 300 above are milliseconds.
         */
        val DelayUnit = TimeUnit.MILLISECONDS
    }
}
