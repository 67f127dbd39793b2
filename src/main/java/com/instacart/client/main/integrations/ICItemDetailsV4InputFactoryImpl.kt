/*
 * Maps an item details v4 key to the formula input for that screen, passing both item ids through
 * and connecting exit, item selection and view more actions to the main router.
 */
package com.instacart.client.main.integrations

import com.instacart.formula.Listener
import com.instacart.client.ICMainNavigationEvent
import com.instacart.client.itemdetailsv4.ICItemDetailsV4Formula
import com.instacart.client.itemdetailsv4.ICItemDetailsV4InputFactory
import com.instacart.client.itemdetailsv4.ICItemDetailsV4Key
import com.instacart.client.itemdetailsv4.ICViewMoreItemsSelection
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter

class ICItemDetailsV4InputFactoryImpl(
  private val router: ICMainRouter,
) : ICItemDetailsV4InputFactory {

  /**
   * onExit closes only the screen for this key, while onExitAll sends the CloseAllItemDetailsV4
   * event to close every open item details v4 screen.
   */
  override fun create(itemDetailsKey: ICItemDetailsV4Key): ICItemDetailsV4Formula.Input {
    val itemV3Id = itemDetailsKey.v3Id
    val itemV4Id = itemDetailsKey.v4Id
    // onViewItems opens a collection built from the selected item ids under the selection's title.
    // onShowItem forwards the chosen item to the router's item selection handling.
    return ICItemDetailsV4Formula.Input(
      onExitAll = Listener { router.close(ICMainNavigationEvent.CloseAllItemDetailsV4) },
      onExit = Listener { router.close(itemDetailsKey) },
      onViewItems = Listener { moreItemsSelection: ICViewMoreItemsSelection ->
        router.routeTo(
          ICAppRoute.CollectionFromItemIds(
            ids = moreItemsSelection.itemIds,
            title = moreItemsSelection.title)
          )
      },
      v3Id = itemV3Id,
      v4Id = itemV4Id,
      onShowItem = { router.onItemSelected(it) },
      actionRouter = router.actionRouter
    )
  }

}
