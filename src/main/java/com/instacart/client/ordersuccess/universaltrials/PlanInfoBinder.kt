/*
 * Fills a plan info row's two text views from the model, with the key as the savings label and the
 * value as the savings amount.
 */
package com.instacart.client.ordersuccess.universaltrials

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.ordersuccess.databinding.IcOrderSuccessExpressUniversalTrialsPlanInfoRowBinding

class PlanInfoBinder(
    val binding: ViewBinding
) : (ICExpressUniversalTrialsOrderSuccessPlanInfoRenderModel) -> Unit {

    override fun invoke(model: ICExpressUniversalTrialsOrderSuccessPlanInfoRenderModel) {
        // Throws ClassCastException for any other binding type, while PlanInfoRowInstanceBuilder
        // passes only this row binding.
        val rowBinding = binding as IcOrderSuccessExpressUniversalTrialsPlanInfoRowBinding
        val savingsText = rowBinding.savingsText
        savingsText.setFormattedText(model.data.key)
        val savingsValue = rowBinding.savingsValue
        savingsValue.setFormattedText(model.data.value)
    }
}
