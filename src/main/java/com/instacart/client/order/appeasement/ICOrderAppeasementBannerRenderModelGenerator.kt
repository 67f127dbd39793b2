/*
 * Wraps a dialog render model factory and declares no methods of its own.
 */
package com.instacart.client.order.appeasement

import com.instacart.client.core.dialog.ICDialogRenderModelFactory

class ICOrderAppeasementBannerRenderModelGenerator(
        val dialogFactory: ICDialogRenderModelFactory
)
