/*
 * Parcelable fragment key carrying the container path; all instances share one fixed tag.
 */
package com.instacart.client.ordersuccess

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICOrderSuccessKey(val containerPath: String) : FragmentKey {
  override val tag: String = "order success"
}
