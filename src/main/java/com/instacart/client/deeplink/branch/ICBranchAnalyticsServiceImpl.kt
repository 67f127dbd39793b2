/*
 * Wraps the Branch SDK to start deeplink sessions and log analytics events. The isEnabled flag
 * gates both session starts and event tracking. The ids stored by setUserIdentity are attached to
 * every event tracked afterwards. The didInit flag makes the first session call init and every
 * later one reInit.
 */
package com.instacart.client.deeplink.branch

import android.content.Context
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.instacart.client.api.analytics.ICGlobalParametersDecorator
import com.instacart.client.api.analytics.branch.ICBranchAnalyticsService
import com.instacart.client.deeplink.ICBranchDeeplinkDelegate
import com.instacart.client.logging.ICLog

import io.branch.referral.Branch
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.CurrencyType

/**
 * Wraps the use of the Branch library for deeplink sessions and analytics events.
 */
class ICBranchAnalyticsServiceImpl(
        private val context: Context,
        private val globalParametersDecorator: ICGlobalParametersDecorator) : ICBranchDeeplinkDelegate, ICBranchAnalyticsService {
    /**
     * Set only by setUserIdentity; while null, track adds no visit or visitor token property.
     */
    private var visitToken: String? = null
    private var visitorToken: String? = null

    private var userId: String? = null
    /**
     * While false, initDeeplinkSession and track return without calling Branch.
     */
    private var isEnabled = true
    /**
     * Flips to true once, on the first enabled session start, and is never reset.
     */
    private var didInit: Boolean = false

    init {
        // An empty pattern lets Branch read every incoming url.
        Branch.getAutoInstance(context).addWhiteListedScheme("")
    }

    override fun initDeeplinkSession(activity: FragmentActivity, uri: Uri?, callback: Branch.BranchReferralInitListener) {
        if (isEnabled) {
            val builder = Branch.sessionBuilder(activity)
                .withCallback(callback)
                .withData(uri)
            if (didInit) {
                builder.reInit()
            } else {
                didInit = true
                builder.init()
            }
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        // Only disabling calls Branch; re-enabling does not restore the identity set earlier.
        if (!isEnabled) {
            Branch.getInstance().logout()
        }
    }

    override fun setUserIdentity(userId: String, visitToken: String, visitorToken: String) {
        this.userId = userId
        this.visitToken = visitToken
        this.visitorToken = visitorToken
        // The id is also kept locally so track can add it as a "user_id" property.
        Branch.getInstance().setIdentity(userId)
    }

    override fun track(event: String?, data: Map<String?, Any?>?) {
        // A missing name is logged as an error even while tracking is disabled, since this check
        // runs first.
        if (event == null || event.isBlank()) {
            ICLog.e("Branch event missing event name.")
            return
        }
        if (!isEnabled) {
            return
        }

        // Both "signup.form_success" and "signup.signup_complete" become COMPLETE_REGISTRATION. An
        // unmatched name such as "cart.view" passes through unchanged.
        val branchEventName = when (event) {
            "signup.signup_start" -> "signup_start"
            "signup.form_success" -> BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION.name
            "signup.signup_complete" -> BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION.name
            "checkout.placed_order_activation" -> BRANCH_STANDARD_EVENT.INITIATE_PURCHASE.name
            "checkout.placed_order" -> BRANCH_STANDARD_EVENT.PURCHASE.name
            "cart.add_item" -> BRANCH_STANDARD_EVENT.ADD_TO_CART.name
            else -> event
        }
        val branchEvent = BranchEvent(branchEventName)
        globalParametersDecorator.decorate(branchEvent)
        userId?.let { branchEvent.addCustomDataProperty("user_id", it) }
        visitorToken?.let { branchEvent.addCustomDataProperty("visitor_token", it) }
        visitToken?.let { branchEvent.addCustomDataProperty("visit_token", it) }
        // The currency value's string is looked up with CurrencyType.getValue, and setCurrency
        // runs only if that returns non-null.
        data?.get("currency")?.let { CurrencyType.getValue(it.toString()) }?.let(branchEvent::setCurrency)
        data?.get("order_id")?.toString()?.let { branchEvent.setTransactionID(it) }
        // Copies every non-null pair as a string property, including "currency" and "order_id"
        // already used above.
        data?.forEach { (key, value) ->
            if (key != null && value != null) branchEvent.addCustomDataProperty(key, value.toString())
        }
        branchEvent.logEvent(context)
    }
}
