/*
 * Runs the order-changes chat screen as a Formula. `evaluate` subscribes to the bundle stream for
 * the input delivery and stores each emitted result in state. It derives the chat controls
 * (enabled flag, shopper, explanatory text) from that bundle. State also holds a full-screen
 * picture URL: selecting a picture sets it, while dismissing or pressing back clears it. Back
 * closes the screen only when no picture is open.
 */
package com.instacart.client.receipt.orderchanges.chat

import com.instacart.client.api.receipt.orderchanges.ICOrderChangeBundle
import com.instacart.client.api.shopper.ICShopper
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.receipt.orderchanges.ICOrderChangesBundleStream
import com.instacart.client.receipt.orderchanges.ICOrderChangesStream
import com.instacart.client.starmarket.R
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.library.util.ILSpanTextBuilder
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICChatFormula(
    private val orderChangesStream: ICOrderChangesStream,
    private val resources: ICResourceLocator
) : Formula<ICChatFormula.Input, ICChatFormula.State, ICChatRenderModel>() {
    data class Input(
        val deliveryId: String,
        val isSandboxMode: Boolean,
        val onClose: () -> Unit
    )

    /**
     * `fullScreenUrl` uses "" to mean no picture is shown; the back handler tests it with
     * `isBlank`.
     */
    data class State(
        val orderChangesBundle: UCT<ICOrderChangeBundle> = Type.Loading.UnitType,
        val fullScreenUrl: String = ""
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICChatRenderModel> {
        val deliveryId = input.deliveryId
        val isSandboxMode = input.isSandboxMode
        val fullScreenUrl = state.fullScreenUrl
        val onClose = input.onClose

        val eventCallback = context.eventCallback<String> {
            transition(state.copy(fullScreenUrl = it))
        }

        val fullscreenDismiss = context.callback<Unit> {
            transition(state.copy(fullScreenUrl = ""))
        }

        /**
         * When this is null, the controls below fall back to chat disabled, `ICShopper.EMPTY` and
         * empty extra text.
         */
        val orderChangesBundle = state.orderChangesBundle.contentOrNull()

        val chatControlsRenderModel = with(resources) {
            val chatEnabled = orderChangesBundle?.isChatEnabled ?: false
            val inStoreShopper = orderChangesBundle?.inStoreShopper ?: ICShopper.EMPTY
            val chatContentText = orderChangesBundle?.let {
                // Case order matters: an enabled chat always shows no text, even on a completed
                // order. A completed order gets the order-complete line, and anything else gets
                // the shopper's first name. Both of those then add the contact-support line after
                // a newline.
                when {
                    orderChangesBundle.isChatEnabled -> ""
                    orderChangesBundle.isOrderCompleted -> ILSpanTextBuilder().apply {
                        append(getString(R.string.ic__orderchanges_text_ordercomplete))
                        append("\n")
                        append(getString(R.string.ic__orderchanges_text_contactsupport))
                    }.build()
                    else -> ILSpanTextBuilder().apply {
                        append(getString(R.string.ic__orderchanges_text_doneshopping, inStoreShopper.firstName))
                        append("\n")
                        append(getString(R.string.ic__orderchanges_text_contactsupport))
                    }.build()
                }
            } ?: ""
            ICChatControlsRenderModel(
                isChatEnabled = chatEnabled,
                inStoreShopper = inStoreShopper,
                extraInfoText = chatContentText
            )
        }

        /**
         * Reads `state` and `input` when the event fires rather than the values captured above, so
         * it acts on whatever is current then.
         */
        val fullscreenBackPress = context.callback<Unit> {
            // With a blank URL, back calls `onClose` as an effect without changing state.
            // Otherwise it only clears the open picture, so a second press is needed to close.
            if (state.fullScreenUrl.isBlank()) {
                transition(Effects {
                    input.onClose.invoke()
                })
            } else {
                transition(state.copy(fullScreenUrl = ""))
            }
        }

        val viewRenderModel = ICChatRenderModel(
            isSandboxMode = isSandboxMode,
            deliveryId = deliveryId,
            fullScreenImageUrl = fullScreenUrl,
            chatControlsRenderModel = chatControlsRenderModel,
            onUpSelected = onClose,
            onChatPictureUpSelected = fullscreenDismiss,
            onChatPictureSelected = eventCallback,
            onBack = fullscreenBackPress
        )

        /**
         * The stream is built from `input.deliveryId`. Each emission replaces the stored bundle
         * wholesale, so the latest result wins.
         */
        val orderChangesBundleUpdates = context.updates {
            events(ICOrderChangesBundleStream(orderChangesStream, input.deliveryId)) {
                transition(state.copy(orderChangesBundle = it))
            }
        }

        return Evaluation(
            renderModel = viewRenderModel,
            updates = orderChangesBundleUpdates
        )
    }
}
