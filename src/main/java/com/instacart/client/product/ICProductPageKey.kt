/*
 * Parcelable navigation key that identifies the product screen by container path.
 */
package com.instacart.client.product

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICProductPageKey(
  val containerPath: String,
  override val tag: String = "product screen"
) : FragmentKey
