/*
 * Renders an image-only hero banner as an adapter delegate that claims
 * ICImageOnlyHeroBannerRenderModel items and inflates a full-width card with fixed margins. The
 * view holder binds the image, click, dismiss and disclaimer state from the model. It sizes the
 * image with a ConstraintLayout dimension ratio, taken from the model's width and height or from a
 * device-based fallback, and caches that ratio so constraints are not reapplied without need.
 * Diffing matches items by id and passes the new model as the change payload.
 */
package com.instacart.client.hero.banner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.instacart.client.images.load

import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.context
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.hero.banner.databinding.IcContainerModuleHeroBannerImageOnlyBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.design.atoms.Dimension

/**
 * Margins are Dimension values that become pixels only when a view holder is created, so every
 * holder of one delegate gets the same spacing.
 */
class ICImageOnlyHeroBannerAdapterDelegate(
    val margins: Margins = MARGINS_DEFAULT
) : ICBindingAdapterDelegate<IcContainerModuleHeroBannerImageOnlyBinding, ICBindingViewHolder<IcContainerModuleHeroBannerImageOnlyBinding, ICImageOnlyHeroBannerRenderModel>, ICImageOnlyHeroBannerRenderModel>() {

    /**
     * MARGINS_NONE keeps every side at zero pixels. MARGINS_DEFAULT, used when no margins are
     * passed, uses 16pt spacing on the sides and 8pt on the top and bottom.
     */
    companion object {
        val MARGINS_NONE = Margins()
        val MARGINS_DEFAULT = Margins(
            left = Dimension.Resource(R.dimen.ds_space_16pt),
            right = Dimension.Resource(R.dimen.ds_space_16pt),
            top = Dimension.Resource(R.dimen.ds_space_8pt),
            bottom = Dimension.Resource(R.dimen.ds_space_8pt),
        )
    }

    override fun isForObject(item: Any): Boolean {
        return item is ICImageOnlyHeroBannerRenderModel
    }

    override fun itemDiffer(): ICDiffer<ICImageOnlyHeroBannerRenderModel> = Differ()

    override fun onCreate(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): ICBindingViewHolder<IcContainerModuleHeroBannerImageOnlyBinding, ICImageOnlyHeroBannerRenderModel> {
        val binding = IcContainerModuleHeroBannerImageOnlyBinding.inflate(inflater, parent, false)
        // Width is forced to match the parent whatever the layout file sets, so the banner spans
        // the list.
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.root.updateMargins(
            leftMargin = margins.left.value(binding.root),
            rightMargin = margins.right.value(binding.root),
            topMargin = margins.top.value(binding.root),
            bottomMargin = margins.bottom.value(binding.root),
        )
        return ViewHolder(binding)
    }

    private class ViewHolder(
        binding: IcContainerModuleHeroBannerImageOnlyBinding
    ) : ICBindingViewHolder<IcContainerModuleHeroBannerImageOnlyBinding, ICImageOnlyHeroBannerRenderModel>(binding) {
        /**
         * Holds the last ratio applied to the image constraints, so the ConstraintSet clone and
         * apply run only when a bind brings a different ratio.
         */
        private var currentAspectRatio: String = ""

        override fun bind(model: ICImageOnlyHeroBannerRenderModel, position: Int, payloads: List<Any>) {
            binding.apply {
                // A 400 by 125 model yields "400:125". If either side is zero or negative the
                // fallback below is used, so a 0 by 125 model on a phone gets "16:9".
                val imageAspectRatio =
                    if (model.imageWidth > 0 && model.imageHeight > 0) {
                        "${model.imageWidth}:${model.imageHeight}"
                    } else {
                        // Fall back to a fixed ratio when the image size is unknown
                        if (ICDisplays.isTablet(context.resources)) {
                            "3.6:1"
                        } else {
                            "16:9"
                        }
                    }

                icHeroImageCard.setOnClickListener(model.onActionSelected)
                // The ripple foreground is set only when there is a click action and is cleared
                // otherwise, so a reused holder does not keep the previous model's ripple.
                icHeroImageCard.foreground = if (model.onActionSelected != null) ICRippleUtils.rounded(icHeroImageCard) else null

                container.contentDescription = model.image.alt
                imageView.contentDescription = model.image.alt
                // Only a successful load reports back through onImageLoaded, and errors,
                // cancellation and start are ignored.
                imageView.load(model.image) {
                    listener(
                        onSuccess = { _, _ ->
                            model.onImageLoaded?.invoke()
                        },
                        onError = { _, _ -> },
                        onCancel = {},
                        onStart = {}
                    )
                }

                if (currentAspectRatio != imageAspectRatio) {
                    val set = ConstraintSet()
                    set.clone(container)
                    set.setDimensionRatio(imageView.id, imageAspectRatio)
                    set.applyTo(container)
                    currentAspectRatio = imageAspectRatio
                }

                closeButton.setOnClickListener(model.onBannerDismissed)
                // The close button shows only when there is a dismiss callback, and the disclaimer
                // is hidden when its text is empty.
                closeButton.isVisible = model.onBannerDismissed != null
                disclaimerLabel.text = model.disclaimerLabel
                disclaimerLabel.isVisible = model.disclaimerLabel.isNotEmpty()
            }
        }
    }

    private class Differ: ICDiffer<ICImageOnlyHeroBannerRenderModel> {
        override fun areItemsTheSame(old: ICImageOnlyHeroBannerRenderModel, new: ICImageOnlyHeroBannerRenderModel): Boolean {
            return old.id == new.id
        }

        /**
         * The new model itself is the payload, so a change between items with the same id always
         * yields a non-null payload.
         */
        override fun getChangePayload(old: ICImageOnlyHeroBannerRenderModel, new: ICImageOnlyHeroBannerRenderModel): Any? {
            return new
        }
    }

    data class Margins(
      val left: Dimension = Dimension.Pixel(0),
      val right: Dimension = Dimension.Pixel(0),
      val top: Dimension = Dimension.Pixel(0),
      val bottom: Dimension = Dimension.Pixel(0)
    )
}
