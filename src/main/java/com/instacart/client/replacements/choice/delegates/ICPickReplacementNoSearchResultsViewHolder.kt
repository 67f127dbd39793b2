/*
 * Looks up the no-results row's body text, footer button and search-again button once per holder.
 * The footer button goes to an ICPickReplacementFooterHelper. The search-again click reads the
 * mutable model, so it runs the action of the item bound last.
 */
package com.instacart.client.replacements.choice.delegates

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.instacart.client.starmarket.R
import com.instacart.snacks.button.SecondaryButton

class ICPickReplacementNoSearchResultsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var model: ICPickReplacementNoResults? = null

    val helper: ICPickReplacementFooterHelper
    val body: TextView

    init {
        val button = itemView.findViewById<SecondaryButton>(R.id.ic__replacement_not_found_button)
        val searchAgainButton = itemView.findViewById<MaterialButton>(R.id.ic__replacement_no_results_button)
        body = itemView.findViewById<TextView>(R.id.ic__replacement_no_results_body)
        helper = ICPickReplacementFooterHelper(button)
        searchAgainButton.setOnClickListener {
            // Does nothing while model is null, that is, before the first bind.
            model?.action?.invoke()
        }
    }
}
