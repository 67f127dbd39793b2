/*
 * Renders an alcohol promotion banner as a RecyclerView item. The delegate claims any
 * ICAlcoholPromotionBannerRenderModel, inflates the banner layout in onCreate and hands each model
 * to ViewHolder.onBind. The holder finds its views once and wires click listeners once in init. On
 * each bind it swaps in the model's callbacks and copies the tag, heading, CTA text and image into
 * the views, so clicks reach the callbacks of the most recently bound model.
 */
package com.instacart.client.modules.cards.alcohol

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.instacart.client.core.dpToPx
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.images.ICCardBackgroundTarget
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILV
import com.instacart.snacks.button.PrimaryButton

internal class ICAlcoholPromotionBannerAdapterDelegate :
    ICAdapterDelegate<ICAlcoholPromotionBannerAdapterDelegate.ViewHolder, ICAlcoholPromotionBannerRenderModel>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val layout: ConstraintLayout = itemView.findViewById(R.id.ic__alcohol_promotion_container)
        val tagView: ICNonActionTextView = itemView.findViewById(R.id.ic__alcohol_promotion_banner_tag)
        val headingView: ICNonActionTextView = itemView.findViewById(R.id.ic__alcohol_promotion_banner_heading)
        val ctaButton: PrimaryButton = itemView.findViewById(R.id.ic__alcohol_promotion_banner_cta)
        private val closeButton: ImageView = itemView.findViewById(R.id.ic__alcohol_promotion_banner_close)
        val imageView: ImageView = itemView.findViewById(R.id.ic__alcohol_promotion_banner_image)
        /**
         * Read once per holder and reused in both the close and the CTA content descriptions.
         */
        val alcoholLabel: String = view.context.getString(R.string.ic__alcohol_promotion_banner_label)

        private val background: ICCardBackgroundTarget = ICCardBackgroundTarget(layout, 4.dpToPx().toInt())

        /**
         * Null until the first bind, so a click before then does nothing; the listeners set in
         * init read these fields when clicked, so rebinding changes behaviour without
         * re-registering listeners.
         */
        var onCtaSelected: (() -> Unit)? = null
        var onBannerDismissed: (() -> Unit)? = null

        init {
            background.bind("", ContextCompat.getColor(view.context, R.color.ic__surface))

            with (closeButton) {
                // Enlarge the touch area of the close button
                val space = 32.dpToPx().toInt()
                // Grows the hit area by 32 dp on each of the four sides.
                ILV.setTouchDelegate(this, space, space, space, space)
                setOnClickListener { onBannerDismissed?.invoke() }
                contentDescription = view.context.getString(R.string.ic__banner_close, alcoholLabel)
            }

            ctaButton.setOnClickListener { onCtaSelected?.invoke() }
        }

        fun onBind(model: ICAlcoholPromotionBannerRenderModel) {
            // Callbacks are replaced with the current model's on every bind
            onCtaSelected = model.onCtaSelected
            onBannerDismissed = model.onBannerDismissed

            with(model.displayState) {
                tagView.text = tag
                tagView.contentDescription = tag

                headingView.text = heading
                // An empty CTA string hides the button, but its text and description are still
                // assigned.
                ctaButton.isGone = cta.isEmpty()
                ctaButton.text = cta
                ctaButton.contentDescription = itemView.context.getString(R.string.ic__banner_shop, alcoholLabel)

                imageView.contentDescription = image?.alt
                // If loading fails, the bundled wine-and-beer drawable is shown instead.
                imageView.load(image) {
                    error(R.drawable.ic__alcohol_promotion_banner_wine_beer)
                }
            }
        }
    }

    /**
     * Matching is by type alone, so every instance of the render model is routed here.
     */
    override fun isForObject(item: Any): Boolean = item is ICAlcoholPromotionBannerRenderModel

    override fun onCreate(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val view = parent.inflate<View>(R.layout.ic__container_module_alcohol_promotion_banner, attachToRoot = false)
        return ViewHolder(view)
    }

    override fun onBind(holder: ViewHolder, model: ICAlcoholPromotionBannerRenderModel, position: Int) {
        holder.onBind(model)
    }
}
