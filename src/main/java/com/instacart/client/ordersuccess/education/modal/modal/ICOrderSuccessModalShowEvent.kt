/*
 * Signals whether the modal should show, with an optional replacement header module; it defaults
 * to hidden with no module.
 */
package com.instacart.client.ordersuccess.education.modal.modal

import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementHeader
import com.instacart.client.containers.ICComputedModule

data class ICOrderSuccessModalShowEvent(
    val module: ICComputedModule<ICOrderSuccessReplacementHeader>? = null,
    val showModal: Boolean = false,
)
