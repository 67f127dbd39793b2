/*
 * Turns a cart-header module into a section holding one group-cart header row, or no rows when the
 * cart isn't a group cart; tapping the row sends the manage-cart action through the labeled
 * router.
 */
package com.instacart.client.modules.cart

import arrow.core.partially1
import com.instacart.client.api.cart.ICCartHeaderData
import com.instacart.client.cart.drawer.ICLabeledActionRouter
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.func.into
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICGroupCartSecondHeaderModelProvider(private val actionRouter: ICLabeledActionRouter) : ICModuleSectionProvider<ICCartHeaderData> {

  override fun createType(module: ICComputedModule<ICCartHeaderData>): ICModuleSection {
    val data = module.data
    // Binds the module as route's first argument, leaving a function that takes only the action.
    val performAction = actionRouter::route.partially1(module)
    return if (data.isGroupCart) {
      ICModuleSection.fromList(
          listOf(
              ICGroupCartSecondHeaderRenderModel(
                  name = data.name,
                  collaborators = data.collaborators,
                  onGroupCartSelected = data.manageCartAction.into(performAction)
              )
          )
      )
    } else {
      // Carts that aren't group carts add nothing to the list.
      ICModuleSection.EMPTY
    }
  }
}
