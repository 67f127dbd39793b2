/*
 * Small helpers for views and drawables: margins taken from dimension resources, a check of the
 * system animation scales, a fade-out followed by removal from the parent, and tint overloads that
 * all lead to DrawableCompat.
 */
package com.instacart.design.internal

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import com.instacart.design.animation.AnimatorListener
import com.instacart.design.atoms.Color

internal fun ViewGroup.MarginLayoutParams.applyMargins(context: Context, vertical: Int, horizontal: Int) {
    val y = context.resources.getDimensionPixelSize(vertical)
    val x = context.resources.getDimensionPixelSize(horizontal)
    setMargins(x, y, x, y)
}

internal fun View.areSystemAnimationsEnabled(): Boolean {
    val animatorDurationScale = Settings.Global.getFloat(context.contentResolver,
        Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f)
    val transitionDurationScale = Settings.Global.getFloat(context.contentResolver,
        Settings.Global.TRANSITION_ANIMATION_SCALE, 1.0f)

    // Animations count as off when either global scale is 0. A setting that is not found reads as
    // 1, which counts as on.
    return animatorDurationScale != 0.0f && transitionDurationScale != 0.0f
}

internal fun View.fadeOutAndRemove(onRemoved: ((View) -> Unit)? = null) {
    // The parent is captured before the fade starts. If the view has no parent at that point, only
    // the callback runs.
    val parent = parent as? ViewGroup
    animate()
        .setDuration(200)
        .alpha(0.0f)
        .setListener(object : AnimatorListener {
            // This flag stops removal and the callback from running twice, since a cancelled
            // animation also reports its end.
            private var removed = false

            override fun onAnimationEnd(animation: Animator) {
                if (removed) return
                removed = true
                parent?.removeView(this@fadeOutAndRemove)
                onRemoved?.invoke(this@fadeOutAndRemove)
            }
            override fun onAnimationCancel(animation: Animator) {
                if (removed) return
                removed = true
                parent?.removeView(this@fadeOutAndRemove)
                onRemoved?.invoke(this@fadeOutAndRemove)
            }
        })
        .start()
}

fun Drawable.tint(color: Color?, view: View): Drawable {
    return tint(color?.value(view) ?: 0)
}

fun Drawable.tint(@androidx.annotation.ColorInt colorValue: Int): Drawable {
    // A color of 0 clears the tint instead of applying transparent, and a null Color reaches this
    // branch as 0.
    return if (colorValue == 0) {
        tint(null as ColorStateList?)
    } else {
        tint(ColorStateList.valueOf(colorValue))
    }
}

fun Drawable.tint(list: ColorStateList?): Drawable {
    // Mutating keeps the tint off other drawables that share the same state. Callers must use the
    // returned drawable.
    val tintedDrawable = DrawableCompat.wrap(this).mutate()
    tintedDrawable.setTintList(list)
    return tintedDrawable
}
