/*
 * Turns Express requests into navigation. Most methods build or choose a container path and pass
 * it to showExpressContainer, which wraps the path in an ICExpressContainerFragmentKey and asks
 * fragmentRouter to show a FormulaFragment on top under the key's tag. The confirm-subscription
 * flows go through fragmentRouter.showContract instead. The universal-trials bottom sheet is shown
 * as a modal with animationDelegate's bottom-to-top animations, and benefits open as a dialog on
 * the activity. The class keeps no state of its own beyond its three collaborators.
 */
package com.instacart.client.routes

import android.net.Uri
import com.instacart.client.ICMainActivity
import com.instacart.client.api.action.ICNavigateToExpressData
import com.instacart.client.api.containers.ICSkeletonContainer
import com.instacart.client.api.express.actions.ICBenefits
import com.instacart.client.api.express.actions.ICExpressShowBenefitsData
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionContract
import com.instacart.client.core.ICCoreDialogFragment
import com.instacart.client.express.containers.ICExpressBenefitsDialogFragment
import com.instacart.client.express.containers.ICExpressContainerFragmentKey
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsBottomSheetContract
import com.instacart.client.express.universaltrials.confirmsubscription.ICExpressUniversalTrialsConfirmSubscriptionContract
import com.instacart.client.ui.ICAnimationDelegate
import com.instacart.formula.android.FormulaFragment

class ICExpressRouter(
    val fragmentRouter: ICMainFragmentRouter,
    val animationDelegate: ICAnimationDelegate,
    val activity: ICMainActivity
) {
    /**
     * Builds "next_gen/express/partnership_offers?partnership_offer=<promoId>" and then appends
     * any extra parameters. For example, promoId "p1" with {"src": "home"} gives
     * "next_gen/express/partnership_offers?partnership_offer=p1&src=home". The promoId is appended
     * exactly as given.
     */
    fun showExpressPartnershipsView(promoId: String, queryParameters: Map<String, String>) {
        val path = buildString {
            append("next_gen/express/partnership_offers")
            append("?")
            append("partnership_offer=")
            append(promoId)
            // With an empty map nothing more is appended, so the path ends right after the promoId
            // with no trailing "&".
            if (queryParameters.isNotEmpty()) {
                append("&")
                // Keys and values are percent-encoded as the path's Uri reads them back, so
                // {"a b": "x&y"} becomes "a%20b=x%26y" and cannot split into extra parameters.
                append(queryParameters.map { (k, v) ->
                    val key = Uri.encode(k)
                    val value = Uri.encode(v)
                    "$key=$value"
                }.joinToString("&"))
            }
        }
        showExpressContainer(path)
    }

    fun showExpressPlacement(path: String) {
        showExpressContainer(path)
    }

    fun showExpressContainer(path: String) {
        val key = ICExpressContainerFragmentKey(path)
        // The key's tag identifies the top fragment, and the lambda is the factory that creates a
        // FormulaFragment bound to the same key.
        fragmentRouter.showTopFragment(key.tag) {
            FormulaFragment.newInstance(key)
        }
    }

    fun showBenefits(data: ICExpressShowBenefitsData) {
        val benefits: ICBenefits = data.benefits
        val fragment: ICCoreDialogFragment = ICExpressBenefitsDialogFragment()
        // The benefits are stored on the dialog fragment under the argument key "bundle benefits"
        // before the dialog is shown.
        fragment.setArgument("bundle benefits", benefits)
        // The dialog is shown on the activity with the tag "benefits dialog".
        ICCoreDialogFragment.show(activity, fragment, "benefits dialog", null)
    }

    fun showExpressUniversalTrialsConfirmSubscription(path: String) {
        fragmentRouter.showContract(ICExpressUniversalTrialsConfirmSubscriptionContract(path))
    }

    fun showExpressContainerFlowFragment(partialContainer: ICSkeletonContainer) {
        showExpressContainer(partialContainer.path)
    }

    fun showExpressUniversalTrialsBottomSheet(path: String) {
        // Unlike the full-screen container routes, this presents the contract as a modal fragment
        // that slides in from the bottom.
        fragmentRouter.showContractAsModalFragment(ICExpressUniversalTrialsBottomSheetContract(path), animationDelegate.bottomToTopFragmentAnimations)
    }

    fun showExpress(type: String?) {
        // A null type gives "subscriptions/account". A type of "gift" gives
        // "subscriptions/account?sourceType=gift", with the value inserted as given.
        val path = type?.let { "subscriptions/account?sourceType=$it" } ?: "subscriptions/account"
        showExpressContainer(path)
    }

    fun showExpressPartnershipToolkitConfirmSubscription(path: String) {
        fragmentRouter.showContract(ICExpressToolkitConfirmSubscriptionContract(path))
    }

    fun navigateToExpress(data: ICNavigateToExpressData) {
        // When the action carries no path, this falls back to the same account path that
        // showExpress(null) uses.
        val path = data.path ?: "subscriptions/account"
        showExpressContainer(path)
    }
}
