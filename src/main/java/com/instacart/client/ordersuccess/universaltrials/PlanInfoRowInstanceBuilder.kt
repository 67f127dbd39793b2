/*
 * Inflates a plan info row, finds its two text views, and wraps them in the row binding, which it
 * hands to a PlanInfoBinder for the view instance.
 */
package com.instacart.client.ordersuccess.universaltrials

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.ordersuccess.databinding.IcOrderSuccessExpressUniversalTrialsPlanInfoRowBinding
import com.instacart.client.starmarket.R

class PlanInfoRowInstanceBuilder : (ICViewArguments) -> ICViewInstance<ICExpressUniversalTrialsOrderSuccessPlanInfoRenderModel> {

    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICExpressUniversalTrialsOrderSuccessPlanInfoRenderModel> {
        val parent = arguments.parent
        // With attachToRoot false, inflate returns the row itself, and parent only supplies layout
        // params.
        val view = arguments.inflater.inflate(R.layout.ic__order_success_express_universal_trials_plan_info_row, parent, false)
        // Tracks the child view being looked up, so a missing one can be reported by name.
        var missingId = R.id.savings_text
        val savingsText = ViewBindings.findChildViewById<ICTextView>(view, R.id.savings_text)
        // savings_value is searched for only after savings_text is found, so missingId names the
        // first absent view.
        if (savingsText != null) {
            missingId = R.id.savings_value
            val savingsValue = ViewBindings.findChildViewById<ICTextView>(view, R.id.savings_value)
            if (savingsValue != null) {
                // Throws ClassCastException if the layout root is not a ConstraintLayout.
                val binding: ViewBinding = IcOrderSuccessExpressUniversalTrialsPlanInfoRowBinding(
                    view as ConstraintLayout,
                    savingsText,
                    savingsValue
                )
                val root = binding.root
                return ICViewInstance(root, null, null, PlanInfoBinder(binding))
            }
        }
        // Reached when either lookup returns null; for example, finding savings_text but not
        // savings_value leaves missingId at savings_value.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
