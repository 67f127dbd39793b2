/*
 * Builds the receipt screen's render model from the input URL and close callback, plus headers
 * taken from the web-view header provider. It keeps no state of its own.
 */
package com.instacart.client.receipt

import com.instacart.client.network.ICWebViewHeaderProvider
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICReceiptFormula(
    private val webViewHeaderProvider: ICWebViewHeaderProvider
) : StatelessFormula<ICReceiptFormula.Input, ICReceiptRenderModel>() {
    data class Input(
        val url: String,
        val onClose: () -> Unit
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICReceiptRenderModel> {
        return Evaluation(
            ICReceiptRenderModel(
                url = input.url,
                headers = webViewHeaderProvider.headers(true),
                onClose = input.onClose
            )
        )
    }
}
