/*
 * Computes the shop top-bar configurator from the input title and a condensed flag kept in state.
 * The flag starts false. Each Boolean that ShopTopBarStoreMapper maps from the store's filtered
 * dataRelay stream replaces it. Each evaluation emits a new ICShopTopBarConfiguratorImpl that a
 * caller applies to its TopNavigationLayout.
 */
package com.instacart.client.shop.topbar

import com.instacart.client.cart.drawer.ShopTopBarStoreMapper
import com.instacart.client.globalhometabs.ICGlobalHomeLayoutStore
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.rxjava3.onlyContentEventsUCT

class ICShopTopBarFormulaImpl(
    private val shopTopBarStore: ICGlobalHomeLayoutStore
) : Formula<ICShopTopBarFormula.Input, ICShopTopBarFormulaImpl.State, ICShopTopBarConfigurator>(), ICShopTopBarFormula {

  override fun initialState(input: ICShopTopBarFormula.Input) = State()

  override fun Snapshot<ICShopTopBarFormula.Input, ICShopTopBarFormulaImpl.State>.evaluate(): Evaluation<ICShopTopBarConfigurator> {
    val snapshot = this
    return Evaluation(
        output = ICShopTopBarConfiguratorImpl(
            snapshot.input.title,
            snapshot.input.condensedTitleAllowed && snapshot.state.isCondensedTopBarEnabled
        ),
        updates = snapshot.context.updates {
          // Condensed state follows the content events of the global home layout store.
          onEvent(RxStream.fromObservable {
            shopTopBarStore.dataRelay
                .onlyContentEventsUCT()
                .map(ShopTopBarStoreMapper())
          }) { isCondensedEnabled: Boolean ->
            transition(state.copy(isCondensedTopBarEnabled = isCondensedEnabled))
          }
        }
    )
  }

  /**
   * The default is false, so the bar is expanded until the store stream first reports true.
   */
  data class State(
      val isCondensedTopBarEnabled: Boolean = false
  )
}
