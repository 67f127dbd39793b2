package com.instacart.client.express.universaltrials.delegates

import android.widget.TextView
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsInfoModalModuleData
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.starmarket.R

/**
 * One savings line of the universal trials sheet: what is saved and how much.
 */
data class ICExpressUniversalTrialsModalSavingsRowRenderModel(
    val savingRow: ICExpressUniversalTrialsInfoModalModuleData.SavingRow
) {
    companion object {
        /**
         * The list delegate that shows these rows.
         */
        fun Delegate(): ICItemDelegate<ICExpressUniversalTrialsModalSavingsRowRenderModel> =
            ICAdapterDelegate.builder<ICExpressUniversalTrialsModalSavingsRowRenderModel>().build { arguments ->
                val view = arguments.inflater.inflate(R.layout.ic__express_universal_trials_savings_row, arguments.parent, false)
                val text = view.findViewById<TextView>(R.id.savings_text)
                val value = view.findViewById<TextView>(R.id.savings_value)
                ICViewInstance(view, null) { model: ICExpressUniversalTrialsModalSavingsRowRenderModel ->
                    text.setFormattedText(model.savingRow.savingText)
                    value.setFormattedText(model.savingRow.savingValue)
                }
            }
    }
}
