/*
 * Forwards a row tap to the holder's current model, passing the action and id of its rating4
 * option to onRatingOptionTap.
 */
package com.instacart.client.recipes.recipedetails.views

import android.view.View
import com.instacart.client.rate.order.rating.delegates.ICRatingStepRowViewHolder

internal class ICRatingStepRowClickListener(
    private val holder: ICRatingStepRowViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The model is read at click time, so a rebound holder reports its newest row, and a null
        // model ignores the tap.
        holder.model?.let {
            it.functions.onRatingOptionTap(it.rating4.action, it.rating4.id)
        }
    }
}
