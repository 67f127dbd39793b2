/*
 * Drives a screen where the user toggles highlight pills for a delivery, optionally writes a note,
 * and submits both. Each evaluation runs a child data formula for the delivery's query and
 * combines its result with the user's choices in State to build a render model. A submit tap goes
 * through submitRelay into an update stream that sends a record-highlights mutation with the
 * current pills and note. Every response is stored as saveRequest, which switches the screen to
 * loading or a retryable error. A successful response calls onNavigateToNextScreen. Pill selection
 * starts from the server's isSelected flags once feedback data arrives.
 */
package com.instacart.client.ordersatisfaction.highlights

import arrow.core.Either
import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.ordersatisfaction.highlights.analytics.ICOrderSatisfactionHighlightsAnalytics
import com.instacart.client.apollo.ICMutation
import com.instacart.client.core.func.into
import com.instacart.client.graphql.core.type.OrderIssuesHighlightVariant
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery
import com.instacart.client.ordersatisfaction.RecordHighlightsMutation
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionHighlightsDataFormula
import com.instacart.client.ordersatisfaction.data.ICRecordRatingRepo
import com.instacart.client.ordersatisfaction.highlights.events.ICPillTapEvent
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.molecules.Button
import com.instacart.design.molecules.Section
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

class ICOrderSatisfactionHighlightsFormula(
    val renderModelGenerator: ICOrderSatisfactionHighlightsRenderModelGenerator,
    val dataFormula: ICOrderSatisfactionHighlightsDataFormula,
    val recordRatingRepo: ICRecordRatingRepo,
    val analytics: ICOrderSatisfactionHighlightsAnalytics,
) : Formula<ICOrderSatisfactionHighlightsFormula.Input, ICOrderSatisfactionHighlightsFormula.State, ICOrderSatisfactionHighlightsRenderModel>() {

    /**
     * The whole Input is handed to every analytics call, and deliveryId keys both the child query
     * and the mutation.
     */
    data class Input(
        val deliveryId: String,
        val source: String,
        val onClose: () -> Unit,
        val onNavigateToNextScreen: (toastMessage: String) -> Unit,
    )

    /**
     * hasChanges becomes true on any pill tap, or when the note editor closes with a non-blank
     * note, and no transition shown here sets it back to false. saveRequest stays null until the
     * first mutation response arrives.
     */
    data class State(
        val showInput: Boolean = false,
        val note: String = "",
        val selectedPills: Set<OrderIssuesHighlightVariant> = emptySet(),
        val hasChanges: Boolean = false,
        val inputFocusIndex: Int = 0,
        val saveRequest: UCT<RecordHighlightsMutation.Data>? = null
    )

    /**
     * Callbacks are built once per evaluation and shared between the note row, the footer, the
     * pills and the retry action.
     */
    data class Functions(
        val onShowInput: (OrderSatisfactionHighlightsQuery.Data) -> Unit,
        val onCloseInput: (String) -> Unit,
        val onSubmit: (OrderSatisfactionHighlightsQuery.Data) -> Unit,
        val onPillClick: (ICPillTapEvent) -> Unit,
        val onUp: () -> Unit,
    )

    /**
     * onSubmit emits into this relay and the update stream subscribes to it. A PublishRelay does
     * not replay, so a tap made while no subscription exists is dropped.
     */
    val submitRelay = PublishRelay.create<Unit>()

    /**
     * Pills start empty and are seeded later from the query's feedback in the update stream.
     */
    override fun initialState(input: Input): State {
        return State()
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderSatisfactionHighlightsRenderModel> {
        // The child's loading, content or error result feeds both the render model and the pill
        // seeding below.
        val data = context.child(
            dataFormula,
            ICOrderSatisfactionHighlightsDataFormula.Input(
                deliveryId = input.deliveryId,
            ),
        )

        // Each opening increments inputFocusIndex, so even repeated opens produce a new value.
        // Analytics runs as an effect after the state change.
        val onShowInput = context.eventCallback { queryData: OrderSatisfactionHighlightsQuery.Data ->
            transition(
                state.copy(
                    showInput = true,
                    inputFocusIndex = state.inputFocusIndex + 1
                )
            ) {
                analytics.trackNoteClicked(input, queryData)
            }
        }

        val callbacks = Functions(
            onShowInput = onShowInput,
            onUp = context.callback {
                // Hides the note editor before delegating closing to the caller.
                transition(
                    state.copy(
                        showInput = false
                    )
                ) {
                    input.onClose()
                }
            },
            onCloseInput = context.eventCallback { note: String ->
                transition(
                    state.copy(
                        showInput = false,
                        note = note,
                        hasChanges = state.hasChanges || note.isNotBlank()
                    )
                )
            },
            onPillClick = context.eventCallback { event: ICPillTapEvent ->
                val pill = event.pill
                // Toggles membership: with {A}, tapping A gives {} and tapping B gives {A, B}.
                // hasChanges becomes true even when a second tap restores the original set.
                transition(
                    state.copy(
                        selectedPills = if (pill in state.selectedPills) {
                            state.selectedPills - pill
                        } else {
                            state.selectedPills + pill
                        },
                        hasChanges = true
                    )
                ) {
                    analytics.trackPillClicked(input, event)
                }
            },
            onSubmit = context.eventCallback { queryData: OrderSatisfactionHighlightsQuery.Data ->
                transition {
                    analytics.trackSubmitClicked(input, queryData)
                    // The emission only leads to a mutation if the keyed update stream is
                    // currently subscribed.
                    submitRelay.accept(Unit)
                }
            }
        )

        // While a save request exists the screen shows loading; a failed save becomes a retryable error.
        val saveRequest = state.saveRequest
        // A successful save also maps to loading, so the screen keeps spinning while the response
        // effect navigates away. Any other type is treated as impossible and throws.
        val query: UCE<OrderSatisfactionHighlightsQuery.Data, Throwable> = when (val saveRequestState = saveRequest?.asLceType()) {
            null -> data
            is Type.Loading.UnitType -> Type.Loading.UnitType
            is Type.Content -> Type.Loading.UnitType
            is Type.Error.ThrowableType -> {
                val error = saveRequestState.value
                Type.Error.ThrowableType(
                    ICRetryableException(error) {
                        // Retry re-runs onSubmit with the current query content, and does nothing
                        // if the query has no content.
                        data.contentOrNull()?.let(callbacks.onSubmit)
                    }
                )
            }
            else -> throw IllegalStateException("this should not happen: $saveRequestState")
        }
        // Content is built only from query content; loading and error types pass through
        // unchanged.
        val renderModelState: UCE<ICOrderSatisfactionHighlightsRenderModel.Content, Throwable> = when (val type = query.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                val value = type.value
                val highlights = value.viewLayout.orderSatisfaction.highlights
                val continueText = highlights?.buttonContinueString
                val skipText = highlights?.buttonSkipString

                // A missing highlights section yields empty title and subtitle strings rather than
                // failing.
                val titleText = highlights?.titleString ?: ""
                val subtitleText = highlights?.subtitleString ?: ""
                // The id pairs title with subtitle, so a change in either counts as a different
                // section.
                val title = Section(
                    id = titleText to subtitleText,
                    titleTextStyle = R.style.ds_title_medium,
                    title = titleText,
                    spacing = Section.Spacing.CLASSIC,
                    subtitle = subtitleText,
                )

                val content = ICOrderSatisfactionHighlightsRenderModel.Content(
                    title = title,
                    note = if (state.showInput) {
                        // While editing, the note slot is the Right editor model, seeded with the
                        // saved note and the server's placeholder hint.
                        Either.Right(
                            ICOrderSatisfactionHighlightsRenderModel.Note(
                                hint = highlights?.thankYouPlaceholderString ?: "",
                                note = state.note,
                                onCloseInput = callbacks.onCloseInput
                            )
                        )
                    } else {
                        // Outside editing, the note slot is a row with an edit icon. For example,
                        // note "great" shows the quotes resource formatted with "great" on one
                        // line, while a blank note shows the thank-you title with no line limit.
                        val builder = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
                        var noteText = if (state.note.isBlank()) {
                            ""
                        } else {
                            renderModelGenerator.resources.getString(R.string.ic__order_satisfaction_highlights__quotes, state.note)
                        }
                        // This fallback also covers a formatted quote that is blank.
                        if (noteText.isBlank()) {
                            noteText = highlights?.thankYouTitleString ?: ""
                        }
                        val label = builder.label(
                            text = noteText,
                            maxLines = if (state.note.isBlank()) null else 1
                        )
                        // value.into binds the current query data, so tapping the row opens the
                        // editor with that data for analytics.
                        builder.leading(
                            Icon.EDIT,
                            label = label,
                            function = value.into(callbacks.onShowInput),
                            contentDescription = label.toString()
                        )
                        Either.Left(builder.build(""))
                    },
                    footer = ICOrderSatisfactionHighlightsRenderModel.Footer(
                        label = when {
                            // Label precedence is editing, then changes, then the default. The
                            // Save label comes from resources, while the continue and skip labels
                            // come from the server and become "" when null.
                            state.showInput -> renderModelGenerator.resources.getString(R.string.ic__core_save)
                            state.hasChanges -> continueText
                            else -> skipText
                        } ?: "",
                        style = when {
                            // The button is primary once the user is editing or has changed
                            // something, and secondary otherwise.
                            state.showInput -> Button.Style.PRIMARY
                            state.hasChanges -> Button.Style.PRIMARY
                            else -> Button.Style.SECONDARY
                        },
                        onClick = when {
                            // In edit mode the footer carries onCloseInput, which takes the note
                            // text, so that path needs the view to supply it. Otherwise the footer
                            // submits with the current query data.
                            state.showInput -> Either.Left(callbacks.onCloseInput)
                            else -> Either.Right {
                                callbacks.onSubmit.invoke(value)
                            }
                        }
                    ),
                    inputFocusIndex = state.inputFocusIndex,
                    pills = when (val feedback = value.orderFeedback) {
                        // No feedback or a null highlights list gives no pills. Checked comes from
                        // local state, not from the server's isSelected flag.
                        null -> emptyList()
                        else -> feedback.highlights.orEmpty().map { highlight ->
                            ICPillTapEvent(highlight.highlightVariant, value).let { event ->
                                ICOrderSatisfactionHighlightsRenderModel.Pill(
                                    checked = state.selectedPills.contains(highlight.highlightVariant),
                                    label = highlight.viewSection.titleString,
                                    image = highlight.viewSection.highlightIconImage.fragments.imageModel,
                                    onClick = event.into(callbacks.onPillClick)
                                )
                            }
                        }
                    }
                )
                // The assembled content is wrapped as a content result so it can be turned into
                // the render model's event.
                Type.Content(content)
            }
            is Type.Error -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }

        // Loading, error and content all reach the view through contentEvent, and onUp is
        // available in every case.
        val renderModel = ICOrderSatisfactionHighlightsRenderModel(
            contentEvent = renderModelState.asUCT(),
            onUp = callbacks.onUp
        )

        return Evaluation(
            renderModel,
            context.updates {
                // Runs only once feedback content exists. It replaces the local selection with the
                // server's isSelected pills, leaves hasChanges untouched, and can overwrite local
                // pill choices if the feedback value changes.
                data.contentOrNull()?.orderFeedback?.let { feedback ->
                    onEvent(Stream.onData(feedback)) { orderFeedback ->
                        transition(
                            state.copy(
                                selectedPills = orderFeedback.highlights.orEmpty().filter { it.isSelected }.map { it.highlightVariant }.toSet()
                            )
                        )
                    }
                }

                // Restarts whenever the selection or the note changes, so the latest values are sent.
                onEvent(
                    RxStream.fromObservable(key = state.selectedPills to state.note) {
                        // Each submitRelay emission starts a new mutation and drops the previous
                        // one, so only the latest tap's save is followed. Being a PublishRelay, a
                        // new subscription after a key change waits for a new submit tap.
                        submitRelay.switchMap {
                            // These values are read when the relay emits, from the state current
                            // when this keyed stream was last created. Because the key includes
                            // pills and note, that state holds the latest selection and note.
                            val repo = recordRatingRepo
                            val deliveryId = input.deliveryId
                            // The set order is kept in the list; duplicates cannot occur since the
                            // source is a Set.
                            val listOfHighlights = state.selectedPills.toList()
                            val note = state.note
                            if (ICLog.isDebugLoggingEnabled) {
                                ICLog.d("recording highlights $deliveryId, $listOfHighlights")
                            }
                            // The note is always sent, an empty string included, because
                            // state.note is never null.
                            val mutation = RecordHighlightsMutation(
                                deliveryId,
                                listOfHighlights,
                                ApolloInput.fromNullable(note)
                            )

                            // Each response event from the followed mutation reaches the
                            // transition below, which stores it as saveRequest.
                            repo.requestStore
                                .mutationNode(RecordHighlightsMutation::class, "create or update highlights")
                                .sendAndFollow(ICMutation(mutation))
                        }
                    }
                ) { event ->
                    transition(
                        state.copy(
                            saveRequest = event.response
                        )
                    ) {
                        // Navigation happens only on a successful response, and it passes the
                        // response's completion message on as the toast (empty when it has none).
                        event.response.contentOrNull()?.let {
                            // A missing view section or message reaches the caller as an empty
                            // toast string.
                            input.onNavigateToNextScreen(it.updateFeedbackHighlights?.viewSection?.completionMessageString.orEmpty())
                        }
                    }
                }
            }
        )
    }
}
