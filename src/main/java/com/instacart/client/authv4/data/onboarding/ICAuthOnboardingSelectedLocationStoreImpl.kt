/*
 * Keeps the selected onboarding location in one in-memory field. A call to set replaces the
 * previous value, and passing null clears it.
 */
package com.instacart.client.authv4.data.onboarding

class ICAuthOnboardingSelectedLocationStoreImpl : ICAuthOnboardingSelectedLocationStore {
    @JvmField
    var location: ICSelectedLocation? = null

    override fun get(): ICSelectedLocation? = location

    override fun set(location: ICSelectedLocation?) {
        this.location = location
    }
}
