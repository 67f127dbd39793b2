/*
 * Row model holding the disclaimer text for the non-ids rendering path.
 */
package com.instacart.client.ui.disclaimer

data class ICDisclaimerRenderModel(
    val disclaimer: String
)
