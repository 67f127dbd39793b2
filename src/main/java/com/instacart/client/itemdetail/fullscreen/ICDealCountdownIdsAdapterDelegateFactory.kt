/*
 * Renders a deal row that counts down to the model's end time, refreshing once per second. Each
 * inflated row gets one timer controller. Every bind sets the label and starts a tick that
 * reparses the end time and writes the time left. Under a day it fills a clock-style view;
 * otherwise it spells out days, hours and minutes through addValue. setCountdownVisibility shows
 * only one of the two views.
 */
package com.instacart.client.itemdetail.fullscreen

import android.view.View
import androidx.annotation.PluralsRes
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.fromBinding
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICTimerController
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.item.details.databinding.IcItemdetailRowDealCountdownIdsBinding
import com.instacart.client.starmarket.R
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

object ICDealCountdownIdsAdapterDelegateFactory {
  fun createDelegate() =
      ICAdapterDelegate.fromBinding<RenderModel, IcItemdetailRowDealCountdownIdsBinding>(
          IcItemdetailRowDealCountdownIdsBinding::inflate,
      ) {
        // Created once per inflated row around its root view, then reused by every bind of that
        // row.
        val timerController = ICTimerController(binding.root)

        bind { model ->
          label.setFormattedText(model.label)

          timerController.startTimer(1, TimeUnit.SECONDS) {
            // endsAt must match this pattern or parsing throws; the Z is a literal, so the time is
            // taken as UTC.
            val endsAtSeconds = LocalDateTime.parse(model.endsAt, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
                .toEpochSecond(ZoneOffset.UTC)
            val nowSeconds = LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond()
            val timeRemaining = if (endsAtSeconds > nowSeconds) TimeUnit.SECONDS.toMillis(endsAtSeconds - nowSeconds) else 0L
            if (timeRemaining == 0L) {
              // Once the time is up, the text view is shown with the zero-second plural.
              setCountdownVisibility(false)
              countdown.text = root.context.resources.getQuantityString(R.plurals.ic__item_details_deal_countdown_time_second, 0, 0)
            } else {
              //time formatting
              val days = TimeUnit.MILLISECONDS.toDays(timeRemaining)
              val hours = TimeUnit.MILLISECONDS.toHours(timeRemaining) - TimeUnit.DAYS.toHours(days)
              val minutes = TimeUnit.MILLISECONDS.toMinutes(timeRemaining) - TimeUnit.HOURS.toMinutes(hours) - TimeUnit.DAYS.toMinutes(days)
              // Each unit subtracts the larger units already taken; e.g. 90061000 ms gives days 1,
              // hours 25-24=1, minutes 1501-1440-60=1, seconds 90061-86400-3600-60=1.
              val seconds = TimeUnit.MILLISECONDS.toSeconds(timeRemaining) - TimeUnit.MINUTES.toSeconds(minutes) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.DAYS.toSeconds(days)

              if (days < 1) {
                // For 3725 s remaining this yields " 01 : 02 : 05"; seconds are shown only in this
                // branch.
                val underOneDay = java.lang.String.format(Locale.US, " %02d : %02d : %02d", hours, minutes, seconds)
                setCountdownVisibility(true)
                countdownUnderOneDay.text = underOneDay
              } else {
                val sb = StringBuilder()
                // From one day up, seconds are dropped; the day count is always positive here, so
                // hours and minutes are written even when zero.
                addValue(days.toInt(), R.plurals.ic__item_details_deal_countdown_time_day, sb)
                addValue(hours.toInt(), R.plurals.ic__item_details_deal_countdown_time_hour, sb)
                addValue(minutes.toInt(), R.plurals.ic__item_details_deal_countdown_time_minute, sb)
                setCountdownVisibility(false)
                countdown.text = sb.toString()
              }
            }
          }
        }
      }

  fun IcItemdetailRowDealCountdownIdsBinding.setCountdownVisibility(isUnderOneDay: Boolean) {
    countdownUnderOneDay.visibility = if (isUnderOneDay) View.VISIBLE else View.GONE
    countdown.visibility = if (isUnderOneDay) View.GONE else View.VISIBLE
  }

  // Leading non-positive values are skipped; a leading zero is only written when omitLowerbound is set.
  fun IcItemdetailRowDealCountdownIdsBinding.addValue(value: Int, @PluralsRes resId: Int, builder: StringBuilder, omitLowerbound: Boolean = false) {
    val isEmpty = builder.isEmpty()
    // Once anything is written, later zero units are kept: days 2, hours 0, minutes 5 appends all
    // three plurals with no separator added here.
    if (value > 0 || !isEmpty || (value == 0 && isEmpty && omitLowerbound)) {
      builder.append(root.context.resources.getQuantityString(resId, value, value))
    }
  }

  data class RenderModel(
      val label: ICFormattedText,
      val sublabel: ICFormattedText,
      val endsAt: String
  )
}
