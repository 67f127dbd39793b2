/*
 * Turns a nonprofit pick into a transaction: it rounds the cart total and builds a
 * NewTransactionRequest from the constructor data and the pick. It then hands the request to the
 * SDK with a success listener that dismisses the dialog and an error listener that also clears the
 * adapter holder.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import com.mivonix.beamsdk.internal.networking.models.NewTransactionRequest
import com.mivonix.beamsdk.internal.widgets.adapters.NonprofitDialogListAdapter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.Unit
import kotlin.jvm.internal.Ref

internal class NonprofitSelectListener constructor(
    private val sdk: BeamSdk,
    private val cartTotal: Double,
    private val userId: String,
    private val storeId: String,
    private val didUserMatch: Boolean?,
    private val userMatchAmt: Double?,
    private val successAction: (Int) -> Unit,
    private val dialog: Dialog,
    private val errorAction: (Throwable) -> Unit,
    private val nonProfitListAdapter: Ref.ObjectRef<NonprofitDialogListAdapter?>
) : (Int, Int?, Int?) -> Unit {
    override fun invoke(nonprofitId: Int, position: Int?, promo: Int?) {
        // BigDecimal.valueOf uses the double's shortest decimal form, so HALF_UP rounding turns
        // 12.345 into 12.35 rather than the 12.34 that the exact binary value would give.
        val roundedCartTotal: Double = BigDecimal.valueOf(cartTotal).setScale(2, RoundingMode.HALF_UP).toDouble()
        val transactionRequest = NewTransactionRequest(userId = userId, storeId = storeId, cartTotal = roundedCartTotal, nonprofitId = nonprofitId, nonprofitPosition = position, promoId = promo, didUserMatch = didUserMatch, userMatchAmount = userMatchAmt)
        sdk.completeTransaction(transactionRequest, NonprofitSuccessListener(successAction, dialog), NonprofitTransactionErrorListener(errorAction, sdk, dialog, nonProfitListAdapter))
    }
}
