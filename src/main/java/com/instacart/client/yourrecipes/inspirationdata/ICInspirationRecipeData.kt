/*
 * Holds one image recipe for display, with optional creator details and favorite and purchase
 * flags.
 */
package com.instacart.client.yourrecipes.inspirationdata

import com.instacart.client.recipes.ICRecipeId

data class ICInspirationRecipeData(
    override val id: ICRecipeId.ImageRecipeId,
    val title: String,
    val totalTimeMinutes: Long,
    val imagePreviewUrl: String,
    val imagePreviewAlt: String,
    val creatorAvatarUrl: String?,
    val createProfileName: String?,
    override val favorited: Boolean,
    val purchased: Boolean
) : ICInspirationData
