/*
 * Zero-argument click listener that forwards to the held model's onClick callback.
 */
package com.instacart.client.collections

internal class FilterRowClickAction(
    private val model: ICFilterRowRenderModel
) : () -> Unit {
    override fun invoke() {
        model.onClick()
    }

}
