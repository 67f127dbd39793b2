/*
 * Logs the user out by wiping stored preferences, then restoring the settings that must outlive
 * the session: custom server, install id, server name, userless group, graph endpoints and
 * selected country. After that it calls logout on the API, resets analytics, clears the video
 * cache and in-memory image cache, rebuilds the application component and signs out of Facebook
 * and Firebase. The access token is read first because it is needed both to unregister push
 * notifications and, at the end, to decide whether to send the Forter logout event.
 */
package com.instacart.client.user

import android.content.Context

import coil.Coil

import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.instacart.client.ICApplication
import com.instacart.client.api.ICAccessToken
import com.instacart.client.api.ICApi
import com.instacart.client.api.analytics.ICAnalyticsService
import com.instacart.client.deals.ICDealsStore
import com.instacart.client.expresscreditback.prefs.ICExpressCreditBackPickupDialogHelper
import com.instacart.client.forter.ICForterSdkDelegate
import com.instacart.client.network.ICSelectedCountryInfo
import com.instacart.client.notification.ICNotificationService
import com.instacart.client.persistence.ICConfiguration
import com.instacart.video.cache.ICExoCacheManager

class ICClearUserDataUseCase(
    private val context: Context,
    private val analyticsService: ICAnalyticsService,
    private val application: ICApplication,
    private val configuration: ICConfiguration,
    private val notificationService: ICNotificationService,
    private val api: ICApi,
    private val forterSdk: ICForterSdkDelegate,
    private val expressCreditBackHelper: ICExpressCreditBackPickupDialogHelper,
    private val dealsStore: ICDealsStore,
    private val exoCacheManager: ICExoCacheManager
) {
    fun clear() {
        // This must be read before configuration.clear() below, which wipes it.
        val accessTokenValue = configuration.getAccessToken()

        notificationService.unregisterIfNeeded(ICAccessToken(accessTokenValue))

        val customServer = configuration.getCustomServer()
        val serverName = configuration.getServerName()
        val graphEndpointName = configuration.getGraphEndpointName()
        val customGraphEndpoint = configuration.getCustomGraphEndpoint()
        // This may be null; it is written back only when a value was stored, so a missing country
        // stays missing after the clear.
        val selectedCountryInfo: ICSelectedCountryInfo? = configuration.getSelectedCountryInfo()
        val installId = configuration.getInstallUuid("")
        val userlessGroup = configuration.getUserlessGroup()

        // Clear all app preferences, then restore the values that must survive logout
        configuration.clear()

        configuration.setCustomServer(customServer)
        configuration.setInstallUuid(installId)

        // persist server names
        configuration.setServerName(serverName)
        configuration.setUserlessGroup(userlessGroup)
        configuration.setGraphEndpointName(graphEndpointName)
        configuration.setCustomGraphEndpoint(customGraphEndpoint)

        if (selectedCountryInfo != null) {
            configuration.saveSelectedCountryInfo(selectedCountryInfo)
        }
        // The safe calls skip this step when there is no logged-in component, for example when no
        // session was ever started.
        application.daggerManager.loggedInComponent?.clearLoggedInDataUseCase()?.globalHomeEducationStore?.clear()
        api.logout()

        analyticsService.reset()

        exoCacheManager.clear()

        // Only the memory cache of Coil's shared loader for this context is cleared.
        Coil.imageLoader(context).memoryCache.clear()

        application.rebuildAppComponent()

        LoginManager.getInstance().logOut()
        FirebaseAuth.getInstance().signOut()

        // The Forter logout event is sent only when a non-blank token was stored before the clear,
        // meaning a user had been signed in.
        if (accessTokenValue.isNotBlank()) {
            forterSdk.logoutEvent()
        }
        expressCreditBackHelper.clear()
        dealsStore.clearBadgeState()
    }
}
