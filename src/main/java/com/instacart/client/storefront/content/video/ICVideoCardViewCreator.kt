/*
 * Inflates the video card layout, looks up each required child view by id, and builds an
 * IcStorefrontVideoCardBinding that it pairs with an ICVideoCardBinder in an ICViewInstance. The
 * lookups are nested, so each one runs only after the previous view was found. The first missing
 * view stops creation with an exception that names its resource. The layout root must be a
 * CardView, which is passed as both root arguments of the binding.
 */
package com.instacart.client.storefront.content.video

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontVideoCardBinding
import com.instacart.library.widgets.ILForegroundConstraintLayout

internal class ICVideoCardViewCreator : (ICViewArguments) -> ICViewInstance<ICVideoCardRenderModel> {
    override fun invoke(
        arg: ICViewArguments
    ): ICViewInstance<ICVideoCardRenderModel> {
        val parent = arg.parent
        // attachToRoot is false, so the view is returned unattached and the parent only supplies
        // its layout parameters.
        val rootView = arg.inflater.inflate(R.layout.ic__storefront_video_card, parent, false)
        val cardView = rootView as CardView
        // Id of the child view currently looked up, reported if it is missing
        var missingId = com.google.android.material.R.id.container
        val container = ViewBindings.findChildViewById<ILForegroundConstraintLayout>(
            rootView,
            com.google.android.material.R.id.container
        )
        // Before each lookup, missingId is set to that view's id, so when a lookup returns null
        // the value left behind names that view in the error message.
        if (container != null) {
            missingId = R.id.duration
            val duration = ViewBindings.findChildViewById<TextView>(rootView, R.id.duration)
            if (duration != null) {
                missingId = R.id.play_button
                val playButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.play_button)
                if (playButton != null) {
                    missingId = R.id.preview_image
                    val previewImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.preview_image)
                    if (previewImage != null) {
                        missingId = R.id.subtitle
                        val subtitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.subtitle)
                        if (subtitle != null) {
                            missingId = com.stripe.android.R.id.title
                            val title = ViewBindings.findChildViewById<TextView>(
                                rootView,
                                com.stripe.android.R.id.title
                            )
                            if (title != null) {
                                val binding: ViewBinding = IcStorefrontVideoCardBinding(
                                    cardView,
                                    cardView,
                                    container,
                                    duration,
                                    playButton,
                                    previewImage,
                                    subtitle,
                                    title,
                                )
                                val root = binding.root
                                // One binder is created per view instance and is invoked for each
                                // model bound to it. The second argument is passed as null.
                                return ICViewInstance(root, null, bind = ICVideoCardBinder(binding))
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. For example, if play_button is absent, missingId still
        // holds R.id.play_button, and the message reports that id's resource name.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
