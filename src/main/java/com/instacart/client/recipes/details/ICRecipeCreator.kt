/*
 * Describes a recipe creator: an optional name and an optional image that is either an ImageModel
 * or a String.
 */
package com.instacart.client.recipes.details

import arrow.core.Either
import com.instacart.client.graphql.core.fragment.ImageModel

data class ICRecipeCreator(
    val name: String?,
    val image: Either<ImageModel, String>?
)
