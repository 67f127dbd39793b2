/*
 * Turns each loading, content or error result of the item grid request into a visibility state and
 * passes it to the callback. It remembers whether content has ever arrived, so a later reload
 * shows the spinner without the launch overlay. An error state carries a retry lambda and a
 * message taken from the throwable. Any other LCE type throws.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.ui.delegates.getRetryLambdaOrNoOp
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.containers.grid.ICGridEvent
import com.instacart.client.lce.utils.errorMessage
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICItemVisibilityDelegate(
    private val onVisibilityChanged: (ICItemDetailViewVisibilityState) -> Unit
) {

    /**
     * Once set to true this never goes back to false, so the launch overlay shows only before the
     * first content.
     */
    private var hasContent = false

    fun onResult(uct: UCT<Pair<ICContainerGridContent, ICGridEvent>?>) {
        when (val type = uct.asLceType()) {
            is Type.Loading.UnitType -> {
                // For example, on the first load hasContent is false and the overlay shows. A load
                // after content keeps the overlay hidden and shows only the spinner.
                onVisibilityChanged(
                    ICItemDetailViewVisibilityState(
                        showLaunchOverlay = !hasContent,
                        showContent = false,
                        showLoading = true
                    )
                )
            }
            is Type.Content -> {
                val v = type.value
                hasContent = true
                onVisibilityChanged(
                    ICItemDetailViewVisibilityState(
                        showLaunchOverlay = false,
                        showContent = true,
                        showLoading = false
                    )
                )
            }
            is Type.Error.ThrowableType -> {
                // The same throwable gives both the retry action, or a no-op, and the message
                // shown to the user.
                val t = type.value
                onVisibilityChanged(
                    ICItemDetailViewVisibilityState(
                        showLaunchOverlay = false,
                        showContent = false,
                        showLoading = false,
                        error = getRetryLambdaOrNoOp(t),
                        errorMessage = t.errorMessage()
                    )
                )
            }
            else -> {
                // This branch covers every result type other than unit loading, content and
                // throwable errors, so any such result fails fast.
                throw IllegalStateException("this should not happen: $type")
            }
        }
    }
}
