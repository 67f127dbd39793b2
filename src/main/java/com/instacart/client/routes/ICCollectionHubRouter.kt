/*
 * Turns collection hub events into navigation on the main router. Most methods make one
 * ICMainRouter call. collectionSlug makes none for a null slug. addToCart chooses between the item
 * details screen and a quick add that shows a toast whose action calls toggleCart(true) on the
 * effect relay.
 */
package com.instacart.client.routes

import com.instacart.client.address.management.ICAddressManagementKey
import com.instacart.client.collectionhub.ICCollectionHubNavigationEvent
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.ICQuickAddDelegate
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.client.mainstore.TabData
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.ICStorefrontParams
import com.instacart.client.toasts.ICToastManager
import com.instacart.design.organisms.Toast

class ICCollectionHubRouter(
  private val router: ICMainRouter,
  private val effectRelay: ICMainEffectRelay,
  private val toastManager: ICToastManager,
  private val resourceLocator: ICResourceLocator
) {
  fun navigateToItemDetails(event: ICItemV4Selected) {
    router.onItemSelected(event)
  }

  fun navigateToChangeLocation() {
    router.routeTo(ICAddressManagementKey("hub"))
  }

  fun navigateToStorefront(selected: Boolean, tabData: ICMainStoreTab.Type?, collectionId: String?, slug: String?, itemId: String?, suppressOnLoadModal: Boolean) {
    // A known tab type opens that storefront tab on the hub's collection; without one the plain
    // storefront opens. The hub's collection, item and on-load modal choice ride in the params.
    val params = ICStorefrontParams.CollectionHub(
      collectionId = collectionId,
      itemId = itemId,
      suppressOnLoadModal = suppressOnLoadModal
    )
    // The slug is used only with a tab: a tab plus slug "x" gives ChildCollectionSlug("x"), and
    // with no tab the slug is dropped.
    val appRoute = tabData?.let {
      ICAppRoute.StorefrontTab(
        tab = tabData,
        tabData = slug?.let { TabData.ChildCollectionSlug(it) },
        params = params
      )
    } ?: ICAppRoute.Storefront(params = params)
    router.routeTo(appRoute)
  }

  fun collectionSlug(slug: String?) {
    // A null slug routes nowhere.
    slug?.let { router.routeTo(ICAppRoute.Collection(it)) }
  }

  fun collectionHub(category: String, childCollectionSlug: String?) {
    router.routeTo(ICAppRoute.CollectionHub(collection = category, childCollectionSlug = childCollectionSlug))
  }

  fun link(event: ICCollectionHubNavigationEvent.Url) {
    // Opens the event's url through the main router rather than through a route key.
    router.openUrl(event.url)
  }

  fun addToCart(quickAddDelegate: ICQuickAddDelegate) {
    // Items with a configurableProductId, or already in the cart, open details built from the item
    // and its index instead of being added.
    if (quickAddDelegate.item.configurableProductId != null || quickAddDelegate.isAlreadyInCart) {
      navigateToItemDetails(ICItemV4Selected(quickAddDelegate.item, quickAddDelegate.itemIndex))
    } else {
      quickAddDelegate.addToCart()
      // The toast names the item, and its action runs toggleCart(true) only when selected, not
      // now.
      toastManager.showToast(Toast(
        text = resourceLocator.getString(R.string.ic__item_added_to_cart, quickAddDelegate.item.name),
        action = Toast.Action(
          text = resourceLocator.getString(R.string.ic__toast_action_view_cart),
          onSelected = {
            effectRelay.toggleCart(true)
          }
        )
      ))
    }
  }
}
