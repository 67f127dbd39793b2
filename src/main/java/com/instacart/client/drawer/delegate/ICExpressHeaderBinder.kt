/*
 * Binds an express navigation-drawer header model onto an already inflated header view each time
 * it is invoked. It shows the express background and badge, picks the title and subtitle colour,
 * loads or resets the profile image, pushes the cards and banners into the nested adapter, wires
 * the close button and reports the view as seen. The binding and adapter are created once per view
 * by ICExpressHeaderViewFactory, so this binder must undo anything a previous model left on the
 * reused view. A view tag keeps the appearance callback from firing more than once per view.
 */
package com.instacart.client.drawer.delegate

import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import coil.imageLoader
import coil.request.ImageRequest

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.core.ICContexts
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.drawer.model.ICNavigationDrawerHeaderModel
import com.instacart.client.navigationdrawer.databinding.IcExpressNavigationDrawerHeaderBinding
import com.instacart.client.starmarket.R
import com.instacart.design.view.ViewUtils
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import com.instacart.snacks.utils.SnacksUtils

internal class ICExpressHeaderBinder(
        private val binding: ViewBinding,
        private val adapter: ICSimpleDelegatingAdapter,
        private val arguments: ICViewArguments
) : (ICNavigationDrawerHeaderModel.ExpressHeaderModel) -> Unit {
    override fun invoke(model: ICNavigationDrawerHeaderModel.ExpressHeaderModel) {
        // The cast smart-casts binding for the rest of the method; any other binding type throws
        // ClassCastException here.
        binding as IcExpressNavigationDrawerHeaderBinding

        binding.background.isVisible = model.isExpress
        binding.expressBadge.isVisible = model.isExpress

        // Only a non-express header in dark mode gets ds_pepper_0; every other case, such as dark
        // mode with isExpress true, gets ds_pepper_70.
        val textColor = if (ICContexts.isAppInDarkMode(binding.rootView.context) && !model.isExpress) {
            ContextCompat.getColor(binding.rootView.context, R.color.ds_pepper_0)
        } else {
            ContextCompat.getColor(binding.rootView.context, R.color.ds_pepper_70)
        }
        binding.title.setTextColor(textColor)
        binding.subtitle.setTextColor(textColor)
        val profileImage = model.profileImage
        if (profileImage != null) {
            val imageView = binding.profileImage
            // Coil's enqueue returns at once and sets the image on the target when loading
            // finishes, so the view can briefly show its previous content.
            val imageLoader = imageView.context.imageLoader
            imageView.contentDescription = profileImage.altText
            val request = ImageRequest.Builder(imageView.context)
                .data(profileImage)
                .target(imageView)
                .transformations(
                    ICRoundCutOutTransformation(
                        arguments.context,
                        SnacksUtils.dpToPx(1, arguments.context),
                        Color.WHITE
                    )
                )
                .build()
            imageLoader.enqueue(request)
        } else {
            // Views are reused, so without this reset a null image would leave the previous
            // model's picture and description in place.
            binding.profileImage.setImageResource(R.drawable.ds_placeholder_avatar)
            binding.profileImage.contentDescription = null
        }
        binding.title.text = model.title
        binding.subtitle.text = model.subtitle
        // Cards come before banners in the combined list, and the adapter dispatches each item by
        // its class.
        adapter.applyChanges(model.cards + model.banners)
        ViewUtils.setOnClick(binding.closeButton, model.onClose)

        // The view event fires only once per view until the callback is cleared
        val onViewAppeared = model.onViewAppeared
        // A null callback clears the tag so a later non-null callback fires again; otherwise the
        // callback runs only while the tag is still unset.
        if (onViewAppeared == null) {
            binding.rootView.setTag(R.id.ic__analytics_view_event_fired, null)
        } else if (binding.rootView.getTag(R.id.ic__analytics_view_event_fired) == null) {
            binding.rootView.setTag(R.id.ic__analytics_view_event_fired, true)
            onViewAppeared()
        }
    }
}
