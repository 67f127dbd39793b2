package com.instacart.client.core

import android.content.Context
import android.content.Intent.ACTION_BATTERY_CHANGED
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.BatteryManager
import android.util.DisplayMetrics

import androidx.annotation.FontRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

import androidx.core.content.ContextCompat
import com.instacart.design.internal.tint

/**
 * Converts Density Independent Pixels to physical pixels.
 */
fun Number.dpToPx(metrics: DisplayMetrics = Resources.getSystem().displayMetrics): Float {
  // Scales by the density of the given metrics, so 10 at density 2.0 gives 20f; the default uses
  // system metrics, which ignore per-context overrides.
  return this.toFloat() * metrics.density
}

/**
 * Returns the current battery level as a fraction.
 *
 * @return a value between 0 and 1 (inclusive) or null if battery level could not be determined.
 */
fun Context.getBatteryLevel(): Float? {
  val ifilter = IntentFilter(ACTION_BATTERY_CHANGED)
  // Registering a null receiver for a sticky broadcast only returns the last sticky intent;
  // nothing stays registered, so no unregister is needed.
  val batteryStatus = registerReceiver(null, ifilter)
  return if (batteryStatus != null) {
    val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    // With both extras missing this is -1 / -1f = 1.0, and a scale of 0 gives infinity or NaN, so
    // the 0..1 range holds only for valid extras. Example: level 45, scale 100 gives 0.45.
    level / scale.toFloat()
  } else {
    null
  }
}

/**
 * Returns a drawable with its tint changed to a specified color.
 * This helper makes a copy of the drawable so we don't affect the global one.
 *
 * Note: Always prefer using drawableCompatTint
 *
 * @param drawableId The resource identifier of the drawable
 * @param color The color to apply
 */
fun Context.getDrawableCompatTintInt(drawableId: Int, color: Int): Drawable {
  // Throws if the resource cannot be loaded as a drawable, rather than returning null.
  val drawable: Drawable = AppCompatResources.getDrawable(this, drawableId)!!
  return drawable.tint(color)
}

/**
 * Returns a drawable with its tint changed to a specified color.
 * This helper makes a copy of the drawable so we don't affect the global one.
 *
 * Note: Always prefer using drawableCompatTint
 *
 * @param drawableId The resource identifier of the drawable
 * @param colorId The resource identifier of the color to apply
 */
fun Context.getDrawableCompatTintRes(drawableId: Int, colorId: Int): Drawable {
  val drawable: Drawable = AppCompatResources.getDrawable(this, drawableId)!!
  return drawable.tint(ContextCompat.getColor(this, colorId))
}

/**
 * Returns a font if it exists or the default android font if it doesn't.
 */
fun Context.getFontCompat(@FontRes fontResId: Int): Typeface {
  return try {
    // if the font is not found this will throw
    ResourcesCompat.getFont(this, fontResId) ?: Typeface.DEFAULT
  } catch (ex: Resources.NotFoundException) {
    Typeface.DEFAULT
  } catch (e: NullPointerException) {
    Typeface.DEFAULT
  }
}

/**
 * Checks if the application is in dark mode. Uses [Configuration.UI_MODE_NIGHT_MASK].
 */
val Context.isAppInDarkMode: Boolean
  get() = resources.configuration.uiMode and
    /**
     * Only the night bits of uiMode are compared, so other uiMode flags do not affect the result.
     */
    Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * Also true when the night mode is undefined, not only when it is explicitly off.
 */
val Context.isAppInLightMode: Boolean
  get() = !isAppInDarkMode

/**
 * Static entry points for callers that use these helpers as plain functions.
 */
object ICContexts {
  @JvmStatic
  @JvmOverloads
  fun dpToPx(value: Number, metrics: DisplayMetrics = Resources.getSystem().displayMetrics): Float = value.dpToPx(metrics)

  @JvmStatic
  fun getBatteryLevel(context: Context): Float? = context.getBatteryLevel()

  @JvmStatic
  fun getDrawableCompatTintInt(context: Context, drawableId: Int, color: Int): Drawable = context.getDrawableCompatTintInt(drawableId, color)

  @JvmStatic
  fun getDrawableCompatTintRes(context: Context, drawableId: Int, colorId: Int): Drawable = context.getDrawableCompatTintRes(drawableId, colorId)

  @JvmStatic
  fun getFontCompat(context: Context, @FontRes fontResId: Int): Typeface = context.getFontCompat(fontResId)

  @JvmStatic
  fun isAppInDarkMode(context: Context): Boolean = context.isAppInDarkMode

  @JvmStatic
  fun isAppInLightMode(context: Context): Boolean = context.isAppInLightMode
}
