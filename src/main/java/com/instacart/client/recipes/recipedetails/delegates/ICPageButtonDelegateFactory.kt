/*
 * Builds the recycler delegate for page buttons. A differ matches buttons by id, the builder gets
 * no span count, and a view factory makes one full-width design-system Button per holder. The bind
 * on that Button applies the model's style, text, click handler and loading state. Two models with
 * the same id stay one item even when their label or loading flag differs, and equality of the
 * whole model then decides whether their contents match.
 */
package com.instacart.client.recipes.recipedetails.delegates

import android.view.ViewGroup
import android.widget.FrameLayout

import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.design.molecules.Button
import com.instacart.design.view.setOnClick

class ICPageButtonDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICPageButtonRenderModel> {
        val differ = object : ICDiffer<Any> {
            override fun areItemsTheSame(old: Any, new: Any): Boolean {
                // Each cast throws ClassCastException for anything but a page button model.
                return (old as ICPageButtonRenderModel).id == (new as ICPageButtonRenderModel).id
            }

            override fun areContentsTheSame(old: Any, new: Any): Boolean {
                return old == new
            }

            override fun getChangePayload(old: Any, new: Any): Any {
                return new
            }
        }
        val builder = ICAdapterDelegate.builder(ICPageButtonRenderModel::class.java, null)
        builder.differ = differ
        builder.spanCount = null

        return builder.build {
            val button = Button(it.context).apply {
                // Full row width and only as tall as its content.
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Every bind sets all four properties again, so a reused button keeps no style, text,
            // handler or spinner from the model it showed before.
            ICViewInstance(button, bind = { renderModel ->
                button.setStyle(renderModel.style)
                button.setButtonText(renderModel.buttonText.asText(button))
                button.setOnClick(renderModel.onClick)
                button.setLoading(renderModel.isLoading)
            })
        }
    }
}
