package com.instacart.library.util

import android.app.Activity
import android.util.TypedValue

object ILThemeUtil {
	/**
	 * Used to check if windowTranslucentStatus is set in the activity theme
	 *
	 * @param activity any activity with a theme attribute
	 * @return true if windowTranslucentStatus is set to true
	 */
	@JvmStatic
	fun isTranslucentActivity(activity: Activity): Boolean {
		val typedValue = TypedValue()
		// Returns false when the attribute does not resolve, otherwise whether its string form
		// parses as "true".
		return if (!activity.theme.resolveAttribute(android.R.attr.windowTranslucentStatus, typedValue, true)) false else java.lang.Boolean.parseBoolean(typedValue.coerceToString().toString())
	}
}
