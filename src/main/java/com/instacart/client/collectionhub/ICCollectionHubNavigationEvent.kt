/*
 * Models each navigation request the collection hub can raise as a closed set of cases, so a
 * `when` over it can be exhaustive. Simple cases carry one target: a hub category, a slug or a
 * URL. Storefront cases add an optional tab, collection id and slug, and the chained cases also
 * carry the item or quick-add delegate for the follow-up step. Every case states whether the
 * on-load modal is held back.
 */
package com.instacart.client.collectionhub

import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.ICQuickAddDelegate
import com.instacart.client.mainstore.ICMainStoreTab

sealed class ICCollectionHubNavigationEvent {

  data class CollectionHub(
      val category: String,
      val childCollectionSlug: String?
  ) : ICCollectionHubNavigationEvent() {
    override val suppressOnLoadModal: Boolean = false
  }

  data class Collection(
      val slug: String
  ) : ICCollectionHubNavigationEvent() {
    override val suppressOnLoadModal: Boolean = false
  }

  object ChangeLocation : ICCollectionHubNavigationEvent() {
    override val suppressOnLoadModal: Boolean = false
  }

  data class Url(
      val url: String
  ) : ICCollectionHubNavigationEvent() {
    override val suppressOnLoadModal: Boolean = false
  }

  data class Storefront(
      val tab: ICMainStoreTab.Type?,
      val collectionId: String?,
      val slug: String?
  ) : ICCollectionHubNavigationEvent() {
    override val suppressOnLoadModal: Boolean = false
  }

  data class StorefrontThenItemDetails(
      val tab: ICMainStoreTab.Type?,
      val item: ICItemV4Selected,
      val collectionId: String?,
      val slug: String?
  ) : ICCollectionHubNavigationEvent() {
    override val suppressOnLoadModal: Boolean = true
  }

  data class StorefrontThenAddToCart(
      val tab: ICMainStoreTab.Type?,
      val quickAddDelegate: ICQuickAddDelegate,
      val collectionId: String?,
      val slug: String?
  ) : ICCollectionHubNavigationEvent() {
    override val suppressOnLoadModal: Boolean = true
  }

  /**
   * The slug is non-null here, unlike in the other storefront cases, where it is optional.
   */
  data class StorefrontThenCollectionThenItemDetails(
      val tab: ICMainStoreTab.Type?,
      val slug: String,
      val item: ICItemV4Selected,
      val collectionId: String?
  ) : ICCollectionHubNavigationEvent() {
    override val suppressOnLoadModal: Boolean = true
  }

  data class StorefrontThenCollectionThenAddToCart(
      val tab: ICMainStoreTab.Type?,
      val slug: String,
      val quickAddDelegate: ICQuickAddDelegate,
      val collectionId: String?
  ) : ICCollectionHubNavigationEvent() {
    override val suppressOnLoadModal: Boolean = true
  }

  /**
   * Only the four chained cases that end in item details or add-to-cart set this to true; every
   * other case keeps it false.
   */
  abstract val suppressOnLoadModal: Boolean
}
