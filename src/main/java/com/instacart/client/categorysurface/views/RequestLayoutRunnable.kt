/*
 * A Runnable that asks the given ICPillsFlexLayout to measure and lay out again.
 */
package com.instacart.client.categorysurface.views

class RequestLayoutRunnable(
    private val layout: ICPillsFlexLayout
) : Runnable {
    override fun run() {
        layout.requestLayout()
    }
}
