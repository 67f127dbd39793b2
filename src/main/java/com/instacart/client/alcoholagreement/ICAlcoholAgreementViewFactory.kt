/*
 * Inflates the alcohol agreement layout, looks up five required child views by id and passes them
 * in a binding to ICAlcoholAgreementScreen, which becomes the feature view. Lookups run in a fixed
 * order and stop at the first missing view. That view is then reported by resource name in a
 * NullPointerException.
 */
package com.instacart.client.alcoholagreement

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.recipes.ui.databinding.IcRecipesRecipeCardBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICAlcoholAgreementViewFactory(
    component: ICAlcoholAgreementFeatureFactory.Component
) : LayoutViewFactory<ICAlcoholAgreementRenderModel>(R.layout.ic__alcoholagreement_screen) {

    override fun ViewInstance.create(): FeatureView<ICAlcoholAgreementRenderModel> {
        val root = view
        // Tracks the id being looked up so a missing view can be reported by name
        var missingId = R.id.footer
        val footer = ViewBindings.findChildViewById<FooterButton>(root, R.id.footer)
        // Each nested check moves missingId forward before the next lookup. When control falls out
        // of the nesting, missingId names exactly the view that was not found.
        if (footer != null) {
            missingId = R.id.ic__alcoholagreement_screen_list
            val list = ViewBindings.findChildViewById<RecyclerView>(root, R.id.ic__alcoholagreement_screen_list)
            if (list != null) {
                missingId = R.id.ic__alcoholagreement_screen_root
                val topBar = ViewBindings.findChildViewById<ICTopNavigationLayout>(root, R.id.ic__alcoholagreement_screen_root)
                if (topBar != null) {
                    missingId = R.id.ic__alcoholagreement_terms
                    val terms = ViewBindings.findChildViewById<ICNonActionTextView>(root, R.id.ic__alcoholagreement_terms)
                    if (terms != null) {
                        missingId = R.id.terms_container
                        val termsContainer = ViewBindings.findChildViewById<NestedScrollView>(root, R.id.terms_container)
                        if (termsContainer != null) {
                            // Reached only when all five lookups succeeded. The root must be a
                            // ConstraintLayout, or the cast throws ClassCastException.
                            val binding = IcRecipesRecipeCardBinding(
                                root as ConstraintLayout,
                                footer,
                                list,
                                topBar,
                                terms,
                                termsContainer
                            )
                            return featureView(ICAlcoholAgreementScreen(binding))
                        }
                    }
                }
            }
        }
        // Example: if the footer and list are found but the top bar id is absent, missingId stays
        // at R.id.ic__alcoholagreement_screen_root, so the message names that resource.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
