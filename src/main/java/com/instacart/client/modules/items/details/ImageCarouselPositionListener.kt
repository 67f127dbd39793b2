/*
 * Forwards a reported index to onStateChanged only when it differs from the stored position.
 */
package com.instacart.client.modules.items.details

private class ImageCarouselPositionListener(
    private val position: Int,
    private val onStateChanged: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(state: Int) {
        // For example, with position 2, a report of 2 is dropped and a report of 3 is forwarded.
        if (state != position) {
            onStateChanged(state)
        }
    }
}
