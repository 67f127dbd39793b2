/*
 * A parcelable navigation key for the alcohol agreement screen that carries the terms payload; its
 * tag defaults to the class's simple name.
 */
package com.instacart.client.alcoholagreement

import com.instacart.client.api.modules.modals.ICShowAlcoholTermsData
import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICAlcoholAgreementKey(
    val data: ICShowAlcoholTermsData,
    override val tag: String = ICAlcoholAgreementKey::class.java.simpleName
) : FragmentKey
