/*
 * Closes whichever tips screen is showing when invoked: the custom tip screen if the current
 * content is a CustomTip, otherwise tip selection.
 */
package com.instacart.client.ordersatisfaction.tips

import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.UCE

internal class CloseTipsScreenAction(
    private val content: UCE<ICOrderSatisfactionTipsRenderModel.Content, ICRetryableException>,
    private val functions: ICOrderSatisfactionTipsFormula.Functions
) : Function0<Unit> {

    override fun invoke() {
        // Missing content (null) fails this `is` check and falls through to closing tip selection.
        if (content.contentOrNull() is ICOrderSatisfactionTipsRenderModel.Content.CustomTip) {
            functions.closeCustomTipScreen()
        } else {
            functions.closeTipSelectionScreen()
        }
    }

}
