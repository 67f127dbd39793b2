/*
 * Gathers what the storefront screen renders: the header, the content, an optional notification
 * tray, an optional item card config and the view callbacks. It also answers two platform hooks.
 * Status bar lightness comes from the header's top bar color, and every back press is consumed.
 */
package com.instacart.client.storefront

import androidx.core.graphics.ColorUtils
import arrow.core.Either
import com.instacart.client.storefront.header.ICStorefrontHeaderRenderModel
import com.instacart.client.storefront.header.ICStorefrontRefreshedHeaderLayout
import com.instacart.client.toasts.ICNotificationTrayRenderModel
import com.instacart.client.ui.ICHasStatusBar
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UC
import com.pelvora.lce.UCT

data class ICStorefrontRenderModel(
    val header: UC<Either<ICStorefrontHeaderRenderModel, ICStorefrontRefreshedHeaderLayout>>,
    val contentEvent: UCT<List<Any>>,
    val notificationTray: ICNotificationTrayRenderModel?,
    val itemCardConfig: ICItemCardConfig?,
    val onViewAppeared: (() -> Unit)?,
    val onBackPressed: () -> Unit,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : BackCallback, ICHasStatusBar, ICHasDialog {

    /**
     * When the header yields a right-side refreshed layout, a top bar luminance above 0.6 gives a
     * light status bar; for example, white has luminance 1.0 and returns true. With no content, or
     * with the left-side header model, the result is the negation of default.
     */
    override fun isLightStatusBar(default: Boolean): Boolean {
        return header.contentOrNull()?.orNull()?.let {
            ColorUtils.calculateLuminance(it.topBarColor) > 0.6
        } ?: !default
    }

    /**
     * Runs the supplied callback and returns true whatever the callback does.
     */
    override fun onBackPressed(): Boolean {
        onBackPressed.invoke()
        return true
    }
}
