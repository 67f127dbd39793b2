/*
 * Turns optional return policy data into an optional overlay render model, with one row per policy
 * detail under the policy title. Evaluation keeps no state and reads only its input. Null data
 * yields an empty result. The close action is wrapped as a formula callback that forwards to the
 * input's onClose.
 */
package com.instacart.client.returns.core.policy

import android.content.Context
import arrow.core.Option
import arrow.core.Some
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.span.toAccessibilityText
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.returns.core.overlay.ICReturnOverlayRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

/**
 * Builds the overlay render model for the return policy content.
 */
class ICReturnPolicyFormula(
    private val applicationContext: Context
) : StatelessFormula<ICReturnPolicyFormula.Input, Option<ICReturnOverlayRenderModel>>() {

    data class ICReturnPolicyData(val title: String, val details: List<PolicyDetail>) {
        /**
         * A no-argument constructor gives an empty title and no details.
         */
        constructor() : this("", emptyList())

        data class PolicyDetail(val title: String, val content: List<ICFormattedText>) {
            // A no-argument constructor gives an empty title and no content.
            constructor() : this("", emptyList())
        }
    }

    data class Input(
        val policyData: ICReturnPolicyData?,
        val onClose: () -> Unit
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<Option<ICReturnOverlayRenderModel>> {
        val policyData = input.policyData
        /**
         * Missing policy data ends evaluation here with an empty Option, and no rows are built.
         */
        if (policyData == null) return Evaluation(Option.empty())

        val contentRows = policyData.details.map { detail ->
            val accessibilityText = "${detail.title} ${detail.content.toAccessibilityText(applicationContext)}"
            RowBuilder(
                leadingLabelStyle = R.style.ds_body_medium_1,
                trailingLabelStyle = R.style.ds_body_medium_2,
                remainingLabelStyle = R.style.ds_body_small_2
            ).apply {
                // The detail title goes in the leading label. The content text, coloured primary,
                // goes in the remaining slot.
                leading(
                    label = detail.title,
                    remaining = label(detail.content.toCharSequence(applicationContext), color = TextColor.PRIMARY),
                    contentDescription = accessibilityText,
                )
            }.build(id = "")
        }

        return Evaluation(
            output = Some(
                ICReturnOverlayRenderModel(
                    titleText = policyData.title,
                    footerRenderModel = ICReturnOverlayRenderModel.FooterRenderModel.EMPTY,
                    onClose = context.callback { transition { input.onClose() } },
                    rows = contentRows
                )
            ),
        )
    }
}
