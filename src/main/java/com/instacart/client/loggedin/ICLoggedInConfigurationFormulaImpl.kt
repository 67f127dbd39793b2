/*
 * Supplies the logged-in configuration by returning the user bundle manager's configuration event
 * stream directly, so its loading, error and content events reach subscribers as that manager
 * emits them.
 */
package com.instacart.client.loggedin

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.user.ICUserBundleManager
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICLoggedInConfigurationFormulaImpl(
    private val userBundleManager: ICUserBundleManager
) : ICLoggedInConfigurationFormula() {
    override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = userBundleManager.bundleConfigurationEventStream
}
