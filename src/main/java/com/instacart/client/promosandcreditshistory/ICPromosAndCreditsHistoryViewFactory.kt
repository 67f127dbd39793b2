/*
 * Turns a view built from the promos-and-credits history layout into a feature view. create casts
 * the root to ICTopNavigationLayout and looks up six child views in a fixed order. Only when all
 * six exist does it build the binding and an ICPromosAndCreditsHistoryScreen, whose divider
 * delegate comes from the component. Otherwise it throws, naming the first id that was not found.
 */
package com.instacart.client.promosandcreditshistory

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.home.integrations.ICItemForwardIntegration
import com.instacart.client.promocode.databinding.IcPromocodeScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

internal class ICPromosAndCreditsHistoryViewFactory(val component: ICPromosAndCreditsHistoryFeatureFactory.Component): LayoutViewFactory<ICPromosAndCreditsHistoryContentRenderModel>(R.layout.ic__promos_and_credits_history_screen) {
   override fun ViewInstance.create(): FeatureView<ICPromosAndCreditsHistoryContentRenderModel> {
      // Throws ClassCastException if the layout's root is not an ICTopNavigationLayout.
      val layout = view as ICTopNavigationLayout
      // Each child view is looked up in turn; id holds the one that was not found.
      var id = R.id.list
      // findChildViewById returns null when no descendant has the id, which sends control to the
      // throw at the end.
      val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
      if (list != null) {
         id = R.id.no_credit_history_imaage
         val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.no_credit_history_imaage)
         if (image != null) {
            id = R.id.no_credit_history_message
            val message = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.no_credit_history_message)
            if (message != null) {
               id = R.id.no_credit_history_subtitle
               val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.no_credit_history_subtitle)
               if (subtitle != null) {
                  id = R.id.no_credit_history_title
                  val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.no_credit_history_title)
                  if (title != null) {
                     id = R.id.swipe_to_refresh
                     val swipeToRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_to_refresh)
                     if (swipeToRefresh != null) {
                        // The root layout fills the first two slots, and the six views follow in
                        // the order they were looked up.
                        val binding = IcPromocodeScreenBinding(layout, layout, list, image, message, subtitle, title, swipeToRefresh)
                        return featureView(
                           ICPromosAndCreditsHistoryScreen(
                              rootView = view,
                              binding = binding,
                              integration = ICItemForwardIntegration(
                                 component.dividerDelegateFactory()
                              )
                           )
                        )
                     }
                  }
               }
            }
         }
      }
      // For example, if the subtitle lookup fails, id was already set to
      // no_credit_history_subtitle, so getResourceName reports that id in the message.
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
   }
}
