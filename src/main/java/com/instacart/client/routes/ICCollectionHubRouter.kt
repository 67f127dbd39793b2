package com.instacart.client.routes

import com.instacart.client.address.management.ICAddressManagementKey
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

internal class ICCollectionHubRouter(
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

  fun navigateToStorefront(selected: Boolean, tabData: ICMainStoreTab.Type?, parentCollectionSlug: String?, childCollectionSlug: String?, mainCollectionSlug: String?, isSelectedInCollectionHub: Boolean) {
    // A known tab type opens that storefront tab; without one the plain storefront opens, and only
    // that route carries the selected-in-hub flag.
    val appRoute = tabData?.let {
      ICAppRoute.StorefrontTab(
        type = tabData,
        childCollectionSlug = childCollectionSlug?.let { TabData.ChildCollectionSlug(it) },
        selected = selected,
        collectionHub = ICStorefrontParams.CollectionHub(
          parentSlug = parentCollectionSlug,
          mainCollectionSlug = mainCollectionSlug
        )
      )
    }
      ?: ICAppRoute.Storefront(
        selected = selected,
        collectionHub = ICStorefrontParams.CollectionHub(
          parentSlug = parentCollectionSlug,
          mainCollectionSlug = mainCollectionSlug,
          selectedInCollectionHub = isSelectedInCollectionHub
        )
      )
    router.routeTo(appRoute)
  }

  fun addToCart(quickAddDelegate: ICQuickAddDelegate) {
    // Configurable items and items already in the cart can't be quick-added, so they open item
    // details instead.
    if (quickAddDelegate.item.configurableProductId != null || quickAddDelegate.isAlreadyInCart) {
      navigateToItemDetails(ICItemV4Selected(quickAddDelegate.item, quickAddDelegate.itemIndex))
    } else {
      // The toast's action opens the cart, letting the user check what was just added.
      quickAddDelegate.addToCart()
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
