package com.instacart.client.account.address.nux

import com.google.android.gms.tasks.zzb
import com.instacart.client.api.country.ICCountry

/**
 * Bundles what the address form needs; country and zip data may be absent.
 */
data class ICAddressFormData(
    val autoCompleteHandler: zzb,
    val currentCountry: ICCountry?,
    val addressZipData: ICAddressZipData?
) {

}
