/*
 * View-based counterpart of the Compose cook-time text: it splits the time into hours and leftover
 * minutes and resolves one of the same three string resources through the given view's context.
 */
package com.instacart.client.recipe.ui.views

import android.view.View
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text

data class ICRecipeTimeText(
    val time: Long
) : Text {
    override fun asText(view: View): CharSequence {
        return if (time < 60L) {
            view.context.resources.getString(R.string.ic__cook_time_sub_hour,  time)
        } else {
            val hours = time / 60L
            // With 90, hours is 1 and remainingMinutes is 30, so both go into the hour-and-minute
            // string.
            val remainingMinutes = time % 60L
            if (remainingMinutes == 0L) {
                view.context.resources.getString(R.string.ic__cook_time_hour, hours)
            } else {
                view.context.resources.getString(R.string.ic__cook_time_hour_and_min, hours, remainingMinutes)
            }
        }
    }
}
