/*
 * Fills a video card view from an ICVideoCardRenderModel each time it is invoked. It sets the text
 * and color of the title, subtitle and duration views, loads the thumbnail into the preview image
 * and wires the container click. Every color goes through
 * ICVideoCardDelegateFactory.sanitizedColor, so a model color applies only outside dark mode and
 * only when it is not null; otherwise a design color resource is used. The viewed callback fires
 * at the end of every invocation.
 */
package com.instacart.client.storefront.content.video

import androidx.viewbinding.ViewBinding
import coil.load
import com.instacart.client.graphql.core.toColor
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontVideoCardBinding
import com.instacart.design.view.ViewUtils

internal class ICVideoCardBinder(
    private val binding: ViewBinding,
) : (ICVideoCardRenderModel) -> Unit {
    override fun invoke(
        model: ICVideoCardRenderModel
    ) {
        (binding as IcStorefrontVideoCardBinding).run {
            title.run {
                text = model.title
                setTextColor(
                    ICVideoCardDelegateFactory.sanitizedColor(
                        this,
                        R.color.ds_content_primary,
                        model.titleColor.toColor()
                    )
                )
            }
            subtitle.run {
                text = model.subtitle
                setTextColor(
                    ICVideoCardDelegateFactory.sanitizedColor(
                        this,
                        R.color.ds_content_secondary,
                        model.subtitleColor.toColor()
                    )
                )
            }
            duration.run {
                text = model.durationLabel
                setTextColor(
                    ICVideoCardDelegateFactory.sanitizedColor(
                        subtitle,
                        R.color.ds_content_white,
                        model.durationTextColor.toColor()
                    )
                )
                setBackgroundColor(
                    ICVideoCardDelegateFactory.sanitizedColor(
                        this,
                        R.color.ds_content_primary,
                        model.durationBackgroundColor.toColor()
                    )
                )
            }
            previewImage.run {
                load(
                    uri = model.thumbnail.url
                )
            }
            // The engagement tracking callback runs before onTap, which the content factory sets
            // up to navigate to the full-screen video.
            ViewUtils.setOnClick(container) {
                model.onVideoCardClicked.invoke()
                model.onTap.invoke()
            }
        }
        // This runs on every bind, so binding the same row again reports it as viewed again.
        model.onVideoCardViewed.invoke()
    }
}
