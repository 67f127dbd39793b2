/*
 * Carries the video URL, playback location and close callback for rendering.
 */
package com.instacart.client.storefront.content.video.fullscreen

data class ICFullScreenVideoRenderModel(
    val videoUrl: String,
    val playbackLocation: Int,
    val onClose: () -> Unit
)
