/*
 * Turns use-case calls into relay events. initCharity forwards info to ICBeamInterface, and the
 * show methods emit commands. dialogFormula wires the command relay and the factory's dependencies
 * into a new ICCharityFormula. A command emitted while no formula subscribes to the relay is
 * dropped.
 */
package com.instacart.client.charity

import com.instacart.formula.IFormula
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.dialog.ICDialogRenderModel
import com.jakewharton.rxrelay3.PublishRelay

class ICCharityUseCaseImpl(
  private val charityFormulaFactory: ICCharityFormulaFactory,
  private val beamInterface: ICBeamInterface,
) : ICCharityUseCase {

  /**
   * One relay for this use case is shared by every formula built here. Each command reaches all
   * formulas subscribed at that moment.
   */
  private val relay = PublishRelay.create<ICCharityCommand>()

  override fun initCharity(info: ICCharityInfo) {
    // This has effect only while that ICBeamInterface is started, and it is ignored if equal to
    // the last info.
    beamInterface.initRelay.accept(info)
  }

  override fun showCharitySelectionDialog() {
    relay.accept(ICCharityCommand.SELECTION)
  }

  override fun showCharityImpactReport() {
    relay.accept(ICCharityCommand.IMPACT)
  }

  override fun dialogFormula(activityStoreContext: ActivityStoreContext<*>): IFormula<ICCharityUseCase.DialogFormulaInput, ICDialogRenderModel<*>> {
    // Each call builds a new formula.
    return ICCharityFormula(
      loggedInConfigurationFormula = charityFormulaFactory.loggedInConfigurationFormula,
      activityStore = activityStoreContext,
      configFormula = charityFormulaFactory.configFormula,
      commandRelay = relay,
      beamInterface = charityFormulaFactory.beamInterface,
      expressCharityToastDisplayUseCase = charityFormulaFactory.expressCharityToastDisplayUseCase,
      toastRenderView = charityFormulaFactory.toastRenderView,
      analyticsService = charityFormulaFactory.analyticsService,
    )
  }
}
