/*
 * A single provider class serves two unrelated bindings, picked by classId, and builds a new
 * object on every get() with nothing cached. Both injected providers are untyped and are cast
 * differently in each branch, so pairing the wrong providers with a classId fails with
 * ClassCastException at get().
 */
package com.instacart.client.di

import android.content.Context
import android.os.Build

import com.instacart.client.ICDeviceInfo
import com.instacart.client.api.ICDeviceTokenStore
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apollo.ICGraphQLRequestStoreImpl
import com.instacart.client.ui.ICDisplays

import javax.inject.Provider

/**
 * Provides the device info when [classId] is 0, otherwise the GraphQL request store
 * built from an Apollo API and a request store.
 */
class ICBaseModule_DeviceInfoFactory(
    val contextProvider: Provider<*>,
    private val deviceTokenStoreProvider: Provider<*>,
    private val classId: Int
) : Provider<Any> {
    override fun get(): Any {
        when (classId) {
            0 -> {
                val context = contextProvider.get() as Context
                val store = deviceTokenStoreProvider.get() as ICDeviceTokenStore
                // Model, OS release and tablet flag are read fresh on every call.
                val model = Build.MODEL
                val version = Build.VERSION.RELEASE
                val isTablet = ICDisplays.isTablet(context.resources)
                // Returns the stored device token, creating one on first use.
                val deviceToken = store.getOrCreateToken()
                return ICDeviceInfo(model, version, isTablet, deviceToken)
            }
            else -> {
                val apolloApi = contextProvider.get() as ICApolloApi
                val requestStore = deviceTokenStoreProvider.get() as ICRequestStore
                return ICGraphQLRequestStoreImpl(apolloApi, requestStore)
            }
        }
    }
}
