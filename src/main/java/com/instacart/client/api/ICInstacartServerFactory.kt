package com.instacart.client.api

import com.instacart.library.network.ICApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * Builds REST servers from the app's Retrofit configuration (base URL, headers, client); each
 * one is registered with the server manager.
 */
class ICInstacartServerFactory(
    private val apiDelegateFactory: ICApiDelegateFactory,
    private val defaultConfig: ILRetrofitConfiguration,
    private val serverConfiguration: ILNetworkServerConfig,
    private val manager: ILServerManager
) {
    fun create(
        accessToken: String? = null,
        baseUrl: String = defaultConfig.baseUrl,
        executorService: Executor = serverConfiguration.executor,
        logging: Boolean = serverConfiguration.logging
    ): ICInstacartApiServer {
        val config = defaultConfig.copy(baseUrl = baseUrl, executor = executorService)
        val server = ICInstacartApiServer(
            apiDelegateFactory.create(config),
            Schedulers.from(executorService),
            serverConfiguration.requestVerificationEnabled,
            logging
        )
        if (!accessToken.isNullOrBlank()) {
            server.authorizationToken = accessToken
        }
        manager.registerServer(server, AndroidSchedulers.mainThread())
        return server
    }
}
