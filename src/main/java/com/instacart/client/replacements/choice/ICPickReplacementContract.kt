/*
 * Fragment contract made Parcelable by @Parcelize, carrying a containerPath with a default tag and
 * layout id.
 */
package com.instacart.client.replacements.choice

import android.view.View
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICPickReplacementContract(
  val containerPath: String,
  override val tag: String = "pick replacement choice",
  override val layoutId: Int = R.layout.ic__replacement_choice_screen
) : FragmentContract<ICPickReplacementRenderModel>() {

  override fun createComponent(view: View): FragmentComponent<ICPickReplacementRenderModel> {
    // Wraps the given view in a screen and passes it as the component's first argument, with null
    // for the other two.
    val screen = ICPickReplacementScreen(view)
    return FragmentComponent(screen, null, null)
  }
}
