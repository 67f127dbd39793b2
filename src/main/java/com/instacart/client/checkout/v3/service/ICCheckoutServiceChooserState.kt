/*
 * Immutable row state for the service chooser: the row's id, its async loading state, and the
 * module data the tabs are built from.
 */
package com.instacart.client.checkout.v3.service

import com.instacart.client.api.checkout.v3.modules.ICCheckoutServiceChooserModuleData
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.checkout.v3.ICHasAsyncModuleData
import com.instacart.client.models.ICIdentifiable

data class ICCheckoutServiceChooserState(
    override val id: String,
    override val asyncState: ICAsyncModuleState,
    val module: ICCheckoutServiceChooserModuleData
) : ICIdentifiable, ICHasAsyncModuleData
