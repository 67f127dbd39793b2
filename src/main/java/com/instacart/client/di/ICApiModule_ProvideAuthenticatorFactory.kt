/*
 * Returns one of two objects from a single wrapped provider, chosen by classId. For 0 the value is
 * app info: debug builds get a staging authenticator built from its staging username and password,
 * and other builds get OkHttp's Authenticator.NONE. Any other classId treats the value as an API
 * server for a search replacement use case.
 */
package com.instacart.client.di

import com.instacart.client.ICAppInfo
import com.instacart.client.api.ICApiServer
import com.instacart.client.network.ICStagingOkHttpAuthenticator
import com.instacart.client.replacements.choice.ICSearchReplacementUseCase

import javax.inject.Provider

import okhttp3.Authenticator

@Suppress("ClassName")
class ICApiModule_ProvideAuthenticatorFactory(
    private val infoProvider: Provider<*>,
    private val classId: Int
) : Provider<Any> {
    override fun get(): Any {
        return when (classId) {
            0 -> {
                val info = (infoProvider.get() as ICAppInfo)
                if (info.isDebugBuildVariant) {
                    ICStagingOkHttpAuthenticator(info.stagingUsername, info.stagingPassword)
                } else {
                    // NONE answers every 401 challenge without a retry request.
                    Authenticator.NONE
                }
            }
            else -> ICSearchReplacementUseCase(
                server = ((infoProvider.get() as ICApiServer))
            )
        }
    }
}
