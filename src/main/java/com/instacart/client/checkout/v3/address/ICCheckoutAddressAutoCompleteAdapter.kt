/*
 * Shows Places autocomplete predictions in a dropdown, drawing each row's primary and secondary
 * text with the bold span passed as the style for matched text. Callers push results through
 * setSuggestions. The custom Filter never narrows them; it returns the current items and
 * refreshes, so the dropdown always shows whatever was last supplied. Row clicks go to onClick,
 * which is read each time a row is bound.
 */
package com.instacart.client.checkout.v3.address

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.func.into
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICCheckoutAddressAutoCompleteAdapter(context: Context) : ArrayAdapter<AutocompletePrediction>(context, R.layout.ic__checkout_spinner_item, R.id.text1) {

    /**
     * Read at bind time, so a value set later only reaches rows bound afterwards; while null, rows
     * get no click listener.
     */
    var onClick: ((AutocompletePrediction) -> Unit)? = null

    val bold = ICSpan(
        ICSpanStyle(
            typeface = context.getFontCompat(R.font.ds_bold)
        )
    )

    /**
     * Replaces the shown predictions; the same list again leaves the dropdown as it is.
     */
    fun setSuggestions(predictions: List<AutocompletePrediction>) {
        // List equality compares the current items one by one, so re-sending equal predictions
        // skips the clear and addAll and the change notifications they raise.
        if ((0 until count).map { getItem(it) } == predictions) return
        clear()
        addAll(predictions)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Any chosen item converts to an empty string rather than the prediction's text.
             */
            override fun convertResultToString(resultValue: Any?): CharSequence = ""

            // Results are always the adapter's current items; nothing is filtered out.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                return FilterResults().apply {
                    values = (0 until this@ICCheckoutAddressAutoCompleteAdapter.count).map { getItem(it) }
                    count = this@ICCheckoutAddressAutoCompleteAdapter.count
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs after every filtering pass whatever the results, so the list re-reads the
                // adapter's items.
                notifyDataSetChanged()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Without a recycled view, ArrayAdapter inflates the constructor's layout and fills text1,
        // which is overwritten below.
        val view = convertView ?: super.getView(position, convertView, parent)
        // The Holder is cached in the view tag, so findViewById runs once per inflated view.
        val holder = (view.tag as? Holder) ?: Holder(view).also { view.tag = it }
        val address = getItem(position)

        holder.primary.text = address?.getPrimaryText(bold)
        holder.secondary.text = address?.getSecondaryText(bold)
        val onClick = this.onClick
        // Recycled views always get a listener set or cleared, so one left from an earlier
        // position or callback never survives.
        view.setOnClickListener(if (onClick == null || address == null) null else address.into(onClick))
        view.background = ICRippleUtils.rounded(view, null)
        return view
    }

    class Holder(override val rootView: View) : ICViewProvider {
        val primary: TextView = rootView.findViewById(R.id.text1)
        val secondary: TextView = rootView.findViewById(com.stripe.android.R.id.text2)
    }
}
