/*
 * Describes the pickup store chooser as a fragment that can be saved and restored. createComponent
 * turns the inflated view into a screen renderer, passing the contract's tag and dismissible flag.
 */
package com.instacart.client.storechooser.pickup

import android.view.View
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICStoreChooserPickupContract(
    val path: String? = null,
    val dismissible: Boolean = true,
    override val tag: String = "store chooser next gen",
    override val layoutId: Int = R.layout.ic__storechooser_pickup_screen
) : FragmentContract<ICStoreChooserRenderModel>() {
    override fun createComponent(view: View): FragmentComponent<ICStoreChooserRenderModel> {
        val renderer = ICStoreChooserScreen(view, view.context.optionalPickupAccessibilitySink(tag), dismissible)
        return FragmentComponent(renderer)
    }
}
