package com.instacart.client.ministoreselector

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * This is used as an action on what to do when the retailer item was selected from mini-store selector screen
 */
sealed class ICMiniStoreSelectorPostSelectionAction : Parcelable {
  /**
   * Each entry pairs a retailer with a container path, so the target depends on which retailer was
   * picked.
   */
  @Parcelize data class NavigateToV3Container(
      val containerPaths: List<ICRetailerIdToContainerPath>
  ): ICMiniStoreSelectorPostSelectionAction()

  @Parcelize data class NavigateToCollection(
      val collectionSlugs: List<ICRetailerIdToCollectionSlug>
  ): ICMiniStoreSelectorPostSelectionAction()
}
