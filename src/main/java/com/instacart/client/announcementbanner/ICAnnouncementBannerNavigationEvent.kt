/*
 * Lists the places an announcement banner can send the user, and each variant carries only the
 * identifiers its destination needs. The class is sealed, so a `when` over it can cover every case
 * without an else branch.
 */
package com.instacart.client.announcementbanner

import com.instacart.client.graphql.core.type.ContentManagementNavigateToCategorySurfaceCategorySurfaceType
import com.instacart.client.ministoreselector.ICMiniStoreSelectorPostSelectionAction

sealed class ICAnnouncementBannerNavigationEvent {
  data class OpenUrl(val url: String) : ICAnnouncementBannerNavigationEvent()
  /**
   * collectionId defaults to null, so a storefront event can be built from a retailer id alone.
   */
  data class Storefront(val retailerId: String, val collectionId: String? = null) : ICAnnouncementBannerNavigationEvent()
  data class OpenMiniStoreSelector(
      val parentLoadId: String,
      val retailerIds: List<String>,
      val pickupOnly: Boolean = false,
      val serviceAreaType: String? = null,
      val postSelectionAction: ICMiniStoreSelectorPostSelectionAction? = null,
  ) : ICAnnouncementBannerNavigationEvent()
  data class CategorySurface(val categorySurfaceType: ContentManagementNavigateToCategorySurfaceCategorySurfaceType) : ICAnnouncementBannerNavigationEvent()
  data class CollectionHub(val category: String) : ICAnnouncementBannerNavigationEvent()
}
