/*
 * Contract for high-contrast support: a toggle action with its button text, text color adjustment
 * for single colors and state lists, and askBeforeUpdatingContrastColors.
 */
package com.instacart.client.core.accessibility

import android.content.Context
import android.content.res.ColorStateList

interface ICHighContrastUseCase {
    fun getAction(context: Context, enable: Boolean): () -> Unit
    fun getButtonText(context: Context): String
    fun adjustTextColor(context: Context, color: Int): Int
    fun adjustTextColor(context: Context, colorStateList: ColorStateList): ColorStateList
    fun askBeforeUpdatingContrastColors(context: Context, enable: Boolean)
}
