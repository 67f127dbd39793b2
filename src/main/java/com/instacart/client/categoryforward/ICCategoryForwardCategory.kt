package com.instacart.client.categoryforward

import com.instacart.client.graphql.core.type.ViewColor

class ICCategoryForwardCategory {
    /**
     * Text, optional icon and colour for one delivery value prop.
     */
    data class DeliveryValueProp(
        /**
         * Text to display for value prop
         */
        val text: String,
        /**
         * Icon to display for value prop
         */
        val iconName: String?,
        val color: ViewColor
    )
}
