/*
 * Shortcut extensions on View that read colors, dimensions, strings, plurals and drawables through
 * the view's own Context and Resources, so that context's theme and configuration apply. The
 * tinted-drawable variants hand the view's context on to ICContexts.
 */
package com.instacart.client.core.views.util

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.instacart.client.core.ICContexts

fun View.getColor(@ColorRes id: Int): Int {
  return ContextCompat.getColor(context, id)
}

/**
 * getDimension keeps the fraction, while getDimensionPixelSize rounds to whole pixels and keeps a
 * nonzero size at least 1, so 1.4px gives 1.4 here and 1 there.
 */
fun View.getDimen(@DimenRes id: Int): Float {
  return context.resources.getDimension(id)
}

fun View.getDimenPixelSize(@DimenRes id: Int): Int {
  return context.resources.getDimensionPixelSize(id)
}

fun View.getString(@StringRes resId: Int, vararg formatArgs: Any): String {
  return context.getString(resId, *formatArgs)
}

/**
 * quantity only picks the plural form, for example "one" for 1 in English; formatArgs fill the
 * placeholders separately.
 */
fun View.getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any): String {
  return resources.getQuantityString(resId, quantity, *formatArgs)
}

fun View.getDrawableCompat(@DrawableRes resId: Int): Drawable {
  // Throws NullPointerException when AppCompatResources finds no drawable for the id.
  return AppCompatResources.getDrawable(context, resId)!!
}

fun View.getDrawableCompatTintInt(resId: Int, @ColorInt colorInt: Int): Drawable {
  return ICContexts.getDrawableCompatTintInt(context, resId, colorInt)
}

fun View.getDrawableCompatTintRes(resId: Int, colorRes: Int): Drawable {
  return ICContexts.getDrawableCompatTintRes(context, resId, colorRes)
}
