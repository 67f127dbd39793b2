/*
 * Groups the application context, the general row factory and Provider handles for the disclaimer,
 * retailer info and pickup locations preview section providers, exposed internally to the module.
 */
package com.instacart.client.storechooser.pickup

import android.content.Context
import com.instacart.client.modules.views.ICGeneralRowFactory
import javax.inject.Provider

/**
 * Each section provider is obtained through Provider.get, so an instance can be produced at that
 * moment instead of at construction.
 */
class ICStoreChooserRowFactory(
    internal val applicationContext: Context,
    internal val generalRowFactory: ICGeneralRowFactory,
    internal val disclaimerSectionProvider: Provider<ICDisclaimerSectionProvider>,
    internal val retailerInfoSectionProvider: Provider<ICRetailerInfoSectionProvider>,
    internal val pickupLocationsPreviewProvider: Provider<ICPickupLocationsPreviewSectionProvider>,
)
