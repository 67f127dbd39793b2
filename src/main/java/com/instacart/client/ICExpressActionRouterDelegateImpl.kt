/*
 * Routes actions from express containers to app navigation and UI effects by implementing the
 * container feature factory's router delegate. Fragment back-stack changes go through the effect
 * relay's context, which hands each block a value whose logged-in flow delegate may be null, in
 * which case the block does nothing. Screen changes go to the main router as app routes. Most
 * methods forward one to one, while navigateToContainer may first pop back to an express container
 * and then route a new one. The delegate keeps no state beyond its three collaborators.
 */
package com.instacart.client

import com.instacart.client.account.ICAccountService
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.action.ICNavigateToExpressData
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.action.ICSubscriptionPaymentErrorModalData
import com.instacart.client.api.containers.ICSkeletonContainer
import com.instacart.client.api.express.actions.ICExpressShowBenefitsData
import com.instacart.client.api.express.actions.ICOpenNestedContainerData
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsBottomSheetActionData
import com.instacart.client.core.accessibility.ICAccessibilityMessage
import com.instacart.client.express.addcreditcard.ICExpressContainerAddCreditCardContract
import com.instacart.client.express.containers.ICExpressContainerFeatureFactory
import com.instacart.client.express.payment.ICExpressSelectPaymentContract
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter

/**
 * The three dependencies are public vals set by the constructor, and accountService is used only
 * by navigateToAccountView.
 */
class ICExpressActionRouterDelegateImpl(
    val accountService: ICAccountService,
    val effectRelay: ICMainEffectRelay,
    val mainRouter: ICMainRouter) : ICExpressContainerFeatureFactory.RouterDelegate {

    /**
     * Pops just the top back-stack entry immediately, with the same body as closeNestedContainer.
     */
    override fun skip() {
        effectRelay.context.send {
            it.loggedInFlowDelegate?.let { loggedInFlowDelegate ->
                loggedInFlowDelegate.activity.supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    /**
     * Pops fragments until one whose tag starts with the express container prefix is reached, the
     * same pop that a "replace_all" navigation uses.
     */
    override fun closeFlow() {
        effectRelay.context.send {
            it.loggedInFlowDelegate?.let { loggedInFlowDelegate ->
                loggedInFlowDelegate.activity.fragmentManagerHelper.unsafePopFragmentsUntil { tag -> tag.startsWith("express container fragment:") }
            }
        }
    }

    /**
     * Goes through the activity's own back handling rather than popping directly, so whatever the
     * activity does on back applies here.
     */
    override fun navigateToPreviousView() {
        effectRelay.context.send {
            it.loggedInFlowDelegate?.let { loggedInFlowDelegate ->
                loggedInFlowDelegate.activity.onBackPressed()
            }
        }
    }

    override fun closeNestedContainer() {
        effectRelay.context.send {
            it.loggedInFlowDelegate?.let { loggedInFlowDelegate ->
                loggedInFlowDelegate.activity.supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    /**
     * addPaymentMethod and selectPaymentMethod pass their arguments unchanged into a contract
     * route, and the error modal data may be null.
     */
    override fun addPaymentMethod(data: ICSelectPaymentData, requiresAuth: Boolean) {
        mainRouter.routeTo(ICAppRoute.Contract(ICExpressContainerAddCreditCardContract(data, requiresAuth)))
    }

    override fun selectPaymentMethod(data: ICSelectPaymentData, icSubscriptionPaymentErrorModalData: ICSubscriptionPaymentErrorModalData?, requiresAuth: Boolean) {
        mainRouter.routeTo(ICAppRoute.Contract(ICExpressSelectPaymentContract(data, icSubscriptionPaymentErrorModalData, requiresAuth)))
    }

    override fun navigateToContainer(data: ICNavigateToContainerData) {
        if ("replace_all" == data.navigation) {
            // A "replace_all" navigation first pops fragments until an express container fragment is reached.
            effectRelay.context.send {
                it.loggedInFlowDelegate?.let { loggedInFlowDelegate ->
                    loggedInFlowDelegate.activity.fragmentManagerHelper.unsafePopFragmentsUntil { tag -> tag.startsWith("express container fragment:") }
                }
            }
        }

        // Only title and path are copied into a skeleton container, and any navigation value other
        // than "replace_all" skips the pop and routes on top of the current stack.
        val container = ICSkeletonContainer(title = data.title, path = data.path)
        mainRouter.routeTo(ICAppRoute.ExpressContainer(container))
    }

    override fun openNestedContainer(data: ICOpenNestedContainerData) {
        mainRouter.routeTo(ICAppRoute.ExpressContainer(data.container))
    }

    override fun navigateToExpress(data: ICNavigateToExpressData) {
        mainRouter.routeTo(ICAppRoute.NavigateToExpress(data = data))
    }

    /**
     * Wraps the bare url in navigation data, leaving its other fields at their defaults, and
     * reuses the data overload.
     */
    override fun navigateToUrl(url: String) {
        navigateToUrl(ICNavigateToUrlData(url = url))
    }

    override fun navigateToUrl(data: ICNavigateToUrlData) {
        mainRouter.routeTo(ICAppRoute.WebUrl(data.url, requiresAuth = data.requiresAuth))
    }

    override fun navigateToCharitySelection() {
        mainRouter.routeTo(ICAppRoute.CharitySelection)
    }

    /**
     * Only the action data's path is passed on to the bottom-sheet route.
     */
    override fun navigateToExpressModalSheet(data: ICExpressUniversalTrialsBottomSheetActionData) {
        mainRouter.routeTo(ICAppRoute.ExpressUniversalTrialBottomSheet(data.path))
    }

    override fun navigateToConfirmSubscriptionView(path: String) {
        mainRouter.routeTo(ICAppRoute.ExpressUniversalTrialConfirmSubscription(path))
    }

    override fun navigateToPartnershipToolkitConfirmSubscriptionView(path: String) {
        mainRouter.routeTo(ICAppRoute.ExpressPartnershipToolkitConfirmSubscription(path))
    }

    override fun showAndroidToast(message: String) {
        effectRelay.showAndroidToast(message)
    }

    override fun showBenefits(data: ICExpressShowBenefitsData) {
        mainRouter.routeTo(ICAppRoute.ExpressShowBenefits(data))
    }

    /**
     * The local express membership is cleared before the account route is requested.
     */
    override fun navigateToAccountView() {
        accountService.clearLocalExpressMembership()
        mainRouter.routeTo(ICAppRoute.ExpressShowAccount)
    }

    /**
     * Accessibility messages skip the router and go straight to the effect relay, as toasts do.
     */
    override fun processAxMessage(message: ICAccessibilityMessage) {
        effectRelay.onAccessibilityMessage(message)
    }
}
