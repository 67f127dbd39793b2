/*
 * A text view that passes each text color, single or state list, through
 * ICHighContrastUseCase.adjustTextColor before applying it. The use case is fetched from
 * ICAndroidDi for this view's context on every call. In the layout editor (isInEditMode) the color
 * is applied unchanged and no lookup is made.
 */
package com.instacart.client.core.views.text

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.instacart.client.core.accessibility.ICHighContrastUseCase
import com.instacart.client.core.di.ICAndroidDi

class ICNonActionTextView(context: Context, attrs: AttributeSet?) : ICTextView(context, attrs) {

    override fun setTextColor(color: Int) {
        if (isInEditMode) {
            super.setTextColor(color)
        } else {
            // The result is cast to ICHighContrastUseCase, so a dependency of another type
            // registered under that name throws ClassCastException.
            val highContrastUseCase =
                ICAndroidDi.getDependency(context, ICHighContrastUseCase::class.java.name) as ICHighContrastUseCase
            super.setTextColor(highContrastUseCase.adjustTextColor(context, color))
        }
    }

    override fun setTextColor(colors: ColorStateList) {
        if (isInEditMode) {
            super.setTextColor(colors)
        } else {
            val highContrastUseCase =
                ICAndroidDi.getDependency(context, ICHighContrastUseCase::class.java.name) as ICHighContrastUseCase
            super.setTextColor(highContrastUseCase.adjustTextColor(context, colors))
        }
    }
}
