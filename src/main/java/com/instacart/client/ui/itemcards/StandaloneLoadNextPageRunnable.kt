/*
 * Runnable that calls the captured model's onLoadNextPage when the view runs it.
 */
package com.instacart.client.ui.itemcards

internal class StandaloneLoadNextPageRunnable(
    private val model: ICItemCardStandalone
) : Runnable {
    override fun run() {
        model.onLoadNextPage()
    }
}
