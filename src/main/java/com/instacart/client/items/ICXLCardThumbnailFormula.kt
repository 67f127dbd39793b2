package com.instacart.client.items

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.graphql.item.ItemDetailImagesQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

/**
 * ExtraLarge Item Card needs some custom fetching/caching
 *
 * The XL card queries `itemDetail` and uses the detail
 * images of its view section as thumbnails.
 */
class ICXLCardThumbnailFormula(
  private val apollo: ICApolloApi
) : ICRetryEventFormula<ICXLCardThumbnailFormula.Input, List<CoilItemImage.GraphImage>>() {

  /**
   * Keyed by item id alone, so a new cacheKey for the same id reuses the running state.
   */
  override fun key(input: Input): Any = input.id

  override fun operation(input: Input): Single<List<CoilItemImage.GraphImage>> {
    // Each detail image becomes a thumbnail in order; an empty detail image list yields no
    // thumbnails.
    return apollo.query(input.cacheKey, ItemDetailImagesQuery(input.id)).map { data ->
      data.itemDetail.viewSection.detailImages.map { imageInfo ->
        CoilItemImage.GraphImage(imageInfo.fragments.imageModel)
      }
    }
  }

  /**
   * cacheKey is passed to the Apollo query, while id selects the item.
   */
  data class Input(
    val cacheKey: String,
    val id: String,
  )
}
