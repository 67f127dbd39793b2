/*
 * Parcelable fragment key for the retailer chooser; every instance shares one default tag unless a
 * tag is passed in.
 */
package com.instacart.client.authv4.onboarding.retailerchooser

import android.os.Parcelable

import com.instacart.formula.android.FragmentKey

import kotlinx.parcelize.Parcelize

@Parcelize
data class ICAuthOnboardingRetailerChooserKey(override val tag: String = "auth_v4_onboarding_retailer_chooser") : FragmentKey, Parcelable
