/*
 * A stateless formula that maps its input into a render model on each evaluation. It adds the
 * account's user id to the info's properties, then turns each property into a row. It wires the
 * copy action to send the text form of the merged info to the input's clipboard callback.
 */
package com.instacart.client.debuginfo

import com.instacart.client.account.ICAccountService
import com.instacart.client.starmarket.R
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICDebugInfoFormula(
    val accountService: ICAccountService
) : StatelessFormula<ICDebugInfoFormula.Input, ICDebugInfoRenderModel>() {
    data class Input(
        val info: ICDebugInfo,
        val onClose: () -> Unit,
        val onCopyToClipboard: (String) -> Unit,
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICDebugInfoRenderModel> {
        /**
         * mutableMapOf keeps insertion order, so user_id is always the first row. If the input
         * also has a "user_id" key, putAll replaces the value but keeps that first position.
         */
        val properties = mutableMapOf<String, Any?>(
            "user_id" to accountService.getUserId()
        )
        properties.putAll(input.info.properties)
        val info = input.info.copy(properties = properties)

        return Evaluation(
            ICDebugInfoRenderModel(
                title = info.title,
                rows = info.properties.map { (k, v) ->
                    RowBuilder(
                        R.style.ds_body_medium_1,
                        R.style.ds_body_medium_2,
                    ).apply {
                        leading(k)
                        // A null value becomes the text "null" here, whereas the copied text from
                        // ICDebugInfo.toString shows "-".
                        trailing(v.toString())
                    }.build("")
                },
                onCopyToClipboardClick = context.callback {
                    transition {
                        // Copies the merged info, so the clipboard text includes user_id.
                        input.onCopyToClipboard(info.toString())
                    }
                },
            )
        )
    }
}
