/*
 * Inflates a retailer row from the given layout, forces its width and sets the surface background,
 * then returns an ICViewInstance whose bind step shows a model's data and wires its click action.
 * The carousel passes WRAP_CONTENT, so there rows size to their content.
 */
package com.instacart.client.storechooser

import android.view.ViewGroup
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICRetailerRowFactory(
    private val layout: Int,
    private val width: Int
) : (ICViewArguments) -> ICViewInstance<ICRetailerRenderModel> {
    override fun invoke(viewArguments: ICViewArguments): ICViewInstance<ICRetailerRenderModel> {
        // The cast throws a ClassCastException if the layout's root view is not an
        // ICRetailerRowView.
        val storeRowView = viewArguments.inflate(layout) as ICRetailerRowView
        // The params must be MarginLayoutParams or this cast fails; assigning them back makes the
        // view apply the new width.
        val layoutParams = (storeRowView.layoutParams as ViewGroup.MarginLayoutParams)
        layoutParams.width = width
        storeRowView.layoutParams = layoutParams
        storeRowView.setBackgroundResource(R.color.ic__surface)
        return ICViewInstance(
            storeRowView,
            bind = { renderModel ->
                storeRowView.bind(renderModel.data)
                storeRowView.setOnClickListener(renderModel.onClick)
            }
        )
    }
}
