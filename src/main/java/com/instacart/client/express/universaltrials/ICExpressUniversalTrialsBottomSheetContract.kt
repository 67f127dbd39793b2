/*
 * Defines the trials bottom sheet fragment by naming its layout and building its screen component
 * from the inflated view. The screen gets the view plus an accessibility sink taken from the
 * view's context through ICAndroidDi, so createComponent needs a view that is attached to a
 * context. Because the class is @Parcelize, containerPath and tag can be stored in a Bundle and
 * restored.
 */
package com.instacart.client.express.universaltrials

import android.view.View
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICExpressUniversalTrialsBottomSheetContract(
    val containerPath: String,
    override val tag: String = "Express Universal Trials Bottom Sheet Contract"
) : FragmentContract<ICExpressUniversalTrialsRenderModel>() {
    override val layoutId: Int = R.layout.ic__express_universal_trials_bottom_sheet_screen

    override fun createComponent(view: View): FragmentComponent<ICExpressUniversalTrialsRenderModel> {
        // The sink is keyed by this contract's tag.
        val sink: ICAccessibilitySink = ICAndroidDi.getDependency(view.context, ICAccessibilityController::class).toSink(tag)
        val screen = ICExpressUniversalTrialsBottomSheetScreen(view, sink)
        return FragmentComponent.create(screen)
    }
}
