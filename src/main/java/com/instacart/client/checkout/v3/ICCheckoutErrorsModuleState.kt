/*
 * Row state pairing errors module data with the id that the focus use case focuses.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutErrorsModuleData
import com.instacart.client.models.ICIdentifiable

data class ICCheckoutErrorsModuleState(
    override val id: String,
    val module: ICCheckoutErrorsModuleData
) : ICIdentifiable
