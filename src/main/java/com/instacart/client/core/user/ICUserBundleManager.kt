/*
 * Declares the contract for a lifecycle-bound component that exposes a user's bundle and logged-in
 * app configuration as RxJava streams, along with commands to refresh or update that bundle and to
 * change its active cart.
 */
package com.instacart.client.core.user

import android.net.Uri
import com.instacart.client.api.config.ICAppStylesServerInfo
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.loggedin.ICRetailerChangedEvent
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICUserBundleManager : WithLifecycle {
    /**
     * These two streams wrap their values in UCT, while userBundleStream and
     * loggedInAppConfigurationStream emit plain values.
     */
    val bundleConfigurationEventStream: Observable<UCT<ICLoggedInAppConfiguration>>
    val bundleEventStream: Observable<UCT<ICV3Bundle>>

    val dataLoadedStream: Observable<Boolean>

    fun refreshBundle()
    fun userBundleStream(): Observable<ICV3Bundle>
    fun updateBundle(intent: ICUpdateUserBundleIntent, invalidateServerCache: Boolean)
    fun stylesStream(): Observable<ICAppStylesServerInfo>
    fun resolveDeeplink(uri: Uri, action: String, value: String, source: String)
    fun changeActiveCartRequest(cartId: String): Observable<ICV3Bundle>
    fun warehouseChangedEvents(): Observable<ICRetailerChangedEvent>
    fun loggedInAppConfigurationStream(): Observable<ICLoggedInAppConfiguration>
    /**
     * Nullable snapshot, unlike the streams, so callers must handle null.
     */
    val userBundle: ICV3Bundle?
}
