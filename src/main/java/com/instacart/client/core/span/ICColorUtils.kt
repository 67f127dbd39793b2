/*
 * Color helpers. darken lowers HSV brightness to 80%. parse turns rgb()/rgba() strings, short #rgb
 * hex and anything Color.parseColor accepts into a color int; it returns null for null or blank
 * input and logs and returns null for anything unparsable. The overload swaps in a fallback for
 * null.
 */
package com.instacart.client.core.span

import android.graphics.Color
import com.instacart.client.logging.ICLog
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

object ICColorUtils {

  @JvmStatic
  fun darken(color: Int): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(color, hsv)
    // Only brightness changes; for example, a value of 0.5 becomes 0.4.
    hsv[2] *= 0.8f
    return Color.HSVToColor(hsv)
  }

  @JvmStatic
  fun parse(value: String?): Int? {
    return try {
      if (value == null || value.isBlank()) {
        null
      } else {
        when {
          value.startsWith("rgb") -> {
            val start = value.indexOf('(') + 1
            val rgbSource = value.substring(start, value.lastIndexOf(')'))
            // Trailing empty pieces are dropped, so "rgb(1,2,3,)" still gives three parts.
            val rgb = rgbSource.split(",").dropLastWhile(String::isEmpty)

            // Fewer than three parts throw here, and the catch turns that into null.
            val r = rgb[0].trim().toInt()
            val g = rgb[1].trim().toInt()
            val b = rgb[2].trim().toInt()

            when {
              rgb.size == 3 -> Color.rgb(r, g, b)
              // Alpha is a 0–1 fraction, so 0.5 becomes round(127.5) = 128.
              rgb.size == 4 -> Color.argb((255f * rgb[3].trim().toDouble()).roundToInt(), r, g, b)
              else -> {
                ICLog.e("Invalid rgb(a) color format.")
                null
              }
            }
          }
          else -> {
            // Expand the short "#rgb" form to "#rrggbb"
            if (value.startsWith("#") && value.length == 4) {
              val r = value.substring(1, 2)
              val g = value.substring(2, 3)
              val b = value.substring(3)
              // For example, #1a3 becomes #11aa33.
              return Color.parseColor("#" + r + r + g + g + b + b)
            }

            Color.parseColor(value)
          }
        }
      }
    } catch (e: Exception) {
      ICLog.e(e, "Invalid rgb(a) color format for $value")
      null
    }
  }

  @JvmStatic
  fun parse(value: String?, fallback: Int): Int {
    return parse(value) ?: fallback
  }
}
