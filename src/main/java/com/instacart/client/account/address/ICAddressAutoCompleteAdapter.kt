/*
 * Supplies address predictions to an autocomplete field. The Filter sends the typed text to the
 * prediction use case off the main thread. publishResults then stores the returned list in
 * resultList and refreshes. getCount, getItem and getView all read that list rather than the
 * ArrayAdapter's own storage.
 */
package com.instacart.client.account.address

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.core.ICContexts
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.google.autocomplete.ICAutoCompletePredictionUseCase
import com.instacart.client.starmarket.R

class ICAddressAutoCompleteAdapter(
    context: Context,
    private val autoCompleteHandler: ICAutoCompletePredictionUseCase,
) : ArrayAdapter<Any?>(context, R.layout.ic__two_line_list_item, R.id.text1) {

    /**
     * Passed to the prediction text getters so the parts that match the query show in the bold
     * font.
     */
    private val styleBold = ICSpan(
        ICSpanStyle(typeface = ICContexts.getFontCompat(context, R.font.ds_bold))
    )
    private var resultList: List<AutocompletePrediction> = emptyList()

    override fun getCount(): Int {
        return resultList.size
    }

    override fun getItem(position: Int): Any? {
        return resultList.get(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The superclass inflates or reuses the two-line row, and the text it puts in text1 is
        // overwritten below.
        val view: View = super.getView(position, convertView, parent)
        view.apply {
            val autocomplete = resultList.get(position)
            val primaryText = view.findViewById<TextView>(R.id.text1)
            val secondaryText = view.findViewById<TextView>(com.stripe.android.R.id.text2)
            primaryText.text = autocomplete.getPrimaryText(styleBold)
            secondaryText.text = autocomplete.getSecondaryText(styleBold)
        }
        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Gives the prediction's full text rather than only its primary part, and any other
             * value falls back to the default conversion.
             */
            override fun convertResultToString(resultValue: Any): CharSequence {
                return if (resultValue is AutocompletePrediction) {
                    resultValue.getFullText(null)
                } else {
                    super.convertResultToString(resultValue)
                }
            }

            /**
             * Runs on the Filter's worker thread, so the use case call may block. A null or empty
             * constraint skips the query and leaves values null and count 0.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                if (!constraint.isNullOrEmpty()) {
                    val autocomplete = autoCompleteHandler
                        .getAutocomplete(constraint.toString(), null)
                    filterResults.values = autocomplete
                    filterResults.count = autocomplete.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // Null values, as from an empty query, clear the list so stale predictions are not
                // shown.
                resultList = (results.values as? List<AutocompletePrediction>) ?: listOf()
                notifyDataSetChanged()
            }
        }
    }
}
