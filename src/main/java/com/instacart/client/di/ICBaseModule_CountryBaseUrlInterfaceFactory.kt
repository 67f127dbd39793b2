/*
 * Provider that, on each get(), resolves an ICApiUrlInterface and wraps it as an
 * ICCountryService.BaseUrl.
 */
package com.instacart.client.di

import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.country.ICCountryService

import javax.inject.Provider

class ICBaseModule_CountryBaseUrlInterfaceFactory(
    private val apiUrlInterfaceProvider: Provider<ICApiUrlInterface>
) : Provider<ICCountryService.BaseUrl> {
    override fun get(): ICCountryService.BaseUrl {
        val apiUrlInterface = apiUrlInterfaceProvider.get()
        return object : ICCountryService.BaseUrl {
            // Reads defaultBaseUrl on every call, so later changes to it are seen.
            override fun getDefaultBaseUrl(): String = apiUrlInterface.defaultBaseUrl
        }
    }
}
