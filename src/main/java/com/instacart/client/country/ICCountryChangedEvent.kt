/*
 * Event carrying the newly selected country info after a change.
 */
package com.instacart.client.country

import com.instacart.client.network.ICSelectedCountryInfo

class ICCountryChangedEvent(val country: ICSelectedCountryInfo)
