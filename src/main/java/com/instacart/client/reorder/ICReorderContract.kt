/*
 * Describes the reorder modal screen with its tag, layout and container path. Its factory builds
 * an ICReorderScreen over the inflated view and passes null for the other two FragmentComponent
 * arguments.
 */
package com.instacart.client.reorder

import android.view.View
import androidx.annotation.LayoutRes
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed between screens; all fields have defaults, so ICReorderContract()
 * gives the standard modal.
 */
@Parcelize
data class ICReorderContract(
    val containerPath: String = "next_gen/reorder_modal",
    override val tag: String = "reorder modal",
    @LayoutRes override val layoutId: Int = R.layout.ic__reorder_screen
) : FragmentContract<ICReorderRenderModel>() {

    override fun createComponent(view: View): FragmentComponent<ICReorderRenderModel> {
        return FragmentComponent(ICReorderScreen(view), null, null)
    }
}
