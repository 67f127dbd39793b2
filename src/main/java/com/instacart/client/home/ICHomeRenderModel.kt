/*
 * Carries what the home screen renders: the header and content wrapped in UCT, a scroll cache key,
 * optional status bar and charity toast settings, a dialog, and callbacks for lifecycle and
 * view-appeared events.
 */
package com.instacart.client.home

import com.instacart.client.analytics.ICViewEventListener
import com.instacart.client.expressusecases.ICExpressCharityToastRenderModel
import com.instacart.client.home.header.ICHeaderRenderModel
import com.instacart.client.ui.ICHasStatusBar
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICHomeRenderModel(
  val header: UCT<ICHeaderRenderModel>,
  val content: UCT<List<Any>>,
  val scrollCacheKey: Any?,
  val onLifecycleEvent: (ICHomeFormula.LifecycleEvent) -> Unit,
  val isLightStatusBar: Boolean?,
  val expressCharityToast: ICExpressCharityToastRenderModel?,
  override val onViewAppeared: () -> Unit,
  override val dialogRenderModel: ICDialogRenderModel<*>
) : ICViewEventListener, ICHasStatusBar, ICHasDialog {
  /**
   * Ignores the dark-mode argument and returns the stored flag, which may be null.
   */
  override fun isLightStatusBar(isDarkMode: Boolean): Boolean? = isLightStatusBar
}
