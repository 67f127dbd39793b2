/*
 * Acts as one javax.inject Provider whose classId picks what to build from the single wrapped
 * provider: 0 casts its value to a server factory and creates an API server with a fixed base URL,
 * while any other value builds a checkout account creation use case from a user bundle manager.
 */
package com.instacart.client.di

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.checkout.v3.accountcreation.ICCheckoutAccountCreationUseCase
import com.instacart.client.core.user.ICUserBundleManager

import java.util.Objects

import javax.inject.Provider

@Suppress("ClassName")
class ICApiModule_GetImageUploadServerFactory(
    private val factoryProvider: Provider<*>,
    private val classId: Int
) : Provider<Any> {
    override fun get(): Any {
        return when (classId) {
            0 -> {
                val factory = (factoryProvider.get() as ICInstacartServerFactory)
                val server: ICInstacartApiServer = factory.create(baseUrl = "https://www.filepicker.io/")
                // Throws NullPointerException with this message if create returned null.
                Objects.requireNonNull(server, "Cannot return null from a non-@Nullable @Provides method")
                server
            }
            else -> ICCheckoutAccountCreationUseCase(
                userBundlerManager = ((factoryProvider.get() as ICUserBundleManager))
            )
        }
    }
}
