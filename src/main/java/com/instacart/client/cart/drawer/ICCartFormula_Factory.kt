/*
 * Builds an ICCartFormula from four providers: the container state formula, the router factory,
 * the UI event producer and the item instructions dialog formula.
 */
package com.instacart.client.cart.drawer

class ICCartFormula_Factory(
    private val stateFormulaProvider: javax.inject.Provider<com.instacart.client.cart.drawer.ICCartContainerStateFormula>,
    private val routerFactoryProvider: javax.inject.Provider<com.instacart.client.cart.drawer.ICCartRouterFactory>,
    private val cartUIEventsProvider: javax.inject.Provider<com.instacart.client.cart.drawer.ICCartUIEventProducer>,
    private val instructionsDialogFormulaProvider: javax.inject.Provider<com.instacart.client.cart.drawer.instructions.ICCartItemInstructionsDialogFormula>
) : javax.inject.Provider<com.instacart.client.cart.drawer.ICCartFormula> {
  /**
   * Each call asks all four providers again, so whether instances are shared depends on how those
   * providers are scoped. The argument order must match the ICCartFormula constructor.
   */
  override fun get(): com.instacart.client.cart.drawer.ICCartFormula = ICCartFormula(
  this.stateFormulaProvider.get(),
  this.routerFactoryProvider.get(),
  this.cartUIEventsProvider.get(),
  this.instructionsDialogFormulaProvider.get(),
)
}
