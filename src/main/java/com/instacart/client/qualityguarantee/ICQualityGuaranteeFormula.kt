/*
 * Declares the quality guarantee formula: its input supplies a URL navigation callback, and its
 * output pairs an optional banner model with a dialog.
 */
package com.instacart.client.qualityguarantee

import com.instacart.formula.IFormula
import com.instacart.formula.dialog.ICDialogRenderModel

interface ICQualityGuaranteeFormula : IFormula<ICQualityGuaranteeFormula.Input, ICQualityGuaranteeFormula.Output> {
    data class Input(
        val navigateToUrl: (String) -> Unit
    )

    data class Output(
        val renderModel: ICQualityGuaranteeRenderModel?,
        val dialog: ICDialogRenderModel<*>
    )
}
