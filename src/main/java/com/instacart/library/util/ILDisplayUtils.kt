/*
 * Reads screen size and converts between dp and pixels using the system display metrics.
 */
package com.instacart.library.util

import android.content.res.Resources

object ILDisplayUtils {
	@JvmStatic
	fun getScreenHeight(): Float {
		return Resources.getSystem().displayMetrics.heightPixels.toFloat()
	}

	@JvmStatic
	fun getScreenWidth(): Float {
		return Resources.getSystem().displayMetrics.widthPixels.toFloat()
	}

	@JvmStatic
	fun dpToPx(dp: Float): Int {
		val density = Resources.getSystem().displayMetrics.density
		// Truncates toward zero: 10 dp at density 2.625 gives 26.25, returned as 26.
		return (dp * density).toInt()
	}

	@JvmStatic
	fun dpToPx(dp: Int): Int {
		return ILDisplayUtils.dpToPx(dp.toFloat())
	}

	@JvmStatic
	fun pxToDp(px: Float): Float {
		val density = Resources.getSystem().displayMetrics.density
		return px / density
	}
}
