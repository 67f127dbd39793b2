/*
 * A render view for the tray model that also accepts a bottom inset.
 */
package com.instacart.client.toasts

import com.instacart.formula.RenderView

interface ICNotificationTrayRenderView : RenderView<ICNotificationTrayRenderModel> {
    fun setBottomInset(bottomInset: Int)
}
