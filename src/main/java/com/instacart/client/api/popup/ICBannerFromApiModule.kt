/*
 * Holds a banner's JSON fields (images, body text, an optional highlighted phrase and color
 * strings), each nullable or defaulting to empty, with tracking supplied through
 * ICTracking.Trackable.
 */
package com.instacart.client.api.popup

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICBackendImage

data class ICBannerFromApiModule(
    @JsonProperty("background_image") val backgroundImage: ICBackendImage = ICBackendImage.EMPTY,
    @JsonProperty("background_color") val backgroundColor: String? = null,
    @JsonProperty("body") val body: String = "",
    @JsonProperty("body_color") val bodyColor: String? = null,
    @JsonProperty("highlighted_copy") val highlightedCopy: String? = null,
    @JsonProperty("highlighted_copy_color") val highlightedCopyColor: String? = null,
    @JsonProperty("icon") val icon: ICBackendImage = ICBackendImage.EMPTY,
    @JsonProperty("tracking_params") override val tracking: ICTracking? = null
) : ICTracking.Trackable {

    companion object {
        /**
         * Built from every default, so it is a banner with no content; JvmField exposes it to Java
         * as a plain static field.
         */
        @JvmField
        val EMPTY = ICBannerFromApiModule()
    }
}
