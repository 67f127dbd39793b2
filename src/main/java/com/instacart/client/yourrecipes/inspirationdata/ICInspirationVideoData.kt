/*
 * Holds one video recipe with playback URLs, aspect ratio, duration, and favorite and purchase
 * flags.
 */
package com.instacart.client.yourrecipes.inspirationdata

import com.instacart.client.recipes.ICRecipeId

data class ICInspirationVideoData(
    override val id: ICRecipeId.PotluckRecipeId,
    val title: String,
    val aspectRatio: Float,
    val durationSeconds: Int,
    val videoPreviewUrl: String,
    val videoThumbUrl: String,
    val videoUrl: String,
    override val favorited: Boolean,
    val purchased: Boolean,
) : ICInspirationData
