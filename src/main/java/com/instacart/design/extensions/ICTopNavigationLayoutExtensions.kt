/*
 * Puts a header action view into a TopNavigationLayout as a centered, wrap-content custom toolbar
 * view, and animates the view's elevation and colors from the layout's progress callback.
 */
package com.instacart.design.extensions

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.ICHeaderActionView
import com.instacart.design.organisms.TopNavigationLayout

fun TopNavigationLayout.setAddressSelectorView(customToolbarView: ICHeaderActionView) {
    val argbEvaluator = ArgbEvaluatorCompat.getInstance()

    // These values are read once here, so each progress call only interpolates between fixed
    // values.
    val expandedElevation = context.resources.getDimension(R.dimen.ds_visual_header_button_expanded_elevation)
    val normalBtnBackgroundColorStart = ContextCompat.getColor(context, R.color.ds_visual_header_nav_icon_background_color_start)
    val normalBtnBackgroundColorEnd = ContextCompat.getColor(context, R.color.ds_visual_header_nav_icon_background_color_end)
    val expandedButtonTextColor = ContextCompat.getColor(context, R.color.ds_pepper_70)
    val collapsedButtonTextColor = ContextCompat.getColor(context, R.color.ds_system_grayscale_70)

    // The lambda takes the fraction as a Number and uses it in four ways. Elevation is (1 -
    // fraction) times the expanded elevation, so 0.25 gives 0.75 of it and 1 gives zero. The
    // background tint blends from the start color to the end color. The text color blends from the
    // expanded color to the collapsed color, and the icon takes that same text color so the two
    // stay matched.
    setCustomToolbarView(
        customToolbarView,
        Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER),
        onProgress = { animationFraction: Number ->
        val af = animationFraction.toFloat()
        //animate elevation
        customToolbarView.elevation = (1 - af) * expandedElevation
        //animate background color
        val bgColor = argbEvaluator.evaluate(af, normalBtnBackgroundColorStart, normalBtnBackgroundColorEnd)
        ViewCompat.setBackgroundTintList(customToolbarView, ColorStateList.valueOf(bgColor))
        //animate text color
        val textColor = argbEvaluator.evaluate(af, expandedButtonTextColor, collapsedButtonTextColor)
        customToolbarView.setActionViewTextColor(textColor)

        //animate resource icon
        customToolbarView.setActionIconTint(textColor)
    })
}
