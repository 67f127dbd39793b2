/*
 * Callable that passes a fixed previous index to onFocusedPosition and does no clamping itself.
 */
package com.instacart.client.modules.items.details

private class ImageCarouselFocusPreviousAction(
    private val onFocusedPosition: (Int) -> Unit,
    private val previousIndex: Int
) : () -> Unit {
    override fun invoke() {
        onFocusedPosition(previousIndex)
    }
}
