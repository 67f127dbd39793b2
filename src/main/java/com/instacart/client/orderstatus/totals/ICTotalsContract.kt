package com.instacart.client.orderstatus.totals

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICTotalsContract(
    val orderId: String,
    val deliveryId: String,
    override val tag: String,
    override val layoutId: Int
) : FragmentContract<ICTotalsRenderModel>(), Parcelable {
    override fun createComponent(view: View): FragmentComponent<ICTotalsRenderModel> {
        val screen = ICTotalsScreen(view as ViewGroup)
        return FragmentComponent(screen, screen)
    }
}
