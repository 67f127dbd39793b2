/*
 * Builds the render model from state, falling back to a loading LCE before any container event
 * arrives and wiring back presses to the retailer items' dismiss action.
 */
package com.instacart.client.alternateretailer

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.alternateretailer.ICAlternateRetailerRetailerItems
import com.instacart.client.core.func.orNoOp
import com.instacart.formula.RenderModelGenerator
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

class ICAlternateRetailerRenderModelGenerator(
    val close: (ICAction?) -> Unit
) : RenderModelGenerator<ICAlternateRetailerState, ICAlternateRetailerRenderModel> {
    override fun toRenderModel(state: ICAlternateRetailerState): ICAlternateRetailerRenderModel {
        val containerRenderModel = state.containerState?.gridRenderModel
        val contentLce = containerRenderModel?.content ?: UCT.loading()
        // Takes the first module whose data is retailer items; this is null while container is
        // null (loading or error) or when no such module exists, and close then receives null.
        val dismissAction = state.container
            ?.currentModules
            ?.map { it.data }
            ?.filterIsInstance<ICAlternateRetailerRetailerItems>()
            ?.firstOrNull()
            ?.dismissAction

        val backCallback: BackCallback = object : BackCallback {
            override fun onBackPressed(): Boolean {
                close(dismissAction)
                // Returning true consumes the back press, so closing is left entirely to close.
                return true
            }
        }

        return ICAlternateRetailerRenderModel(
            contentLce = contentLce,
            containerRenderModel = containerRenderModel,
            backCallback = backCallback,
            trackCloseEvent = state.containerState?.trackCloseEvent.orNoOp()
        )
    }
}
