/*
 * Formats a recipe cook time as Compose text by splitting it into whole hours and leftover minutes
 * and picking one of three string resources; the text has no click handler.
 */
package com.instacart.client.recipe.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.text.TextSpec

data class RecipeTimeTextSpec(
    val time: Long
) : TextSpec {
    @Composable
    override fun stringValue(): String {
        // Values under 60, negatives included, use the sub-hour string unchanged; 135 gives hours
        // 2 and remainingMinutes 15, while 120 leaves no remainder and uses the hour-only string.
        return if (time < 60L) {
            stringResource(R.string.ic__cook_time_sub_hour,  time)
        } else {
            val hours = time / 60L
            val remainingMinutes = time % 60L
            if (remainingMinutes == 0L) {
                stringResource(R.string.ic__cook_time_hour, hours)
            } else {
                stringResource(R.string.ic__cook_time_hour_and_min, hours, remainingMinutes)
            }
        }
    }

    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? {
        return null
    }
}
