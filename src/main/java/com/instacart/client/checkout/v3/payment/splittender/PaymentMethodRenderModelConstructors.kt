/*
 * Factories for the simple-text and spacer render models used when laying out payment method rows.
 */
package com.instacart.client.checkout.v3.payment.splittender

import androidx.annotation.ColorRes
import com.instacart.client.checkout.ui.ICCheckoutSimpleTextAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

internal object PaymentMethodRenderModelConstructors {
    /**
     * The id is uniqueId prefixed with "simple text ", so each row needs a distinct uniqueId; the
     * defaults give 16sp, non-bold text in the secondary checkout color.
     */
    fun createSimpleText(
        uniqueId: String,
        text: String,
        isBold: Boolean = false,
        textSize: Float = 16f,
        @ColorRes textColor: Int = R.color.ic__checkout_text_color_secondary
    ): ICCheckoutSimpleTextAdapterDelegate.RenderModel {
        return ICCheckoutSimpleTextAdapterDelegate.RenderModel(
            id = "simple text $uniqueId",
            text = text,
            textSizeSp = textSize,
            textColorId = textColor,
            isBold = isBold
        )
    }

    /**
     * A transparent spacer with zero width and the given height in dp.
     */
    fun createSpace(id: String, height: Int): ICSpaceAdapterDelegate.RenderModel {
        return ICSpaceAdapterDelegate.RenderModel(
            id,
            Dimension.Dp(0),
            Dimension.Dp(height),
            R.color.ic__transparent
        )
    }
}
