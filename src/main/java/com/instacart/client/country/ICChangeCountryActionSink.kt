/*
 * Write side of country switching, implemented by ICCountryManager.
 */
package com.instacart.client.country

import com.instacart.client.api.country.ICCountry

interface ICChangeCountryActionSink {
    fun changeCountry(newCountry: ICCountry)
}
