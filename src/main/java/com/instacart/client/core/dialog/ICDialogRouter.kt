/*
 * Declares navigation to two dialog fragments: a birth-date picker whose result is read back from
 * a Bundle, and an order-item details dialog.
 */
package com.instacart.client.core.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.instacart.client.api.orders.v2.ICOrderItem
import java.util.Date

interface ICDialogRouter {
    /**
     * Shows a customized date picker
     */
    fun showDatePickerDialog(activity: FragmentActivity, initialDate: Date, requestCode: Int)
    /**
     * Reads the picked date out of the picker's result bundle.
     */
    fun getDatePickerResult(bundle: Bundle): Date
    fun showOrderItemDialog(activity: FragmentActivity, orderId: String, orderItem: ICOrderItem)
}
