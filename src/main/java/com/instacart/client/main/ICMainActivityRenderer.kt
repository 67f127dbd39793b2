/*
 * Pushes each main render model to the activity's logged-in flow delegate, dialog view and
 * soft-input renderer; any of these still null is skipped.
 */
package com.instacart.client.main

import android.view.WindowManager
import com.instacart.client.ICMainActivity
import com.instacart.formula.ICHasSoftInputModeFlag

internal object ICMainActivityRenderer : Function2<ICMainActivity, ICMainRenderModel, Unit> {
    override fun invoke(store: ICMainActivity, model: ICMainRenderModel) {
        store.loggedInFlowDelegate?.render?.invoke(model)
        store.dialogRenderView?.render?.invoke(model)
        // The soft input mode comes from the visible fragment's render model when it carries the
        // flag; otherwise, or with no visible fragment, adjust-pan is used.
        store.softInputModeRenderer?.renderer
            ?.invoke((model.fragmentState.visibleState()?.renderModel as? ICHasSoftInputModeFlag)?.softInputMode ?: WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
