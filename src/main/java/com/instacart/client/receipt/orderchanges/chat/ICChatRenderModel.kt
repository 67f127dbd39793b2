/*
 * Holds the chat screen's state and callbacks, and routes each back press to onBack.
 */
package com.instacart.client.receipt.orderchanges.chat

import android.view.WindowManager
import com.instacart.formula.ICHasSoftInputModeFlag
import com.instacart.formula.android.BackCallback

data class ICChatRenderModel(
    val isSandboxMode: Boolean,
    val deliveryId: String,
    val fullScreenImageUrl: String,
    val chatControlsRenderModel: ICChatControlsRenderModel,
    val onUpSelected: () -> Unit,
    val onChatPictureUpSelected: () -> Unit,
    val onChatPictureSelected: (uri: String) -> Unit,
    val onBack: () -> Unit,
) : BackCallback, ICHasSoftInputModeFlag {
    /**
     * Resize mode lets the window shrink for the keyboard.
     */
    override val softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    override fun onBackPressed(): Boolean {
        onBack()
        // True reports the press as consumed, so default back handling is skipped.
        return true
    }
}
