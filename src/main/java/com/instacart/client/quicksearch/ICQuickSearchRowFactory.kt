/*
 * Builds the quick search container grid by registering one row producer per module type. The
 * header and footer modules each become a single mapped row, while the quick search module runs
 * through searchModuleFormula with its input adapted from the host's callbacks. The mappers and
 * handlers capture the given Input, so each build call wires in that call's callbacks.
 */
package com.instacart.client.quicksearch

import android.content.Context
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.ICModules
import com.instacart.client.containers.ICContainerGrid
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.items.ICItemViewSelection

class ICQuickSearchRowFactory(
  val context: Context,
  val searchModuleFormula: ICQuickSearchModuleFormula
) {
  /**
   * Host callbacks; onAction also receives the computed module the action came from, which in this
   * grid is the footer module or the quick search module.
   */
  data class Input(
    val onItemClicked: (ICItemViewSelection) -> Unit,
    val onAction: (ICAction, ICComputedModule<*>) -> Unit,
    val onUpdateOrderMessage: (message: String) -> Unit,
    val onUpdateUpdateSuccess: () -> Unit
  )

  /**
   * The quick search container's grid: its modal header and footer rows and the quick search
   * module, each wired to the host's callbacks.
   */
  fun build(input: Input): ICContainerGrid {
    return ICContainerGrid.Builder().apply {
      moduleStateless(ICModules.TYPE_MODAL_HEADER, MappedModuleFormula(ICQuickSearchHeaderRenderMapper))
      // The footer mapper gets this factory so it can reach its context and turn the button icon
      // into a drawable.
      moduleStateless(ICModules.TYPE_MODAL_FOOTER, MappedModuleFormula(ICQuickSearchFooterRenderMapper(this@ICQuickSearchRowFactory, input)))
      custom(ICModules.TYPE_QUICK_SEARCH, searchModuleFormula, ICQuickSearchModuleInputMapper(input))
    }.build()
  }

  /**
   * One row per module, made by the mapper.
   */
  private class MappedModuleFormula<T : ICModule.Data>(
    private val mapper: (ICComputedModule<T>) -> Any
  ) : ICModuleFormula.Stateless<T>() {
    /**
     * Each evaluation emits exactly one row, the mapper's output for the current module.
     */
    override fun Snapshot<ICComputedModule<T>, Unit>.evaluate(): Evaluation<List<Any>> {
      return Evaluation(output = listOf(mapper(input)))
    }
  }
}
