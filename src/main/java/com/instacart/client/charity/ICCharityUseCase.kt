/*
 * Entry point for charity features: set up Beam, request the selection or impact dialog, and build
 * the formula that renders dialogs.
 */
package com.instacart.client.charity

import com.instacart.formula.IFormula
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.dialog.ICDialogRenderModel

interface ICCharityUseCase {
  fun initCharity(info: ICCharityInfo)
  fun showCharitySelectionDialog()
  fun showCharityImpactReport()
  fun dialogFormula(activityStoreContext: ActivityStoreContext<*>): IFormula<DialogFormulaInput, ICDialogRenderModel<*>>

  /**
   * Lets the dialog formula hand URL navigation back to the caller.
   */
  data class DialogFormulaInput(
    val onNavigateToUrl: (url: String) -> Unit
  )
}
