/*
 * Callable that passes a fixed next index to onFocusedPosition and does no clamping itself.
 */
package com.instacart.client.modules.items.details

private class ImageCarouselFocusNextAction(
    private val onFocusedPosition: (Int) -> Unit,
    private val nextIndex: Int
) : () -> Unit {
    override fun invoke() {
        onFocusedPosition(nextIndex)
    }
}
