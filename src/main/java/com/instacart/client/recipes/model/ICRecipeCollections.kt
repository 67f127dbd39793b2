/*
 * Models two shapes of recipe grouping: a titled theme holding image-tiled collections with a tile
 * variant, or a set with only an id and a title.
 */
package com.instacart.client.recipes.model

import com.instacart.client.graphql.core.fragment.ImageModel

sealed interface ICRecipeCollections {
    data class Theme(
        val id: String,
        val collections: List<Collection>,
        val title: String,
        val tileVariant: String
    ): ICRecipeCollections {
        /**
         * Nested in Theme, so outside code refers to it as ICRecipeCollections.Theme.Collection.
         */
        data class Collection(
            val id: String,
            val title: String,
            val tileImage: ImageModel
        )
    }
    data class Set(
        val id: String,
        val title: String,
    ): ICRecipeCollections
}
