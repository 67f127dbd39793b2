/*
 * Wraps a date callback and one date into a no-argument click handler that calls the callback with
 * that date.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled

import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions

internal class DateClick(
    private val onDateClicked: (ICTieredServiceOptions.Date) -> Unit,
    private val date: ICTieredServiceOptions.Date
) : () -> Unit {
  override fun invoke() = onDateClicked(date)
}
