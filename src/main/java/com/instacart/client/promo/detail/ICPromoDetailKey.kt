/*
 * A parcelable navigation key that carries the promotion data to the detail fragment; its tag
 * defaults to the class's simple name.
 */
package com.instacart.client.promo.detail

import android.os.Parcelable
import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICPromoDetailKey(
    val promotion: ICPromoDetailData,
    override val tag: String = ICPromoDetailKey::class.java.simpleName
) : FragmentKey, Parcelable
