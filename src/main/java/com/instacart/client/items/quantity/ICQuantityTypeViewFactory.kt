/*
 * Declares how the type picker renders into left and right text views, and the drawable for its
 * container background.
 */
package com.instacart.client.items.quantity

import android.widget.TextView
import androidx.annotation.DrawableRes
import com.instacart.formula.Renderer

internal interface ICQuantityTypeViewFactory {
    fun createRenderer(leftType: TextView, rightType: TextView): Renderer<ICQuantityTypePickerRenderModel?>

    @DrawableRes
    fun typePickerContainerBackground(): Int
}
