/*
 * Computes the time left until a deal ends and writes it into the countdown layout. An end at or
 * before now shows zero seconds. Under one day shows an hours, minutes and seconds clock. One day
 * or more shows day, hour and minute phrases, using the render model's helpers.
 */
package com.instacart.client.itemdetailsv4.ui

import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4DealCountdownBinding
import com.instacart.client.starmarket.R
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

internal class DealCountdownTickAction(
    private val binding: IcItemDetailV4DealCountdownBinding,
    private val model: ICDealCountdownRenderModel
) : () -> Unit {
    override fun invoke() {
        // The pattern matches a literal Z, so the parsed time is read as UTC before it is turned
        // into epoch seconds.
        val endTime = LocalDateTime.parse(model.endsAt, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
            .toEpochSecond(ZoneOffset.UTC)
        val currentTime = LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond()
        // The difference is in whole seconds and is clamped at zero, so a past end takes the zero
        // branch.
        val remainingTimeInMs = if (endTime > currentTime) TimeUnit.SECONDS.toMillis((endTime - currentTime)) else 0L
        if (remainingTimeInMs == 0L) {
            // At zero the seconds view is shown and its text is set.
            ICDealCountdownRenderModel.setCountdownVisibility(binding, false)
            binding.countdown.text = binding.root.resources.getQuantityString(R.plurals.ic__item_details_deal_countdown_time_second, 0, 0)
        } else {
            val remainingDays = TimeUnit.MILLISECONDS.toDays(remainingTimeInMs)
            val remainingHours = TimeUnit.MILLISECONDS.toHours(remainingTimeInMs) - TimeUnit.DAYS.toHours(remainingDays)
            val remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(remainingTimeInMs) - TimeUnit.HOURS.toMinutes(remainingHours) - TimeUnit.DAYS.toMinutes(remainingDays)
            // Each unit subtracts the larger units. For example, 90061 seconds gives 1 day, 1 hour
            // (25−24), 1 minute (1501−60−1440) and 1 second (90061−60−3600−86400).
            val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingTimeInMs) - TimeUnit.MINUTES.toSeconds(remainingMinutes) -
                TimeUnit.HOURS.toSeconds(remainingHours) - TimeUnit.DAYS.toSeconds(remainingDays)

            if (remainingDays < 1) {
                // For example, 3725 seconds gives " 01 : 02 : 05".
                val countdown = String.format(Locale.US, " %02d : %02d : %02d", remainingHours, remainingMinutes, remainingSeconds)
                ICDealCountdownRenderModel.setCountdownVisibility(binding, true)
                binding.countdownUnderOneDay.text = "$countdown"
            } else {
                // Seconds are left out here. A leading zero day is never reached in this branch.
                val countdownString = StringBuilder().apply {
                    ICDealCountdownRenderModel.addValue(binding, remainingDays.toInt(), R.plurals.ic__item_details_deal_countdown_time_day, this)
                    ICDealCountdownRenderModel.addValue(binding, remainingHours.toInt(), R.plurals.ic__item_details_deal_countdown_time_hour, this)
                    ICDealCountdownRenderModel.addValue(binding, remainingMinutes.toInt(), R.plurals.ic__item_details_deal_countdown_time_minute, this)
                }
                ICDealCountdownRenderModel.setCountdownVisibility(binding, false)
                binding.countdown.text = countdownString.toString()
            }
        }
    }
}
