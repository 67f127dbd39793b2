/*
 * Converts an event into a render model. Loading and content states pass through unchanged, and a
 * Throwable error is replaced with an ICErrorRenderModel. The message text is not built here: it
 * is resolved later from a View, with a generic string as the fallback.
 */
package com.instacart.client.lce.ui

import android.view.View
import com.instacart.client.core.views.util.getString
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.getRetryLambdaOrNoOp
import com.instacart.design.atoms.Text
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCE

class ICLceRenderModelFactoryImpl : ICLceRenderModelFactory {

    override fun <Content : Any> toLceRenderModel(event: UCT<Content>): UCE<Content, ICErrorRenderModel> {
        // Only unit loading, content and error states are expected; any other state throws
        // IllegalStateException.
        return when (val type = event.asUCE().asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> type
            is Type.Error -> {
                val error = type.value
                val errorRenderModel = ICErrorRenderModel(
                    errorMessage = ICLceRenderModelFactoryImpl.ErrorMessage(error),
                    onRetrySelected = getRetryLambdaOrNoOp(error)
                )
                UCE.error(errorRenderModel)
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }

    /**
     * Defers message lookup until asText, because resolving resources needs the view's context.
     */
    data class ErrorMessage(
        val error: Throwable
    ) : Text {
        override fun asText(view: View): CharSequence {
            // A throwable with no HTTP or ICException text in its cause chain shows the generic
            // error string.
            return error.errorMessage(view.context) ?: view.getString(R.string.il__text_generic_error)
        }
    }
}
