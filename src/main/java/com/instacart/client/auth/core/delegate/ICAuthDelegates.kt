/*
 * Gathers the adapter delegates for auth screens into one list; each delegate decides through
 * isForObject whether it handles a row model. The list joins auth-specific delegates with shared
 * button delegates and shared graphic, input, sequential-input and text delegates. The postal code
 * delegate and the primitives' input delegate are single shared instances, so every list returned
 * by delegates() holds those same objects. The rest are built fresh on each call.
 */
package com.instacart.client.auth.core.delegate

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICLoadingIndicatorAdapterDelegate
import com.instacart.client.primitive.delegate.ICColoredPrimaryButtonDelegate
import com.instacart.client.primitive.delegate.ICExternalButtonDelegate
import com.instacart.client.primitive.delegate.ICFlatButtonDelegate
import com.instacart.client.primitive.delegate.ICGraphicDelegate
import com.instacart.client.primitive.delegate.ICPrimaryLargeButtonDelegate
import com.instacart.client.primitive.delegate.ICPrimarySmallButtonDelegate
import com.instacart.client.primitive.delegate.ICPrimitiveDelegates
import com.instacart.client.primitive.delegate.ICSecondaryButtonDelegate
import com.instacart.client.primitive.delegate.ICSequentialInputsDelegate
import com.instacart.client.primitive.delegate.ICTextDelegate
import com.instacart.client.ui.delegates.ICErrorViewAdapterDelegate

object ICAuthDelegates {
    /**
     * Held on the object so every list from delegates() shares this one instance, and callers can
     * reach it directly.
     */
    val postalCodeDelegate = ICPostalCodeDelegate()
    /**
     * Builds a new list on each call. The result holds the auth delegates first, then the button
     * delegates, then the graphic, input and text delegates.
     */
    fun delegates(): List<ICAdapterDelegate<*, *>> = mutableListOf<ICAdapterDelegate<*, *>>(
        ICAuthenticateSeparatorDelegate(),
        ICAuthenticateWordedSeparatorDelegate(),
        ICValuesCarouselDelegate(),
        ICValuesDealBannerDelegate(),
        ICLoadingIndicatorAdapterDelegate(),
        ICErrorViewAdapterDelegate(),
        ICFooterDelegate(),
        ICFullWidthFooterDelegate(),
        postalCodeDelegate,
        ICCountryChooserDelegate(),
        ICInputAddressDelegate(),
        ICRetailerStoresDelegate(),
        ICRetailerDelegate(),
        ICRetailerAvailabilityDelegate()
    ) + (
        listOf<ICAdapterDelegate<*, *>>(
            ICPrimaryLargeButtonDelegate(),
            ICPrimarySmallButtonDelegate(),
            ICColoredPrimaryButtonDelegate(),
            ICSecondaryButtonDelegate(),
            ICFlatButtonDelegate(),
            ICExternalButtonDelegate()
        ) + listOf<ICAdapterDelegate<*, *>>(
            ICGraphicDelegate(),
            ICPrimitiveDelegates.inputDelegate,
            ICSequentialInputsDelegate(),
            ICTextDelegate()
        )
    )
}
