package com.instacart.client.imageupload

/**
 * Identifies one pick-and-upload flow, so its states, retries and cancels can be told apart from
 * those of other picks running at the same time.
 */
data class ImagePickId(val id: String)
