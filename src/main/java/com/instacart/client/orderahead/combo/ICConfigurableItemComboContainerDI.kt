/*
 * Declares the dependencies the combo container screen must get from its host, as a nested
 * interface. Context and API access come from the inherited interfaces. The formula, decorator,
 * factories and user bundle manager come from parameterless provider functions.
 */
package com.instacart.client.orderahead.combo

import com.instacart.client.api.di.WithApi
import com.instacart.client.containeritem.modules.items.ICCondensedItemListSectionDecorator
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselFactory
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.modules.views.ICGeneralRowFactory

interface ICConfigurableItemComboContainerDI {
    /**
     * Implementers must supply every provider before the combo container is built.
     */
    interface Dependencies : WithContext, WithApi {
        fun loggedInContainerFormula(): ICLoggedInContainerFormula
        fun condensedSectionDecorator(): ICCondensedItemListSectionDecorator
        fun configurableItemComboCarouselFactory(): ICItemCarouselFactory
        fun generalRowFactory(): ICGeneralRowFactory
        fun userBundleManager(): ICUserBundleManager
    }
}
