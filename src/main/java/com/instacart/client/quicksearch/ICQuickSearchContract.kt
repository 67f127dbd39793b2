/*
 * A parcelable fragment contract for quick search, keyed by container path and item context, whose
 * component renders ICQuickSearchRenderModel through an ICQuickSearchScreen.
 */
package com.instacart.client.quicksearch

import android.view.View
import android.view.ViewGroup
import com.instacart.client.items.context.ICItemContext
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICQuickSearchContract(
  val containerPath: String,
  val context: ICItemContext,
  override val tag: String,
  override val layoutId: Int
) : FragmentContract<ICQuickSearchRenderModel>() {
  override fun createComponent(view: View): FragmentComponent<ICQuickSearchRenderModel> {
    // If the layout's root view is not a ViewGroup, this cast throws.
    return FragmentComponent.create(renderView = ICQuickSearchScreen(view as ViewGroup))
  }
}
