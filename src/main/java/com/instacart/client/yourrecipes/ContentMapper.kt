/*
 * Turns one Content object from an Apollo ResponseReader into a YourContentLayoutQuery.Content by
 * reading seven required strings and three required nested image objects by position in
 * Content.RESPONSE_FIELDS. Each image object is handed to its own reader object.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.yourrecipes.YourContentLayoutQuery.AllEmptyStateImage
import com.instacart.client.yourrecipes.YourContentLayoutQuery.Content
import com.instacart.client.yourrecipes.YourContentLayoutQuery.FavoritesEmptyStateImage
import com.instacart.client.yourrecipes.YourContentLayoutQuery.PurchasedEmptyStateImage

/* Provides a mapping from a ResponseReader to YourContentLayoutQuery.Content based on a set of ResponseFields */
internal object ContentMapper : Function1<ResponseReader, YourContentLayoutQuery.Content> {
  /**
   * Each index must match that field's position in Content.RESPONSE_FIELDS. Every !! throws
   * NullPointerException when the response holds null for that field, so a single missing value
   * fails the whole Content.
   */
  override fun invoke(reader: ResponseReader): YourContentLayoutQuery.Content {
    val friendlyName: String = reader.readString(Content.RESPONSE_FIELDS[0])!!
    val recipeCollectionModalKey: String = reader.readString(Content.RESPONSE_FIELDS[1])!!
    val starredRecipeModalKey: String = reader.readString(Content.RESPONSE_FIELDS[2])!!
    val allEmptyStateImage: AllEmptyStateImage = reader.readObject<AllEmptyStateImage>(Content.RESPONSE_FIELDS[3], AllEmptyStateImageReader)!!
    val allEmptyStateText: String = reader.readString(Content.RESPONSE_FIELDS[4])!!
    val seeMore: String = reader.readString(Content.RESPONSE_FIELDS[5])!!
    val favoritesEmptyStateImage: FavoritesEmptyStateImage = reader.readObject<FavoritesEmptyStateImage>(Content.RESPONSE_FIELDS[6], FavoritesEmptyStateImageReader)!!
    val favoritesEmptyStateText: String = reader.readString(Content.RESPONSE_FIELDS[7])!!
    val buyItAgainEmptyState: String = reader.readString(Content.RESPONSE_FIELDS[8])!!
    val purchasedEmptyStateImage: PurchasedEmptyStateImage = reader.readObject<PurchasedEmptyStateImage>(Content.RESPONSE_FIELDS[9], PurchasedEmptyStateImageReader)!!
    // The arguments are positional, so they must follow Content's constructor order; swapping two
    // String values would still compile.
    return Content(
        friendlyName,
        recipeCollectionModalKey,
        starredRecipeModalKey,
        allEmptyStateImage,
        allEmptyStateText,
        seeMore,
        favoritesEmptyStateImage,
        favoritesEmptyStateText,
        buyItAgainEmptyState,
        purchasedEmptyStateImage
    )
  }
}
