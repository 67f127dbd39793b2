/*
 * Bundles javax.inject Providers for the four wind-down section providers, so a caller fetches
 * each one through get() only when needed.
 */
package com.instacart.client.winddown.section

import javax.inject.Provider

class ICWindDownRowFactory(
    val headerSectionProvider: Provider<ICWindDownHeaderSectionProvider>,
    val yourItemsSectionProvider: Provider<ICWindDownYourItemsSectionProvider>,
    val departmentsSectionProvider: Provider<ICWindDownDepartmentsSectionProvider>,
    val retailerSelectionSectionProvider: Provider<ICWindDownRetailerSelectionSectionProvider>
)
