/*
 * Holds the render state of a collection screen: navigation button, header, optional tabs, rows as
 * a UCE state with retryable errors, and item card settings. Back presses go to the optional
 * backCallback; when none is set, onBackPressed returns false.
 */
package com.instacart.client.collections

import com.instacart.client.analytics.ICViewEventListener
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCE

data class ICCollectionsRenderModel(
  val navigationButton: ICNavigationButton?,
  val header: ICHeaderRenderModel,
  val tabs: TabNavigationRenderModel? = null,
  val rowsEvent: UCE<List<Any>, ICRetryableException>,
  val itemCardConfig: ICItemCardConfig?,
  override val onViewAppeared: () -> Unit,
  val backCallback: BackCallback? = null
) : BackCallback, ICViewEventListener {

  override fun onBackPressed(): Boolean {
    return backCallback?.onBackPressed() ?: false
  }
}
