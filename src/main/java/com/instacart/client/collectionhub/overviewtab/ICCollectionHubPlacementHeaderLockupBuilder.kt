/*
 * Builds the loading header's view by inflating the lockup layout and then finding each required
 * child in a fixed order. The lookups nest, so IcScannerBinding is built only when all seven
 * children are found. Only then does the method return an instance bound through
 * ICCollectionHubPlacementHeaderLockupBinder. If any lookup yields null, control falls out of the
 * nesting to the final throw, with id still naming that child.
 */
package com.instacart.client.collectionhub.overviewtab

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.barcodescanner.databinding.IcScannerBinding
import com.instacart.design.organisms.loading.LoadingText
import com.instacart.design.organisms.loading.ShimmerFrameLayout

internal class ICCollectionHubPlacementHeaderLockupBuilder : (ICViewArguments) -> ICViewInstance<ICCollectionHubPlacementHeaderLockup> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICCollectionHubPlacementHeaderLockup> {
        val view = build.inflater.inflate(
            com.instacart.client.starmarket.R.layout.ic__collection_hub_placement_header_lockup,
            build.parent,
            false
        )
        // Each lookup records its id first, so a missing child can be reported by name.
        var id = com.instacart.client.starmarket.R.id.badge
        val badge = ViewBindings.findChildViewById<Group>(view, id)
        if (badge != null) {
            id = com.instacart.client.starmarket.R.id.badge_icon
            val badgeIcon = ViewBindings.findChildViewById<View>(view, id)
            if (badgeIcon != null) {
                id = com.instacart.client.starmarket.R.id.badge_text
                val badgeText = ViewBindings.findChildViewById<LoadingText>(view, id)
                if (badgeText != null) {
                    // The root is cast between the badge and subtitle lookups. If the inflated
                    // root is not a ShimmerFrameLayout, this throws ClassCastException rather than
                    // the missing-view error.
                    val root = view as ShimmerFrameLayout
                    id = com.instacart.client.starmarket.R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById<Group>(view, id)
                    if (subtitle != null) {
                        id = com.instacart.client.starmarket.R.id.subtitle_icon
                        val subtitleIcon = ViewBindings.findChildViewById<View>(view, id)
                        if (subtitleIcon != null) {
                            id = com.instacart.client.starmarket.R.id.subtitle_text
                            val subtitleText = ViewBindings.findChildViewById<LoadingText>(view, id)
                            if (subtitleText != null) {
                                id = com.stripe.android.R.id.title
                                val title = ViewBindings.findChildViewById<LoadingText>(view, id)
                                if (title != null) {
                                    val binding: ViewBinding = IcScannerBinding(
                                        root, badge, badgeIcon, badgeText, root,
                                        subtitle, subtitleIcon, subtitleText, title
                                    )
                                    return ICViewInstance(
                                        binding.root,
                                        null,
                                        bind = ICCollectionHubPlacementHeaderLockupBinder(binding)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message comes from getResourceName. Suppose badge, badge_icon, badge_text and
        // subtitle are found but subtitle_icon is not: the message then names subtitle_icon in
        // package:id/subtitle_icon form.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
