/*
 * Contract for holding the onboarding location the user picked, or null when none is set.
 */
package com.instacart.client.authv4.data.onboarding

interface ICAuthOnboardingSelectedLocationStore {
    fun get(): ICSelectedLocation?
    fun set(location: ICSelectedLocation?)
}
