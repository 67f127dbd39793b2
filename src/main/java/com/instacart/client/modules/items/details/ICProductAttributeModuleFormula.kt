/*
 * Declares the input and state types shared by custom module formulas that produce
 * ICProductAttributeData; concrete subclasses supply the behaviour.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.api.item.details.ICProductAttributeData
import com.instacart.client.graphql.item.detail.fragment.ProductAttributes
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.modules.sections.ICModuleFormula
import io.reactivex.rxjava3.core.Observable

abstract class ICProductAttributeModuleFormula : ICModuleFormula.Custom<ICProductAttributeData, ICProductAttributeModuleFormula.Input, ICProductAttributeModuleFormula.State>() {
    data class Input(
        val asCard: Boolean,
        val itemVariantStream: Observable<ItemData>? = null
    )

    /**
     * By default both sections are collapsed and productAttributes is null, so a freshly created
     * state shows neither section expanded.
     */
    data class State(
        val isDetailsExpanded: Boolean = false,
        val isProp65Expanded: Boolean = false,
        val productAttributes: ProductAttributes? = null
    )
}
