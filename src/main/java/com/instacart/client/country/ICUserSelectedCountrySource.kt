/*
 * Stream of the selected country, or None when nothing is stored.
 */
package com.instacart.client.country

import arrow.core.Option
import com.instacart.client.network.ICSelectedCountryInfo
import io.reactivex.rxjava3.core.Observable

interface ICUserSelectedCountrySource {
    fun userSelectedCountry(): Observable<Option<ICSelectedCountryInfo>>
}
