/*
 * Builds the render list for a dense items module: a top shadow, an optional section header, one
 * dense list holding the state's items, then a bottom shadow. The items come from
 * ItemsListDenseStream, which evaluate subscribes to. ItemsListDenseTransition folds its updates
 * into State, replacing the items with skeletons, item render models or nothing. Once loading has
 * ended with no items, the whole module output collapses to an empty list.
 */
package com.instacart.client.modules.items.details.condenseditems

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containeritem.modules.items.ICItemSectionHeaderFactory
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.itemdetail.container.ICItemDetailItemsManagerFactory
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.ui.delegates.ICBottomShadowRenderModel
import com.instacart.client.ui.delegates.ICTopShadowRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICItemsListDenseModuleFormula(
  val moduleDataService: ICModuleDataService,
  val itemManagerFactory: ICItemDetailItemsManagerFactory,
  val loggedInAppConfig: ICLoggedInAppConfiguration,
  val actionRouter: ICActionRouter,
  val isIdsEnabled: Boolean,
) : ICModuleFormula<ICItemModuleData, ICItemsListDenseModuleFormula.State>() {

  override fun Snapshot<ICComputedModule<ICItemModuleData>, State>.evaluate(): Evaluation<List<Any>> {
    // A missing async path is passed on to the stream as an empty string, not null.
    val asyncPath = input.module.asyncDataPath ?: ""
    // The header may be null, in which case the list skips it and still holds the shadows and the
    // dense list.
    val header = ICItemSectionHeaderFactory().createHeader(input.data, actionRouter, isIdsEnabled)
    return Evaluation(
      // Nothing is shown once loading finished without any items.
      output = if (!state.isLoading && state.items.isEmpty()) {
        emptyList()
      } else {
        // Insertion order is display order: top shadow, header, dense list, bottom shadow.
        buildList<Any> {
          add(ICTopShadowRenderModel("featured carousel top shadow"))
          if (header != null) {
            add(header)
          }
          add(
            ICItemsListDenseRenderModel(
              items = state.items
            )
          )
          add(
            ICBottomShadowRenderModel("featured carousel bottom shadow")
          )
        }
      },
      updates = context.updates {
        // The stream reads this formula's services and uses the builder to get the current input
        // for the items manager.
        val stream = ItemsListDenseStream(
          formula = this@ICItemsListDenseModuleFormula,
          asyncDataPath = asyncPath,
          builder = this
        )
        onEvent(stream, ItemsListDenseTransition)
      }
    )
  }

  /**
   * State starts as loading with no items, so the first output is the full list with an empty
   * dense list rather than an empty output.
   */
  override fun initialState(input: ICComputedModule<ICItemModuleData>): State = State()

  data class State(
    val isLoading: Boolean = true,
    val items: List<Any> = emptyList()
  )
}
