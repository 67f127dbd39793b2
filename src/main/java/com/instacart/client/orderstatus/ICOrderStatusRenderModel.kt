/*
 * Immutable state for the order-status screen: its rows, an optional map, the title, the layout
 * mode, the load state and callbacks. Back presses go to the wrapped backCallback, and the
 * status-bar tint comes from the mode, an optional override and the keyboard state.
 */
package com.instacart.client.orderstatus

import com.instacart.client.orderstatus.map.ICMapRenderModel
import com.instacart.client.ui.ICHasStatusBar
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog

data class ICOrderStatusRenderModel(
    val rows: List<Any>,
    val map: ICMapRenderModel?,
    internal val backCallback: BackCallback,
    val title: CharSequence,
    val mode: Mode,
    val lceState: Lce,
    val titleStatusIsLight: Boolean?,
    val onStart: (Boolean) -> Unit,
    val onStatusBarCallback: (Boolean?) -> Unit,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : BackCallback by backCallback, ICHasStatusBar, ICHasDialog {
    enum class Mode {
        Map,
        UnattendedPicture,
        FullScreenList
    }

    enum class Lce {
        Loading, Content, Error
    }

    /**
     * Only FullScreenList reaches the keyboard fallback, because the other modes replace a null
     * override with a fixed default. For example, Map with a null override gives true, and
     * FullScreenList with the keyboard open gives false.
     */
    override fun isLightStatusBar(keyboardExpanded: Boolean): Boolean? {
        return when (mode) {
            Mode.Map -> titleStatusIsLight ?: true
            Mode.UnattendedPicture -> titleStatusIsLight ?: false
            // No fixed preference; falls back to the keyboard state below.
            Mode.FullScreenList -> null
        } ?: !keyboardExpanded
    }
}
