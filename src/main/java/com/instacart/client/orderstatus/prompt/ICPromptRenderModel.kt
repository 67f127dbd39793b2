/*
 * Holds the id, texts, label style and click callback for one prompt row.
 */
package com.instacart.client.orderstatus.prompt

import androidx.annotation.StyleRes

data class ICPromptRenderModel(
    val id: String,
    val label: CharSequence?,
    val action: CharSequence,
    @StyleRes val labelStyle: Int,
    val onClick: () -> Unit
)
