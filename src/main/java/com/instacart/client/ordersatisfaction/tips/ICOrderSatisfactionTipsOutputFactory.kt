/*
 * Builds render model pieces for the tips formula.
 */
package com.instacart.client.ordersatisfaction.tips

import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.tips.TipsQuery
import com.instacart.design.molecules.Button

class ICOrderSatisfactionTipsOutputFactory(
    val imageFactory: ICNetworkImageFactory
) {
    /**
     * A null adjustment or a null skip string gives an empty label. The click always calls
     * functions.onSkip, and the style is always secondary.
     */
    fun skipFooter(
        adjustment: TipsQuery.TipAdjustment?,
        functions: ICOrderSatisfactionTipsFormula.Functions
    ): ICOrderSatisfactionTipsRenderModel.Footer {
        return ICOrderSatisfactionTipsRenderModel.Footer(
            onClick = functions.onSkip,
            label = adjustment?.buttonSkipString.orEmpty(),
            buttonStyle = Button.Style.SECONDARY
        )
    }
}
