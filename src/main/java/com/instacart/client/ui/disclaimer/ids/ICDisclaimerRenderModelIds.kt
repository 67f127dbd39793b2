/*
 * Row model for the ids path, holding only the disclaimer text.
 */
package com.instacart.client.ui.disclaimer.ids

data class ICDisclaimerRenderModelIds(
    val disclaimer: String
)
