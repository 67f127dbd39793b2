/*
 * Pairs a module's id with the whole computed module, which ICErrorModelBuilder reads for row ids
 * and error content.
 */
package com.instacart.client.checkout.v3.error

import com.instacart.client.api.modules.error.ICErrorModuleData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.models.ICIdentifiable

data class ICErrorModuleState(
    override val id: String,
    val module: ICComputedModule<ICErrorModuleData>
) : ICIdentifiable
