/*
 * Holds the factories that ICHomeCategoriesRowViewFactory reads through its reference to this
 * object, and builds the adapter delegate for the categories row render model. Each time a row
 * view is created, the view factory uses these factories to build the nested list's delegates and
 * its carousel state view.
 */
package com.instacart.client.home.categories

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.ui.recyclerview.ICCarouselStateRenderViewFactory

class ICHomeCategoriesRowDelegateFactoryImpl(
    val trackableDelegateFactory: ICTrackableRowDelegateFactory,
    val homeCategoryDelegateFactory: ICHomeCategoryDelegateFactory,
    val homeCategoryLoadingDelegateFactory: ICHomeCategoryLoadingDelegateFactoryImpl,
    val carouselRenderViewFactory: ICCarouselStateRenderViewFactory
) : ICHomeCategoriesRowDelegateFactory {

    /**
     * Delegate for the home categories row, whose views [ICHomeCategoriesRowViewFactory] builds.
     */
    fun createDelegate(): ICItemDelegate<ICHomeCategoriesRowRenderModel> =
        ICAdapterDelegate.builder<ICHomeCategoriesRowRenderModel>().build(ICHomeCategoriesRowViewFactory(this))
}
