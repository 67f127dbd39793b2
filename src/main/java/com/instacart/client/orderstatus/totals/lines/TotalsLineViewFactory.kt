/*
 * Inflates the total-line layout, looks up its amount and label views, and wraps them in a binding
 * whose TotalsLineBinder becomes the row's bind function. The view is inflated against the parent
 * with attachToRoot false, so the caller adds it.
 */
package com.instacart.client.orderstatus.totals.lines

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.order.status.databinding.IcTotalsRowTotalLineBinding
import com.instacart.client.starmarket.R

internal class TotalsLineViewFactory : Function1<ICViewArguments, ICViewInstance<ICTotalsLineRenderModel>> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICTotalsLineRenderModel> {
        val view = build.inflater.inflate(R.layout.ic__totals__row_total_line, build.parent, false)
        // Id of the child view being looked up, reported when it is missing
        var missingId = R.id.amount
        val amount = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.amount)
        if (amount != null) {
            missingId = R.id.label
            val label = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.label)
            if (label != null) {
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // fails here with a ClassCastException.
                val binding = IcTotalsRowTotalLineBinding(view as ConstraintLayout, amount, label)
                return ICViewInstance(binding.root, null, bind = TotalsLineBinder(binding))
            }
        }
        // Reached only when one of the two lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
