/*
 * Provider that builds one of three objects chosen by classId: the signed-out flow action, a
 * request store, or a network server config. Both providers are cast to whatever the chosen branch
 * needs, so each classId must be paired with providers of matching types. Any classId other than 0
 * or 1 takes the server-config branch.
 */
package com.instacart.client.core

import android.content.pm.ApplicationInfo
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.store.ICRequestStoreImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILServerManager
import java.util.concurrent.Executor
import javax.inject.Provider

// classId selects which of the shared factories get() builds
class ICStartSignedOutFlowActionImpl_Factory(
    val intentProvider: Provider<*>,
    val serverManagerProvider: Provider<*>,
    private val classId: Int
) : Provider<Any?> {
    @kotlin.Suppress("UNCHECKED_CAST")
    override fun get(): Any? = when (classId) {
        0 -> ICStartSignedOutFlowActionImpl(
            intentProvider.get() as ICWelcomeActivityIntentProvider,
            serverManagerProvider.get() as ILServerManager,
        )
        1 -> ICRequestStoreImpl(
            intentProvider.get() as ICApiServer,
            serverManagerProvider.get() as ICAppSchedulers,
        )
        else -> {
            val environment = intentProvider.get() as ICEnvironment
            // The debug flag is true only when the app's ApplicationInfo from the environment has
            // FLAG_DEBUGGABLE set.
            ILNetworkServerConfig(
                serverManagerProvider.get() as Executor,
                false,
                (environment.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
            )
        }
    }
}
