/*
 * Wraps an ICQuantityPickerContainer: each render passes the model, even null, to the container,
 * then shows the container only for a non-null model, handing refocus, if set, to the visibility
 * manager.
 */
package com.instacart.client.items.quantity

import com.instacart.client.ui.ICVisibilityManager
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICQuantityPickerViewController(
    val quantityPicker: ICQuantityPickerContainer,
    val refocus: (() -> Unit)?
) : RenderView<ICQuantityPickerRenderModel?> {
    val animationManager = ICVisibilityManager(quantityPicker)

    override val render: Renderer<ICQuantityPickerRenderModel?> = Renderer {
        quantityPicker.render.invoke(it)
        animationManager.show(it != null) { refocus?.invoke() }
    }
}
