/*
 * Computes the time left until the model's end timestamp and writes it to the countdown view as
 * plural day, hour, minute and second parts, or as a zero-second string once the end has passed.
 * Each call recomputes from the clock and keeps no state.
 */
package com.instacart.client.itemdetail.fullscreen

import com.instacart.client.item.details.databinding.IcItemdetailRowDealCountdownBinding
import com.instacart.client.starmarket.R
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

internal class DealCountdownTickAction(
    private val binding: IcItemdetailRowDealCountdownBinding,
    private val model: ICDealCountdownAdapterDelegateFactory.RenderModel,
) : () -> Unit {

    override fun invoke() {
        // endsAt must match the pattern with milliseconds and a literal Z, else parsing throws; it
        // is read as UTC while now is taken in the system zone.
        val timeDiff = LocalDateTime.parse(model.endsAt, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")).toEpochSecond(ZoneOffset.UTC) - LocalDateTime.now().atZone((ZoneId.systemDefault())).toEpochSecond()
        // End times that are past or equal to now clamp to zero.
        val duration = if(timeDiff > 0) {
            TimeUnit.SECONDS.toMillis(timeDiff)
        } else {
            0L
        }

        when {
            duration == 0L -> {
                binding.countdown.text = binding.rootView.context.resources.getQuantityString(
                    R.plurals.ic__item_details_deal_countdown_time_second,
                    0, 0
                )
            }
            else -> {
                // Example: 90061 seconds left gives d=1, h=1, m=1, s=1, since each unit subtracts
                // the larger units already taken.
                val d = TimeUnit.MILLISECONDS.toDays(duration)
                val h = TimeUnit.MILLISECONDS.toHours(duration) - TimeUnit.DAYS.toHours(d)
                val m = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(h) - TimeUnit.DAYS.toMinutes(d)
                val s = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(m) - TimeUnit.HOURS.toSeconds(h) - TimeUnit.DAYS.toSeconds(d)

                val sb = StringBuilder()
                // Only the seconds part passes showZero, so with 5 seconds left only the seconds
                // part is shown.
                ICDealCountdownAdapterDelegateFactory.addValue(binding, d.toInt(), R.plurals.ic__item_details_deal_countdown_time_day, sb)
                ICDealCountdownAdapterDelegateFactory.addValue(binding, h.toInt(), R.plurals.ic__item_details_deal_countdown_time_hour, sb)
                ICDealCountdownAdapterDelegateFactory.addValue(binding, m.toInt(), R.plurals.ic__item_details_deal_countdown_time_minute, sb)
                ICDealCountdownAdapterDelegateFactory.addValue(binding, s.toInt(), R.plurals.ic__item_details_deal_countdown_time_second, sb, showZero = true)
                binding.countdown.text = sb.toString()
            }
        }
    }
}
