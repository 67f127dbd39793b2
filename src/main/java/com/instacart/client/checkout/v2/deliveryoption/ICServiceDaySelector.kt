/*
 * Pairs a stream of service day lists with the list to show first. It also supplies a differ that
 * treats any two selectors as the same item.
 */
package com.instacart.client.checkout.v2.deliveryoption

import com.instacart.client.checkout.v2.deliveryoption.model.ICServiceDay
import com.instacart.client.core.recycler.diff.ICDiffer
import io.reactivex.rxjava3.core.Observable

data class ICServiceDaySelector(
    val daysStream: Observable<List<ICServiceDay>>,
    val startValue: List<ICServiceDay>
) {
    companion object {
        /**
         * Because both checks return true, a list diff never reports a change for this item, so a
         * new selector causes no rebind through this differ, and no change payload is given.
         */
        val Differ = object : ICDiffer<ICServiceDaySelector> {
            override fun areItemsTheSame(oldItem: ICServiceDaySelector, newItem: ICServiceDaySelector): Boolean {
                return true
            }

            override fun areContentsTheSame(oldItem: ICServiceDaySelector, newItem: ICServiceDaySelector): Boolean {
                // Contents are always treated as unchanged
                return true
            }

            override fun getChangePayload(oldItem: ICServiceDaySelector, newItem: ICServiceDaySelector): Any? {
                return null
            }
        }
    }
}
