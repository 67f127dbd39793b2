/*
 * Renders a two-option quantity type picker onto a pair of TextViews and supplies the picker
 * container's background drawable. Each render shows or hides both views from whether a model is
 * given, then fills each view from its side of the model. The selected side gets a rounded contour
 * background in the primary action color, and the other side gets plain subtitle styling.
 */
package com.instacart.client.items.quantity

import android.widget.TextView
import androidx.core.view.isVisible
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer

class ICQuantityTypeViewFactoryImpl : ICQuantityTypeViewFactory {

    override fun typePickerContainerBackground(): Int = R.drawable.ic__quantity_type_picker_background

    override fun createRenderer(leftView: TextView, rightView: TextView): Renderer<ICQuantityTypePickerRenderModel?> {
        return Renderer({ model: ICQuantityTypePickerRenderModel? ->
            leftView.isVisible = model != null
            rightView.isVisible = model != null

            if (model == null) {
                return@Renderer
            }

            renderQuantityType(
                view = leftView,
                typePickerRenderModel = model.leftType,
            )

            renderQuantityType(
                view = rightView,
                typePickerRenderModel = model.rightType,
            )
        }, null)
    }

    private fun renderQuantityType(
        view: TextView,
        typePickerRenderModel: ICQuantityTypePickerRenderModel.TypeRenderModel,
    ) {
        view.text = typePickerRenderModel.text
        view.setOnClickListener(typePickerRenderModel.onClick)

        if (typePickerRenderModel.isSelected) {
            val backgroundRes = ICAppStyleManager.createContourButton(view.context, isRounded = true, hasRipple = false)
            view.background = backgroundRes
            view.setTextColor(ICAppStyleManager.getPrimaryActionColor(view.context))
        } else {
            // The background and text color are reset here because the same views are reused
            // across renders; without the reset, a side that was selected before would keep its
            // selected styling.
            view.background = null
            ICTextViews.setTextColorResId(view, R.color.ic__text_subtitle)
        }
    }
}
