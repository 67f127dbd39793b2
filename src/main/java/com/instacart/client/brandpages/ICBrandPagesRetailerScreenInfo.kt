/*
 * Carries a loaded brand page: its title, legal disclaimer and per-retailer results list.
 */
package com.instacart.client.brandpages

import com.instacart.client.crossretailerproductimages.ICCrossRetailerResults

data class ICBrandPagesRetailerScreenInfo(
    val title: String,
    val legalDisclaimer: String,
    val retailerResultsList: List<ICCrossRetailerResults>,
)
