/*
 * Renders one department tile in a list. The delegate claims RenderModel items and inflates a
 * square row of itemSize by itemSize, then hands the image height and text size to the ViewHolder.
 * The ViewHolder shows the title and then one of three layouts chosen by image count: nothing, one
 * loaded image, or a non-scrolling three-column grid. Taps go to the onSelected of the model bound
 * last. The ViewHolder keeps latestModel and a nested adapter, and both live across rebinds.
 */
package com.instacart.client.departments

import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import coil.loadAny
import coil.request.ImageRequest
import coil.request.ImageResult
import com.instacart.client.analytics.ICScrollHelper
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.core.views.util.getString
import com.instacart.client.departments.databinding.IcDepartmentRowContainerBinding
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent

internal class ICDepartmentRowAdapterDelegate(
    private val itemSize: Int,
    private val maxImageHeight: Int,
    private val textSizeInSp: Int,
    override val spanCount: Int?
) : ICBindingAdapterDelegate<IcDepartmentRowContainerBinding, ICDepartmentRowAdapterDelegate.ViewHolder, ICDepartmentRowAdapterDelegate.RenderModel>() {

    /**
     * Only RenderModel instances are routed to this delegate; any other item type is left to other
     * delegates.
     */
    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        return ViewHolder(
            IcDepartmentRowContainerBinding.inflate(inflater, parent, false)
                .apply {
                    // updateLayoutParams casts to MarginLayoutParams, so the inflated root must
                    // carry params of that type or the cast fails.
                    root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        width = itemSize
                        height = itemSize
                    }
                },
            maxImageHeight,
            textSizeInSp
        )
    }

    data class RenderModel(
        val title: String,
        val images: List<CoilItemImage.InstrumentedGraphImage>,
        val onSelected: () -> Unit
    )

    class ViewHolder(
        binding: IcDepartmentRowContainerBinding,
        val imageHeight: Int,
        textSizeInSp: Int,
    ) : ICBindingViewHolder<IcDepartmentRowContainerBinding, RenderModel>(binding) {
        /**
         * Written on every render and read by the click listener, so a tap before the first bind
         * does nothing.
         */
        private var latestModel: RenderModel? = null
        /**
         * One nested adapter per holder, built once and reused; its items are replaced whenever a
         * multi-image model is bound.
         */
        private val adapter = ICSimpleDelegatingAdapter.build(
            ICDepartmentImageAdapterDelegate()
        )

        init {
            with(binding) {
                content.foreground = ICRippleUtils.rounded(content)
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeInSp.toFloat())
                // Three columns with scrolling turned off both ways, so the grid never scrolls;
                // five images, for example, lay out as a row of three and a row of two.
                recyclerView.layoutManager = object : GridLayoutManager(itemView.context, 3) {
                    override fun canScrollHorizontally(): Boolean = false
                    override fun canScrollVertically(): Boolean = false
                }
                recyclerView.adapter = adapter
                // Registered only once, here; reading latestModel lets the listener follow each
                // rebind without being set again.
                itemView.setOnClickListener { latestModel?.onSelected?.invoke() }
            }
        }

        /**
         * Position and payloads are ignored, so every bind re-renders the whole tile.
         */
        override fun bind(model: RenderModel, position: Int, payloads: List<Any>) {
            render(model)
        }

        private fun render(item: RenderModel) {
            val binding = this.binding as IcDepartmentRowContainerBinding
            latestModel = item
            binding.title.text = item.title
            itemView.contentDescription = itemView.getString(R.string.ic__departments_navigation_to, item.title)

            // These two lines only set starting values; every branch of the when below assigns
            // both flags again.
            val isMultiImage = item.images.size > 1
            binding.imageView.isVisible = !isMultiImage
            binding.recyclerView.isVisible = isMultiImage
            when {
                // With no images, both image views are hidden and only the title shows.
                item.images.isEmpty() -> {
                    binding.imageView.isVisible = false
                    binding.recyclerView.isVisible = false
                }
                item.images.size == 1 -> {
                    binding.imageView.isVisible = true
                    binding.recyclerView.isVisible = false
                    val image = item.images[0]
                    val imageView = binding.imageView
                    // image.image may be null, so the content description can end up null.
                    val altText = image.image?.altText
                    imageView.loadAny(image.image) {
                        // Hardware bitmaps are allowed only on API 28 (P) and above.
                        allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        placeholder(null)
                        error(R.drawable.ds_placeholder_square_rounded)
                        // A zero or negative imageHeight leaves the request size unset, so Coil
                        // resolves the size itself.
                        if (imageHeight > 0) {
                            size(imageHeight, imageHeight)
                        }
                        // Corner rounding is applied only in dark mode.
                        if (ICContexts.isAppInDarkMode(imageView.context)) {
                            roundCornersAsPercent(0.1f)
                        }
                        listener(object : ImageRequest.Listener {
                            override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                                // On a successful load, the image reports it along with the
                                // ICScrollHelper.hasScrolled result for this view.
                                image.onImageLoaded(ICScrollHelper.hasScrolled(imageView))
                            }
                        })
                    }
                    imageView.contentDescription = altText
                }
                else -> {
                    binding.imageView.isVisible = false
                    binding.recyclerView.isVisible = true
                    // Replacing the items and calling notifyDataSetChanged redraws the whole grid
                    // on each bind.
                    adapter.setItems(item.images)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
