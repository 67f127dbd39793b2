/*
 * Turns a return-reason config into an overlay render model for choosing why one item is being
 * returned, or into an empty Option when no config is given. Each evaluation rebuilds the content
 * list from the input config plus State, which holds the chosen reason and any free text for the
 * "other" reason. Radio taps and text edits transition State, which triggers a new evaluation. A
 * start event seeds State from the config's stored selection. The footer button passes a
 * ReasonSelection to Input.onSave, and the close action calls Input.onClose.
 */
package com.instacart.client.returns.core.reason

import android.widget.ImageView
import arrow.core.Option
import arrow.core.Some
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.returns.core.delegates.ICReturnsReasonOtherAdapterDelegate
import com.instacart.client.returns.core.overlay.ICReturnOverlayRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.library.util.isNotNullOrEmpty
import kotlin.math.roundToInt

class ICReturnReasonSelectorFormula : Formula<ICReturnReasonSelectorFormula.Input, ICReturnReasonSelectorFormula.State, Option<ICReturnOverlayRenderModel>>() {
    /**
     * Starts empty; the real starting selection arrives later through the start event registered
     * in evaluate.
     */
    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Option<ICReturnOverlayRenderModel>> {
        // With no config there is nothing to show, so the render model is absent and no start
        // event is registered.
        val reasonSelectionState = input.reasonSelectionState
            ?: return Evaluation(Option.empty())

        val item = reasonSelectionState.item

        // Holds mixed render models in display order: header row, reason rows, optional text
        // field, then the bottom spacer.
        val content = mutableListOf<Any>()

        val selectReason = context.eventCallback<ICReturnReasonSelectorConfig.Reason> { reason ->
            transition(state.copy(selectedReason = reason))
        }

        val onOtherTextChanged = context.eventCallback<CharSequence> { value ->
            transition(state.copy(otherReasonText = value.toString()))
        }

        val headerRow = RowBuilder(
            R.style.ds_body_medium_1,
            R.style.ds_body_medium_2,
            R.style.ds_body_small_2,
            TextColor.PRIMARY
        )
        headerRow.leading(item.name, item.price, Row.LeadingOption.Image(ProductImage(item.image), null))
        content.add(headerRow.build(""))

        reasonSelectionState.reasons.forEach { reason ->
            val reasonRow = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
            // Reasons are compared by value, not by object identity, so a seeded reason equal in
            // value to a listed one shows as selected.
            reasonRow.leading(
                reason.label,
                Row.LeadingOption.Radio(reason.value == state.selectedReason?.value) { selected ->
                    if (selected) {
                        // Only a selection triggers a transition; deselect callbacks are ignored,
                        // so a chosen reason can only be replaced by another one.
                        selectReason(reason)
                    }
                }
            )
            content.add(reasonRow.build(""))
        }

        // The free-text field exists only while the "other" reason is chosen; its text comes from
        // state.otherReasonText, and edits go there too.
        if (state.selectedReason?.isOther == true) {
            val editTextModel = ICReturnsReasonOtherAdapterDelegate.RenderModel(
                "other text entry",
                state.otherReasonText ?: "",
                onOtherTextChanged
            )
            content.add(editTextModel)
        }

        // Adds an 86dp spacer after the last row.
        val bottomSpace = ICSpaceAdapterDelegate.RenderModel(
            "bottom space",
            Dimension.Dp(0),
            Dimension.Dp(86),
            R.color.ic__transparent
        )
        content.add(bottomSpace)

        // Example: "other" chosen with null or empty text gives false; any non-other reason gives
        // true; nothing chosen gives false.
        val ctaEnabled = if (state.selectedReason?.isOther == true) {
            state.otherReasonText.isNotNullOrEmpty()
        } else {
            state.selectedReason != null
        }

        val renderModel = ICReturnOverlayRenderModel(
            reasonSelectionState.title,
            ICReturnOverlayRenderModel.FooterRenderModel(
                reasonSelectionState.buttonText,
                ctaEnabled,
                context.callback {
                    transition {
                        // Built from State at the moment of the tap, so it carries the latest
                        // edit. otherText can be non-null even when a non-other reason is chosen,
                        // because switching reasons keeps the typed text.
                        val reasonSelection = ReasonSelection(
                            reason = state.selectedReason as ICReturnReasonSelectorConfig.Reason,
                            itemId = item.id,
                            otherText = state.otherReasonText
                        )
                        // onSave runs as a side effect of this transition, not during evaluation
                        // itself.
                        input.onSave(reasonSelection)
                    }
                },
                true
            ),
            context.callback {
                transition {
                    input.onClose()
                }
            },
            content
        )

        return Evaluation(
            Some(renderModel),
            context.updates {
                // Start from the selection stored in the config.
                events(StartEventStream(Unit)) {
                    // Fires once when the stream starts, replacing the empty initial State with
                    // the config's selectedReason and otherText.
                    transition(
                        state.copy(
                            selectedReason = reasonSelectionState.selectedReason,
                            otherReasonText = reasonSelectionState.otherText
                        )
                    )
                }
            }
        )
    }

    /**
     * Image atom for the header row that sizes the view to 40dp square and loads the product image
     * with Coil.
     */
    data class ProductImage(
        val image: ICImageModel
    ) : Image {
        override fun apply(view: ImageView) {
            // Converts 40dp to pixels using screen density; at density 2.75 this gives 110 px.
            view.layoutParams.width = (view.context.resources.displayMetrics.density * 40).roundToInt()
            view.layoutParams.height = (40 * view.context.resources.displayMetrics.density).roundToInt()
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val imageLoader = view.context.imageLoader
            // Uses the model's alt text for accessibility.
            view.contentDescription = image.alt
            val request = ImageRequest.Builder(view.context)
                .data(image)
                .target(view)
                .build()
            // The load is asynchronous; the view fills in once the request completes.
            imageLoader.enqueue(request)
        }
    }

    /**
     * A null reasonSelectionState hides the overlay.
     */
    data class Input(
        val reasonSelectionState: ICReturnReasonSelectorConfig?,
        val onClose: () -> Unit,
        val onSave: (ReasonSelection) -> Unit
    )

    /**
     * otherReasonText is kept when the user switches away from the "other" reason.
     */
    data class State(
        val selectedReason: ICReturnReasonSelectorConfig.Reason? = null,
        val otherReasonText: String? = null
    )

    /**
     * The payload handed to onSave; itemId comes from the config's item.
     */
    data class ReasonSelection(
        val reason: ICReturnReasonSelectorConfig.Reason,
        val itemId: String,
        val otherText: String?
    )
}
