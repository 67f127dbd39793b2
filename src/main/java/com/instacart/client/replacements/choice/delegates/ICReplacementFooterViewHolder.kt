/*
 * View holder for the footer row. It wraps the footer button in an ICPickReplacementFooterHelper
 * at creation, so each later bind only updates the label and model.
 */
package com.instacart.client.replacements.choice.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R
import com.instacart.snacks.button.SecondaryButton

class ICReplacementFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val helper: ICPickReplacementFooterHelper

    init {
        val button = itemView.findViewById<SecondaryButton>(R.id.ic__replacement_not_found_button)
        helper = ICPickReplacementFooterHelper(button)
    }
}
