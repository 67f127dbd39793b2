/*
 * Routes incoming deep links for an activity. Intents parsed in handleIntent and links returned
 * through branchCallback all go to handleDeeplink, which picks Branch, Button, logged-out storage
 * or the listener. A Branch link starts a Branch session and remembers its unwrapped form in
 * pendingDeeplinkForBranch, which the callback falls back to when Branch returns no payload or no
 * path. onCreate handles the launching intent only when there is no saved state, then starts a
 * Branch session, passing a URI built from the installation id when one is set.
 */
package com.instacart.client.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.api.analytics.ahoy.UtmUtil
import com.instacart.client.deeplink.guest.ICBranchGuestManager
import com.instacart.client.logging.ICLog
import com.instacart.client.referrer.ICButtonReferrerDelegate
import com.instacart.client.user.ICSignedInUseCase
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.Defines
import org.json.JSONObject

class ICDeeplinkDelegateImpl(
    private val ahoyService: ICAhoyService,
    private val branchDelegate: ICBranchDeeplinkDelegate,
    private val deeplinkUseCase: ICDeeplinkUseCase,
    private val deeplinkService: ICDeeplinkService,
    private val buttonReferrerDelegate: ICButtonReferrerDelegate,
    private val activity: FragmentActivity,
    private val listener: ICDeeplinkDelegate.Listener,
    private val branchGuestManager: ICBranchGuestManager,
    private val signedInUseCase: ICSignedInUseCase,
    private val analytics: ICDeeplinkAnalyticsService,
    private val loggedOutDeeplinkStore: ICLoggedOutDeeplinkStore
) : ICDeeplinkDelegate {

    /**
     * Set only while a Branch session started by handleDeeplink is pending; handleDeeplink clears
     * it on entry, so a link already routed is not routed again.
     */
    private var pendingDeeplinkForBranch: Uri? = null

    private val branchCallback = object : Branch.BranchReferralInitListener {
        override fun onInitFinished(payload: JSONObject?, error: BranchError?) {
            ICLog.d("Branch payload: $payload")
            val errorMessage = error?.message

            if (!errorMessage.isNullOrBlank()) {
                ICLog.i("Branch error: $errorMessage")
            }

            // With no payload, the callback falls back to the link that opened the session, if
            // there is one; otherwise the listener hears nothing.
            if (payload == null) {
                pendingDeeplinkForBranch?.let { handleDeeplink(it) }
                return
            }

            val clickedBranchLink = payload.optBoolean(Defines.Jsonkey.Clicked_Branch_Link.key)

            // Payloads that are not from a clicked Branch link are only logged, and the listener
            // is not called.
            if (clickedBranchLink) {
                branchGuestManager.processGuestParams(payload)
                if (signedInUseCase.isSignedIn()) {
                    branchGuestManager.syncGuestId()
                }

                // Takes the first non-blank value of the Android path, the generic path and the
                // URL key, in that order. For example, a blank Android path with a set deep link
                // path uses the deep link path. When all three are blank, it falls back to the
                // pending link.
                val branchDeeplink = listOf(
                    Defines.Jsonkey.AndroidDeepLinkPath.key,
                    Defines.Jsonkey.DeepLinkPath.key,
                    "URL"
                ).map { payload.optString(it) }
                    .firstOrNull { it.isNotBlank() }
                    ?.let(Uri::parse)
                    ?: pendingDeeplinkForBranch

                if (branchDeeplink != null) {
                    handleDeeplink(branchDeeplink)
                } else {
                    // With nothing to route, the listener is still told the link was consumed.
                    listener.onDeeplinkConsumed()
                }

                // Keeps only UTM keys whose values are non-blank.
                val attributionParams = UtmUtil.UTM_PARAMS.filter { payload.optString(it).orEmpty().isNotBlank() }
                    .map { it to payload.optString(it) }
                    .toMap()

                if (attributionParams.isNotEmpty()) {
                    ahoyService.updateWithReferringParameters(attributionParams, null, null, null)
                }

                // Clears the installation id, so a later onCreate starts a Branch session with no
                // link.
                deeplinkService.setBranchInstallationId(null)
            }
        }
    }

    override fun onCreate(intent: Intent?, savedInstanceState: Bundle?, isBranchMatch: Boolean) {
        // The launching intent is handled only on a fresh create; when there is saved state, the
        // intent is ignored.
        savedInstanceState ?: intent?.let { handleIntent(it, isBranchMatch) }

        val installationId = deeplinkService.branchInstallationId
        if (installationId.isNullOrBlank()) {
            initBranch(null)
        } else {
            val branchPath = ICBranchUriUtil.buildBranchUri(installationId)
            branchDelegate.initDeeplinkSession(activity, branchPath, branchCallback)
        }
    }

    override fun onNewIntent(intent: Intent?, isBranchMatch: Boolean) {
        intent ?: return
        // Replaces the activity's intent, so later reads of activity.intent see the new one.
        activity.intent = intent
        handleIntent(intent, isBranchMatch)
    }

    fun handleIntent(intent: Intent, isBranchMatch: Boolean) {
        // The Button tracker gets a copy of the intent. Branch-matched intents skip the analytics
        // and referrer updates and go straight to routing.
        buttonReferrerDelegate.trackIncomingIntent(activity, Intent(intent))
        deeplinkUseCase.parseDeeplink(intent)?.run {
            if (!isBranchMatch) {
                analytics.trackDeepLink(this)
                ahoyService.updateWithReferringParameters(utmParams, uri.toString(), referrer, referringApplication)
            }
            handleDeeplink(uri)
        }
    }

    fun handleDeeplink(deepLink: Uri) {
        ICLog.d("Handling valid deeplink: $deepLink")
        pendingDeeplinkForBranch = null

        // Branch and Button links are checked before sign-in, so they are handled even when the
        // user is logged out. Only other links are saved for after login.
        when {
            deeplinkService.isBranchDeeplink(deepLink) -> {
                val cleanedUri = ICBranchUriUtil.removeBranchUriWrapperIfPresent(deepLink)
                // Branch gets the original wrapped link, while the unwrapped form is kept for the
                // callback's fallback.
                pendingDeeplinkForBranch = cleanedUri
                branchDelegate.initDeeplinkSession(activity, deepLink, branchCallback)
            }
            deeplinkService.isButtonDeeplink(deepLink) -> {
                ICLog.d("Button deeplink detected: $deepLink")
                listener.onDeeplinkConsumed()
            }
            !signedInUseCase.isSignedIn() -> {
                ICLog.d("User logged out. Saving deeplink for a post-login handling: $deepLink")
                loggedOutDeeplinkStore.savePendingDeeplink(deepLink)
                listener.onDeeplinkConsumed()
            }
            else -> {
                ICLog.d("handleDeepLink $deepLink")
                listener.onDeeplinkReceived(deepLink)
            }
        }
    }

    fun initBranch(branchUri: Uri?) {
        branchDelegate.initDeeplinkSession(activity, null, branchCallback)
    }

}
