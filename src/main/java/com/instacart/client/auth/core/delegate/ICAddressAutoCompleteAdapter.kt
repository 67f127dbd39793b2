/*
 * Feeds address autocomplete predictions into an ArrayAdapter-backed dropdown. Typed text goes
 * through the Filter: performFiltering asks the prediction use case for matches, and
 * publishResults stores them in resultList and notifies the view. getCount, getItem and getView
 * all read that list, so resultList is the state shared between filtering and rendering. Each row
 * shows the prediction's primary and secondary text, styled with the bold span.
 */
package com.instacart.client.auth.core.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.google.autocomplete.ICAutoCompletePredictionUseCase
import com.instacart.client.starmarket.R

class ICAddressAutoCompleteAdapter(
    context: Context,
    val autoCompleteHandler: ICAutoCompletePredictionUseCase
) : ArrayAdapter<Any>(context, R.layout.ic__auth_input_address_two_line_list_item, R.id.text1) {
    val styleBold: ICSpan = ICSpan(ICSpanStyle(typeface = context.getFontCompat(R.font.ds_bold)))
    /**
     * Replaced, never mutated, by publishResults. It stays empty until a non-empty query returns
     * predictions.
     */
    var resultList: List<AutocompletePrediction> = emptyList()

    override fun getCount(): Int = resultList.size

    /**
     * Returns the raw prediction so the Filter's convertResultToString can turn it into full text
     * when an item is picked. An index past resultList throws.
     */
    override fun getItem(position: Int): Any? = resultList[position]

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Unstyled full text is what gets written back into the input when a prediction is
             * chosen.
             */
            override fun convertResultToString(resultValue: Any) : CharSequence {
                return when(resultValue) {
                    is AutocompletePrediction -> resultValue.getFullText(null)
                    else -> super.convertResultToString(resultValue)
                }
            }

            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val results = FilterResults()
                // Null or empty input leaves values null and count zero. publishResults turns that
                // into an empty list, which clears the dropdown.
                if (charSequence != null && charSequence.isNotEmpty()) {
                    // Runs on the filtering thread.
                    val predictions = autoCompleteHandler
                        .getAutocomplete(charSequence.toString(), null)
                    results.values = predictions
                    results.count = predictions.size
                }
                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                resultList = filterResults.values as? List<AutocompletePrediction> ?: emptyList()
                notifyDataSetChanged()
            }
        }
    }

    override fun getView(position: Int, cv: View?, parent: ViewGroup): View {
        // super.getView inflates or reuses the two-line row layout. Both texts are then
        // overwritten from the prediction at this position.
        val row = super.getView(position, cv, parent)
        val title = row.findViewById<TextView>(R.id.text1)
        val subTitle = row.findViewById<TextView>(com.stripe.android.R.id.text2)

        val prediction: AutocompletePrediction? = resultList[position]
        title.setText(prediction?.getPrimaryText(styleBold))
        subTitle.setText(prediction?.getSecondaryText(styleBold))
        return row
    }
}
