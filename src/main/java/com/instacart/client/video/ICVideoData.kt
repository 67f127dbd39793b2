/*
 * Carries a log tag, the video URL to play and a preview image URL.
 */
package com.instacart.client.video

data class ICVideoData(
  val tag: String,
  val videoUrl: String,
  val previewImageUrl: String
)
