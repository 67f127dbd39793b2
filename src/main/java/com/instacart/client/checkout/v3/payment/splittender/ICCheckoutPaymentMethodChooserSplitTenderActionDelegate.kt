package com.instacart.client.checkout.v3.payment.splittender

import com.instacart.client.api.checkout.v3.ICV3PaymentCategory
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.checkout.v3.modules.ICPaymentInstrument
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import java.math.BigDecimal

/**
 * The split-tender step's actions: one instrument is selected per payment category, and each
 * instrument carries the amount it pays.
 */
class ICCheckoutPaymentMethodChooserSplitTenderActionDelegate(
    val relay: ICCheckoutV3Relay,
    private val stepActionDelegate: ICCheckoutStepActionDelegate,
    private val analyticsService: ICCheckoutAnalyticsService
) {

    fun selectPaymentMethod(step: ICCheckoutStep.PaymentSplitTender, paymentMethod: ICV3PaymentMethod, paymentCategory: ICV3PaymentCategory) {
        val data = paymentMethod.data
        val instrument = ICPaymentInstrument(
            id = data.id,
            type = paymentMethod.type,
            amount = paymentMethod.splitTenderAttributes?.amount,
            label = if (data.isDigitalWallet) data.selectableLabel else data.firstLine,
            email = data.email
        )
        val selection = updateSelection(step, paymentCategory, instrument)
        stepActionDelegate.onSelect<List<ICPaymentInstrument>, ICCheckoutStep.PaymentSplitTender>(step.id, selection)
    }

    /**
     * The step's selection with [selection] in place of the instrument of the same category (an
     * instrument's category is read from the module's payment method of that id).
     */
    fun updateSelection(
        step: ICCheckoutStep.PaymentSplitTender,
        paymentCategory: ICV3PaymentCategory,
        selection: ICPaymentInstrument
    ): List<ICPaymentInstrument> {
        val others = step.selectedValue.orEmpty().filter { instrument ->
            instrument.id != selection.id && categoryOf(step, instrument) != paymentCategory.category
        }
        return others + selection
    }

    fun getSelectedAmount(paymentId: String): BigDecimal? =
        splitTenderStep()?.selectedValue?.firstOrNull { it.id == paymentId }?.amount

    fun getConfirmedAmount(paymentId: String): BigDecimal? =
        splitTenderStep()?.confirmedValue?.firstOrNull { it.id == paymentId }?.amount

    /**
     * Updates the instrument [paymentId] of the selection, and of the confirmed value too when
     * [isConfirmed].
     */
    fun updateSplitTenderAttributes(
        paymentId: String,
        isConfirmed: Boolean,
        update: (ICPaymentInstrument) -> ICPaymentInstrument
    ) {
        relay.setState { state ->
            state.copy(rows = state.rows.map { row ->
                if (row is ICCheckoutStep.PaymentSplitTender) {
                    val selected = row.selectedValue?.map { if (it.id == paymentId) update(it) else it }
                    row.copy(
                        selectedValue = selected,
                        confirmedValue = if (isConfirmed) {
                            row.confirmedValue?.map { if (it.id == paymentId) update(it) else it } ?: selected
                        } else {
                            row.confirmedValue
                        }
                    )
                } else {
                    row
                }
            })
        }
    }

    private fun splitTenderStep(): ICCheckoutStep.PaymentSplitTender? =
        relay.store.state()?.rows?.firstOrNull { it is ICCheckoutStep.PaymentSplitTender } as? ICCheckoutStep.PaymentSplitTender

    private fun categoryOf(step: ICCheckoutStep.PaymentSplitTender, instrument: ICPaymentInstrument): String? =
        step.module.paymentMethods.firstOrNull { it.data.id == instrument.id }?.categories?.firstOrNull()
}
