/*
 * Keeps the device's push token registered with the backend and keeps the Braze push subscription
 * in line with the user's marketing choice. ensureTokenAndChannelStatus compares the cached token
 * state with the current sign-in state. On a mismatch it enqueues ICPushRegistrationService, which
 * fetches the token and calls back into registerIfNew; otherwise it re-sends the cached token. A
 * register request's success listener is the only place that fills cachedTokenData, and
 * unregisterIfNeeded clears it, so that in-memory field is the state every method shares. Every
 * public method except unregisterIfNeeded ends by pushing the current subscription to Braze.
 */
package com.instacart.client.notification

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.appboy.Appboy
import com.appboy.AppboyUser
import com.appboy.enums.NotificationSubscriptionType
import com.appboy.events.IValueCallback
import com.instacart.client.ICAppInfo
import com.instacart.client.ICDeviceInfo
import com.instacart.client.api.ICAccessToken
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.notifications.ICRegisterPushTokenRequest
import com.instacart.client.api.notifications.ICRegisterPushTokenResponse
import com.instacart.client.api.notifications.ICUnregisterPushTokenRequest
import com.instacart.client.logging.ICLog
import com.instacart.client.persistence.ICConfiguration
import com.instacart.client.persistence.ICTokenData
import com.instacart.client.user.ICSignedInUseCase
import com.instacart.library.network.ILNetworkRequest
import com.instacart.library.network.ILNetworkRequestInProcessPredicate
import com.instacart.library.network.ILResponseListener
import java.util.concurrent.Executors

internal class ICNotificationServiceImpl(
    val application: Context,
    val appInfo: ICAppInfo,
    val channelController: ICChannelController,
    val configuration: ICConfiguration,
    val deviceInfo: ICDeviceInfo,
    val serverFactory: ICInstacartServerFactory,
    val server: ICInstacartApiServer,
    val signedInUseCase: ICSignedInUseCase
) : ICNotificationService {
    /**
     * Holds only the user's marketing push choice, which the Braze sync reads with a default of
     * true when it was never set.
     */
    private val notificationSettings: SharedPreferences = application.getSharedPreferences("notification_settings", Context.MODE_PRIVATE)

    /**
     * Token and sign-in state from the last register request that succeeded; it is in memory only,
     * so a new process starts at null and re-registers.
     */
    private var cachedTokenData: ICTokenData? = null

    /**
     * Created on the first unregister only, then passed to the server factory so unregister
     * requests run on this single thread.
     */
    private val unregisterExecutor by lazy { Executors.newSingleThreadExecutor() }

    override fun ensureTokenAndChannelStatus() {
        val signedIn = signedInUseCase.isSignedIn()
        val tokenData = cachedTokenData
        // Example: the cache says signed-out but the user is now signed in, so the job fetches a
        // fresh token and registers it again; a null cache takes the same path.
        if (tokenData == null || tokenData.signedIn != signedIn) {
            ICPushRegistrationService.enqueueWork(application)
        } else {
            if (tokenData.token.isNotBlank()) {
                // Re-sends even though the token is cached, which refreshes the channel status on
                // the server; unlike registerIfNew, this path has no duplicate check.
                sendRegisterPushTokenRequest(tokenData.token)
            }
        }

        // Runs whichever branch was taken.
        syncBrazePushNotificationStatus()
    }

    override fun registerIfNew(token: String) {
        val signedIn = signedInUseCase.isSignedIn()
        val tokenData = ICTokenData(token, signedIn)

        // Matches pending register requests carrying exactly this token and sign-in state; super
        // first filters by request class.
        val countPredicate = object : ILNetworkRequestInProcessPredicate(ICRegisterPushTokenRequest::class.java) {
            override fun invoke(request: ILNetworkRequest<*>): Boolean {
                if (!super.invoke(request)) {
                    return false
                }
                val params = (request as? ICRegisterPushTokenRequest)?.params
                val registerPushTokenRequestTokenData = params?.tokenData
                return registerPushTokenRequestTokenData == tokenData
            }
        }
        // Example: two calls with the same token in quick succession send once, because the second
        // finds a matching request counted by server.count.
        if (server.count(countPredicate) <= 0 && cachedTokenData != tokenData) {
            sendRegisterPushTokenRequest(token)
        }

        // Braze gets the token even when the backend request was skipped as a duplicate.
        Appboy.getInstance(application).registerAppboyPushMessages(token)
        syncBrazePushNotificationStatus()
    }

    private fun sendRegisterPushTokenRequest(token: String) {
        val signedIn = signedInUseCase.isSignedIn()
        // Sign-in state is read again here, so the data that is sent and then cached reflects the
        // moment of sending.
        val tokenData = ICTokenData(token, signedIn)
        val channelStatus = channelController.channelStatus()
        val request = ICRegisterPushTokenRequest(
            server,
            ICRegisterPushTokenRequest.Params(
                channelStatus = channelStatus,
                tokenData = tokenData,
                version = appInfo.internalFullVersion,
                model = deviceInfo.model,
                os = deviceInfo.osVersion,
                installId = configuration.getInstallUuid("")
            )
        )
        request.addResponseListener(object : ILResponseListener<ICRegisterPushTokenResponse>() {
            override fun onResponseSuccess(response: ICRegisterPushTokenResponse) {
                // On failure the cache keeps its old value, so a later ensureTokenAndChannelStatus
                // call retries through the job or a resend.
                cachedTokenData = tokenData
            }
        })
        request.execute()
    }

    override fun setMarketingPushEnabled(isEnabled: Boolean) {
        notificationSettings.edit {
            putBoolean("marketing_push", isEnabled)
        }
        syncBrazePushNotificationStatus()
    }

    private fun syncBrazePushNotificationStatus() {
        val appboy = Appboy.getInstance(application)
        // The Braze user arrives asynchronously; the subscription is set only in onSuccess.
        appboy.getCurrentUser(object : IValueCallback<AppboyUser> {
            override fun onError() {
                ICLog.i("Failed to fetch Appboy/Braze user.")
            }

            override fun onSuccess(appboyUser: AppboyUser) {
                // Only the sales promotions channel decides the Braze push subscription.
                val categoryId = "sales_promotions"
                val channelEnabled = channelController.channelStatus().getValue(categoryId)
                val userEnabled = notificationSettings.getBoolean("marketing_push", true)
                // Example: the user setting is on but the channel is off, giving UNSUBSCRIBED;
                // only both on gives SUBSCRIBED.
                val isEnabled = userEnabled && channelEnabled
                appboyUser.setPushNotificationSubscriptionType(if (isEnabled) NotificationSubscriptionType.SUBSCRIBED else NotificationSubscriptionType.UNSUBSCRIBED)
            }
        })
    }

    override fun unregisterIfNeeded(token: ICAccessToken) {
        val tokenData = cachedTokenData
        // Does nothing when no registration has succeeded since the process started, or after an
        // earlier unregister.
        if (tokenData != null) {
            // Uses a server built from the supplied access token, with logging off, rather than
            // the injected server.
            val server = serverFactory.create(
                token.value,
                executorService = unregisterExecutor,
                logging = false
            )

            // Cleared before the request runs and without waiting for its result, so a repeat call
            // sends nothing and the next ensure call registers again.
            cachedTokenData = null
            ICUnregisterPushTokenRequest(
                server = server,
                token = tokenData.token,
                installId = configuration.getInstallUuid("")
            ).execute()
        }
    }
}
