/*
 * Holds a deal's end-time string. Its companion has static helpers that the tick action uses. One
 * appends plural phrases into a shared builder, and the other switches between the under-one-day
 * view and the longer countdown view.
 */
package com.instacart.client.itemdetailsv4.ui

import androidx.annotation.PluralsRes
import androidx.core.view.isVisible
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4DealCountdownBinding

data class ICDealCountdownRenderModel(
    val endsAt: String
) {

    companion object {
        // Leading non-positive values are skipped; a leading zero is kept only when showZeroValue is set.
        fun addValue(binding: IcItemDetailV4DealCountdownBinding, value: Int, @PluralsRes resId: Int, countdownString: StringBuilder, showZeroValue: Boolean = false) {
            val isFirstValue = countdownString.isEmpty()
            // Once anything has been appended, later zeros are kept. For example, 2 days, 0 hours
            // and 5 minutes appends all three phrases.
            if (value > 0 || !isFirstValue || (value == 0 && showZeroValue)) {
                countdownString.append(binding.root.resources.getQuantityString(resId, value, value))
            }
        }

        /**
         * Exactly one of the two countdown views is visible after each call.
         */
        fun setCountdownVisibility(binding: IcItemDetailV4DealCountdownBinding, isUnderOneDay: Boolean) {
            binding.countdownUnderOneDay.isVisible = isUnderOneDay
            binding.countdown.isVisible = !isUnderOneDay
        }
    }
}
