/*
 * Holds the immutable settings for an information sheet: optional illustration, title, disclaimer
 * and link, a required description and close label, their click actions and outside-touch
 * dismissal.
 */
package com.instacart.design.sheet.information

import android.view.View
import com.instacart.design.sheet.Label
import com.instacart.design.view.provider.ViewProvider

data class InformationSheet(
    val illustrationViewProvider: ViewProvider<out View>? = null,
    val illustrationContentDescription: CharSequence? = null,
    val title: Label?,
    val description: Label,
    val disclaimer: Label? = null,
    val link: Label? = null,
    val linkAction: () -> Unit,
    val closeLabel: Label,
    val closeAction: () -> Unit,
    val dismissOnOutsideTouch: Boolean = true,
)
