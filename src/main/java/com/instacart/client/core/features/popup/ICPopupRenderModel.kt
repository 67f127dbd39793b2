/*
 * Pairs one popup model with the listener the render view attaches.
 */
package com.instacart.client.core.features.popup

import com.instacart.client.api.popup.ICPopupModel

class ICPopupRenderModel(
    val popup: ICPopupModel,
    val listener: ICSimplePopupView.Listener
)
