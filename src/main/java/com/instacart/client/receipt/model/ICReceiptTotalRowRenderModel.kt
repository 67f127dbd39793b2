/*
 * Adapts a receipt line into a total row: the label comes from the line's title, the value from
 * its amount or an empty string, and there is no tooltip.
 */
package com.instacart.client.receipt.model

import com.instacart.client.api.receipt.ICReceiptLine
import com.instacart.client.api.totals.ICTotalRow

data class ICReceiptTotalRowRenderModel(val totalLine: ICReceiptLine, override val type: String) : ICTotalRow {
    override val label: String = totalLine.title
    override val displayValue: String = totalLine.amount.orEmpty()
    override val tooltip: String = ""
}
