/*
 * Render model for the tabs screen that answers status bar and back press queries for its host.
 */
package com.instacart.client.globalhometabs

import com.instacart.client.ui.ICHasStatusBar
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog

data class ICGlobalHomeTabsRenderModel(
    val page: ICPageRenderModel<Any>?,
    val tabs: List<ICTabRenderModel>,
    override val dialogRenderModel: ICDialogRenderModel<*>,
    val onBackPressed: (() -> Unit)?,
) : BackCallback, ICHasStatusBar, ICHasDialog {

  /**
   * Defers to the page model when it implements ICHasStatusBar and otherwise returns null.
   */
  override fun isLightStatusBar(isLight: Boolean): Boolean? = when (page?.model) {
    is ICHasStatusBar -> page.model.isLightStatusBar(isLight)
    else -> null
  }

  /**
   * Returns true only when a handler exists and has run; a null handler lets the back press fall
   * through.
   */
  override fun onBackPressed(): Boolean {
    if (onBackPressed != null) {
      onBackPressed.invoke()
      return true
    }

    return false
  }
}
