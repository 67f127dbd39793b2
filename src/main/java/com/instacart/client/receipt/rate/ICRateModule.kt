/*
 * Builds the rate flow's store pieces: a returns input factory, a toast manager, and the
 * FragmentFlowStore that maps each fragment contract to the formula producing its state. Every
 * activity-side effect goes through the ActivityStoreContext with send, so the lambdas created
 * once in fragmentContracts can be shared by all bindings and act on the activity the context
 * hands them. Navigation either swaps fragments in the rate container, switches the activity's
 * displayed view, or finishes the activity with a result. All fragments share one ICRateComponent
 * scope.
 */
package com.instacart.client.receipt.rate

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.instacart.client.orderissues.ICOrderIssuesContract
import com.instacart.client.orderissues.ICOrderIssuesFormula
import com.instacart.client.rate.R
import com.instacart.client.rate.RatingsState
import com.instacart.client.rate.confirmation.ICOrderRatingConfirmationContract
import com.instacart.client.rate.confirmation.ICOrderRatingConfirmationFormula
import com.instacart.client.rate.issues.ICOrderIssuesContract as ICRateOrderIssuesContract
import com.instacart.client.rate.order.ICOrderRatingContract
import com.instacart.client.rate.order.ICOrderRatingFormula
import com.instacart.client.receipt.ICReceiptContract
import com.instacart.client.receipt.ICReceiptFormula
import com.instacart.client.returns.ICReturnsFeatureFactory
import com.instacart.client.returns.ICReturnsInputFactory
import com.instacart.client.network.ICWebPageRouterFactory
import com.instacart.client.returns.core.ICReturnsKey
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.design.organisms.Toast
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.DisposableScope
import com.instacart.formula.android.FormulaFragment
import com.instacart.formula.android.FragmentFlowStore
import com.instacart.formula.android.FragmentStoreBuilder
import com.instacart.formula.android.internal.CompositeBinding
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.library.util.ILKeyboardUtils
import javax.inject.Provider

abstract class ICRateModule {
    companion object {

        /**
         * Returns opened from the rate flow take their input from [ICRateReturnsInputFactory].
         */
        @JvmStatic
        fun returnsInputFactory(
            context: ActivityStoreContext<ICRateActivity>,
            callbacks: ICRateFlowCallbacks,
            webPageRouterFactory: ICWebPageRouterFactory
        ): ICReturnsInputFactory = ICRateReturnsInputFactory(callbacks, context, webPageRouterFactory)

        /**
         * Toasts of the rate flow are shown in the activity that the store context hands the
         * action to; snackbar messages are shown as toasts.
         */
        @JvmStatic
        fun toastManager(context: ActivityStoreContext<*>, toastRenderView: ICToastRenderView): ICToastManager {
            // The cast is unchecked because of type erasure; the send blocks below only need the
            // activity as an Android Context.
            @Suppress("UNCHECKED_CAST")
            val storeContext = context as ActivityStoreContext<FragmentActivity>
            return object : ICToastManager {
                // Snackbar requests are forwarded to the showToast overload that takes the plain
                // String message.
                override fun showSnackbar(message: String) = showToast(message)

                // Rendering needs an activity, so the call goes through the store context, which
                // supplies it as it.
                override fun showToast(toast: Toast) = storeContext.send { toastRenderView.render(it, toast) }

                // Short system toast built against the activity the context supplies.
                override fun showAndroidToast(message: CharSequence) = storeContext.send {
                    android.widget.Toast.makeText(it, message, android.widget.Toast.LENGTH_SHORT).show()
                }
            }
        }

        @JvmStatic
        fun fragmentContracts(
            context: ActivityStoreContext<ICRateActivity>,
            callbacks: ICRateFlowCallbacks,
            orderRatingFormula: ICOrderRatingFormula,
            ratingConfirmationFormula: ICOrderRatingConfirmationFormula,
            rateComponent: ICRateComponent,
            receiptFormula: Provider<ICReceiptFormula>,
            orderIssuesFormula: ICOrderIssuesFormula,
            toastManager: ICToastManager
        ): FragmentFlowStore {
            // Shared close action given to several formula inputs below; it calls onCloseFormula
            // on the activity.
            val onClose = {
                context.send { it.onCloseFormula() }
            }
            // Hides the soft keyboard for the activity; passed only to the order rating input.
            val onCloseKeyboard = {
                context.send { ILKeyboardUtils.hideKeyboard(it) }
            }
            val navigateToOrderIssues = { contract: ICRateOrderIssuesContract, showNewOrderIssues: Boolean  ->
                context.send {
                    // With showNewOrderIssues true the activity switches to the NEW_REPORT_ISSUES
                    // view and adds the new order issues fragment; otherwise it shows the
                    // REPORT_ISSUES view after replaying any fetched rating details.
                    if (showNewOrderIssues) {
                        it.displayView(RatingsState.NEW_REPORT_ISSUES, it.enterAnimation)
                        it.addNewOrderIssuesFragment()
                    } else {
                        // When fetchedData is null the replay is skipped and only the view
                        // switches.
                        it.fetchedData?.let(it::onFetchRatingDetails)
                        it.displayView(RatingsState.REPORT_ISSUES, it.enterAnimation)
                    }
                }
            }

            // Ends the whole rate activity with RESULT_OK, returning the order issues message and
            // orSatFlowPayload as intent extras; whoever reads the result must use these same two
            // keys.
            val finishOrderIssues = { data: ICOrderIssuesFlowComplete ->
                context.send {
                    it.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("order-issues-result-message", data.message)
                        putExtra("order-issues-result-orsay-payload-show-replacements", data.orSatFlowPayload)
                    })
                    // finish comes after setResult so the result travels with the closing
                    // activity.
                    it.finish()
                }
            }

            // Dialogs requested by the order rating formula are drawn by the activity's
            // dialogRenderView.
            val showDialog = { model: ICDialogRenderModel<*> ->
                context.send {
                    it.dialogRenderView.render(model)
                }
            }

            // Every fragment shares the rate component; nothing to release on dispose.
            val scopeFactory = { _: Unit ->
                DisposableScope(rateComponent) {}
            }

            // Each bind maps a contract or key class to the code that produces that fragment's
            // state; the builder's types and bindings are combined at the end.
            val bindings = FragmentStoreBuilder<ICRateComponent>().apply {
                bind(ICOrderRatingContract::class) { contract: ICOrderRatingContract ->
                    orderRatingFormula.state(
                        ICOrderRatingFormula.Input(
                            contract.orderId,
                            contract.orderUuid,
                            contract.sourceType,
                            onClose,
                            onCloseKeyboard,
                            showDialog,
                            { contract: ICOrderRatingConfirmationContract ->
                                context.send {
                                    // Moves from rating to confirmation by replacing whatever
                                    // fragment is in the rate container, tagged with the
                                    // contract's tag; no back stack entry is added, and
                                    // commitAllowingStateLoss lets the commit proceed even after
                                    // the activity saved its state, at the risk of the change
                                    // being lost on restore.
                                    it.supportFragmentManager.beginTransaction()
                                        .replace(
                                            com.instacart.client.starmarket.R.id.ic__rate_container,
                                            FormulaFragment.newInstance(contract),
                                            contract.tag)
                                        .commitAllowingStateLoss()
                                }
                            },
                            navigateToOrderIssues)
                    )
                }

                // The confirmation screen gets the same close and order issues navigation as the
                // rating screen, plus contact support from the flow callbacks.
                bind(ICOrderRatingConfirmationContract::class) { contract: ICOrderRatingConfirmationContract ->
                    R.layout.toObservable(
                        ratingConfirmationFormula,
                        ICOrderRatingConfirmationFormula.Input(
                            contract.containerPath,
                            contract.baseQueryParams,
                            contract.uuid,
                            contract.sourceType,
                            onClose,
                            navigateToOrderIssues,
                            callbacks.contactSupport
                        )
                    )
                }

                // Returns keys are handled by a new ICReturnsFeatureFactory rather than a state
                // lambda.
                bind(ICReturnsKey::class, ICReturnsFeatureFactory())

                // The receipt formula is taken from its Provider inside the lambda, so it is only
                // obtained when a receipt contract is actually bound.
                bind(ICReceiptContract::class) { contract: ICReceiptContract ->
                    R.layout.toObservable(
                        receiptFormula.get(),
                        ICReceiptFormula.Input(
                            contract.url,
                            onClose
                        )
                    )
                }

                // On completion the formula's message is paired with the contract's
                // orSatFlowPayload and passed to finishOrderIssues, which closes the activity with
                // that result.
                bind(ICOrderIssuesContract::class) { contract: ICOrderIssuesContract ->
                    R.layout.toObservable(
                        orderIssuesFormula,
                        ICOrderIssuesFormula.Input(
                            contract.orderId,
                            contract.source,
                            contract.showSkipButton,
                            toastManager,
                            { message ->
                                finishOrderIssues(ICOrderIssuesFlowComplete(message = message, orSatFlowPayload = contract.orSatFlowPayload))
                            },
                            callbacks.contactSupport,
                            onClose
                        )
                    )
                }
            }.build()

            // The shared scope factory and the builder's output form one CompositeBinding, which
            // the FragmentFlowStore uses to resolve every bound contract.
            return FragmentFlowStore(CompositeBinding(scopeFactory, bindings.types, bindings.bindings))
        }
    }
}
