/*
 * Turns one product attribute's data into a list of row models, using the shared general row
 * factory.
 */
package com.instacart.client.product

import com.instacart.client.api.item.details.ICProductAttributeData
import com.instacart.client.modules.views.ICGeneralRowFactory

interface ICProductAttributeFactory {
    fun create(
        generalRowFactory: ICGeneralRowFactory,
        id: String,
        data: ICProductAttributeData
    ): List<Any>
}
