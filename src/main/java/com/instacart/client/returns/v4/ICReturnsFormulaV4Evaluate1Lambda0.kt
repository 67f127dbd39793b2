/*
 * Holds one of four unrelated actions and runs it when executed. The context form is the one the
 * back-navigation transition creates at the return_confirmation step, and it invokes the returns
 * input's close callback. The other forms show a toast with the PayPal add-error string from an
 * account-payment formula, unregister an SMS receiver, or request fine location permission.
 */
package com.instacart.client.returns.v4

import com.instacart.client.account.payments.ICAccountPaymentFormula
import com.instacart.client.authv4.sms.ICAutomaticSmsBroadcastReceiverUseCaseImpl
import com.instacart.client.automaticsmsverification.ICAutomaticSmsVerificationFormulaImpl
import com.instacart.client.location.current.ICCurrentLocationFormula
import com.instacart.client.starmarket.R
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

// Several small effects share this class; classId selects the one that runs.
class ICReturnsFormulaV4Evaluate1Lambda0 : Effects {
    val classId: Int
    val target: Any

    constructor(formula: ICAccountPaymentFormula) {
        classId = 1
        target = formula
    }

    constructor(impl: ICAutomaticSmsVerificationFormulaImpl) {
        classId = 2
        target = impl
    }

    constructor(formula: ICCurrentLocationFormula) {
        classId = 3
        target = formula
    }

    constructor(context: TransitionContext<*, *>) {
        classId = 0
        target = context
    }

    override fun execute() {
        // Only classId 3 reaches the else branch, so it requests the location permission.
        when (classId) {
            0 -> {
                val context = target as TransitionContext<*, *>
                (context.input as ICReturnsFormulaV4.Input).close.invoke()
            }
            1 -> {
                val formula = target as ICAccountPaymentFormula
                formula.toastManager.showToast(formula.resources.getString(R.string.ic__account_paypal_add_error))
            }
            2 -> {
                // Unregistering is only available on the concrete broadcast receiver
                // implementation, so the use case's receiver is cast to it first.
                val impl = target as ICAutomaticSmsVerificationFormulaImpl
                (impl.automaticSmsVerificationUseCase.broadcastReceiverUseCase as ICAutomaticSmsBroadcastReceiverUseCaseImpl)
                    .unregisterSmsReceiver()
            }
            else -> {
                val formula = target as ICCurrentLocationFormula
                formula.permissionUseCase.requestPermission("android.permission.ACCESS_FINE_LOCATION")
            }
        }
    }
}
