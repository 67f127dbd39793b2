/*
 * Fetches this module's item data from an async path and turns it into a stream of item collection
 * updates for ItemsListDenseTransition. The response is decoded as ICItemModuleData. Its items, or
 * an empty list when they are null, go to a static items manager built for the logged-in
 * configuration with the formula's current input. That manager's state observable is then wrapped
 * by toUCT.
 */
package com.instacart.client.modules.items.details.condenseditems

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.containeritem.modules.items.core.ICItemCollectionRenderModel
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT

import io.reactivex.rxjava3.core.Observable

class ItemsListDenseStream(
  private val formula: ICItemsListDenseModuleFormula,
  private val asyncDataPath: String,
  private val builder: StreamBuilder<ICComputedModule<ICItemModuleData>, ICItemsListDenseModuleFormula.State>
) : RxStream<UCT<ICItemCollectionRenderModel>> {

  /**
   * The key is the same constant for every instance, so a different asyncDataPath does not give a
   * different key.
   */
  override fun key(): Any = Unit

  override fun observable(): Observable<UCT<ICItemCollectionRenderModel>> {
    return formula.moduleDataService.fetchModuleData(
      ICAsyncDataResponseType.ModuleData(ICItemModuleData::class),
      asyncDataPath
    ).toObservable().flatMap { response ->
      val items = response.items ?: emptyList<ICV3Item>()
      // Each fetched response flat-maps into the manager's state observable, and that observable's
      // emissions are merged into the output.
      formula.itemManagerFactory
        .itemsManagerFactory(formula.loggedInAppConfig)
        .static(builder.input, items)
        .state()
    }.toUCT()
  }
}
