/*
 * Builds the gifting education screen from its inflated layout. It looks up five required child
 * views by ID, one after another, and packs them with the root layout into a binding. It then
 * creates the screen with an accessibility sink named by the key's tag. The id variable tracks the
 * lookup in progress, so a failure can name the first missing view.
 */
package com.instacart.client.gifting.education

import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.instacart.client.core.views.util.accessibilityControllerFor
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.recipes.ui.databinding.IcImageRecipeCardLockupBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance
import com.rd.PageIndicatorView

internal class ICGiftingEducationViewFactory(
    private val component: ICGiftingEducationFeatureFactory.Component,
    private val key: ICGiftingEducationKey
) : LayoutViewFactory<ICGiftingEducationData>(R.layout.ic__gifting_education_screen) {

    override fun ViewInstance.create(): FeatureView<ICGiftingEducationData> {
        val layout = view as ICTopNavigationLayout
        // id is updated before each lookup, so on failure it holds the ID that was not found. For
        // example, if the pager is absent, id is R.id.pager when the exception is thrown.
        var id = R.id.page_counter_bckg
        val pageCounterBckg = ViewBindings.findChildViewById<ImageView>(view, R.id.page_counter_bckg)
        if (pageCounterBckg != null) {
            id = R.id.page_indicator_1
            val pageCounter = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.page_indicator_1)
            if (pageCounter != null) {
                id = R.id.page_indicator_2
                val pageIndicator = ViewBindings.findChildViewById<PageIndicatorView>(view, R.id.page_indicator_2)
                if (pageIndicator != null) {
                    id = R.id.pager
                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
                    if (pager != null) {
                        id = R.id.subtitle
                        val subtitle = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.subtitle)
                        if (subtitle != null) {
                            // The root layout fills the first two slots, and the screen casts
                            // binding.rootView back to ICTopNavigationLayout, so this argument
                            // must be the layout.
                            val binding = IcImageRecipeCardLockupBinding(
                                layout, layout, pageCounterBckg, pageCounter, pageIndicator, pager, subtitle
                            )
                            val context = view.context
                            val tag = key.tag
                            // The accessibility controller is resolved from the context; the
                            // key's tag names the sink, so focus requests go to this screen's scope.
                            val accessibilitySink = accessibilityControllerFor(context).toSink(tag)
                            return featureView(ICGiftingEducationScreen(binding, accessibilitySink))
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the numeric ID
        // into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
