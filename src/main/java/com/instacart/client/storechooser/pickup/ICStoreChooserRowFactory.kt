package com.instacart.client.storechooser.pickup

import android.content.Context
import com.instacart.client.modules.views.ICGeneralRowFactory
import javax.inject.Provider

/**
 * Section providers are injected as Provider, so each section provider is obtained only when
 * requested rather than at construction.
 */
class ICStoreChooserRowFactory(
    private val applicationContext: Context,
    private val generalRowFactory: ICGeneralRowFactory,
    private val disclaimerSectionProvider: Provider<ICDisclaimerSectionProvider>,
    private val retailerInfoSectionProvider: Provider<ICRetailerInfoSectionProvider>,
    private val pickupLocationsPreviewProvider: Provider<ICPickupLocationsPreviewSectionProvider>,
)
