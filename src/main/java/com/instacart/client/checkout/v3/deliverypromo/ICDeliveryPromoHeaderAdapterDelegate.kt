/*
 * Renders the delivery promo header row in a RecyclerView. isForObject routes only RenderModel
 * items here, and onCreate inflates the layout into a ViewHolder that looks up its views once.
 * onBind then pushes the model's text, progress, style and background into those views. When the
 * model's animate flag is set, the row flips shut and open on its Y scale while confetti plays.
 */
package com.instacart.client.checkout.v3.deliverypromo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.airbnb.lottie.LottieAnimationView
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.text.setTextAppearanceCompat
import com.instacart.client.core.views.util.animateProgress
import com.instacart.client.starmarket.R

class ICDeliveryPromoHeaderAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * Header and sub-header each carry separate light and dark variants. Equality is field by
     * field, so models built from equal values compare equal.
     */
    class RenderModel(
        val headerDark: ICFormattedText,
        val header: ICFormattedText,
        val progress: Double,
        val showProgress: Boolean,
        val animate: Boolean,
        val subHeaderDark: ICFormattedText,
        val subHeader: ICFormattedText,
        @StyleRes val subHeaderStyle: Int,
        val backgroundImage: ICImageModel?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RenderModel) return false

            if (headerDark != other.headerDark) return false
            if (header != other.header) return false
            if (progress != other.progress) return false
            if (showProgress != other.showProgress) return false
            if (animate != other.animate) return false
            if (subHeaderDark != other.subHeaderDark) return false
            if (subHeader != other.subHeader) return false
            if (subHeaderStyle != other.subHeaderStyle) return false
            if (backgroundImage != other.backgroundImage) return false

            return true
        }

        /**
         * Combines the same fields that equals compares with the usual multiplier of 31. Booleans
         * map to 1 or 0 and a null background maps to 0, so equal models hash alike.
         */
        override fun hashCode(): Int {
            var result = headerDark.hashCode()
            result = 31 * result + header.hashCode()
            result = 31 * result + progress.hashCode()
            result = 31 * result + (if (showProgress) 1 else 0)
            result = 31 * result + (if (animate) 1 else 0)
            result = 31 * result + subHeaderDark.hashCode()
            result = 31 * result + subHeader.hashCode()
            result = 31 * result + subHeaderStyle
            result = 31 * result + (backgroundImage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RenderModel(headerDark=$headerDark, header=$header, progress=$progress, showProgress=$showProgress, animate=$animate, subHeaderDark=$subHeaderDark, subHeader=$subHeader, subHeaderStyle=$subHeaderStyle, backgroundImage=$backgroundImage)"
        }

        companion object {
            /**
             * Blank model: empty texts, zero progress with the bar hidden, no animation, the Body1
             * snack text style, and an empty, non-null background image.
             */
            val EMPTY = RenderModel(
                headerDark = ICFormattedText.EMPTY,
                header = ICFormattedText.EMPTY,
                progress = 0.0,
                showProgress = false,
                animate = false,
                subHeaderDark = ICFormattedText.EMPTY,
                subHeader = ICFormattedText.EMPTY,
                subHeaderStyle = R.style.Text_Snacks_Body1,
                backgroundImage = ICImageModel.EMPTY
            )
        }

        /**
         * Reports any two models as the same item and returns the new model itself as the change
         * payload.
         */
        object Differ : ICDiffer<RenderModel> {
            override fun areItemsTheSame(oldItem: RenderModel, newItem: RenderModel) = true
            override fun getChangePayload(oldItem: RenderModel, newItem: RenderModel): Any {
                return newItem
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Dark mode is read once when the holder is created, so onBind picks text variants by this
         * cached value rather than by the mode at bind time.
         */
        val isDarkMode = view.context.isAppInDarkMode

        val background: ImageView = itemView.findViewById(R.id.ic__dp_background)
        val header: ICNonActionTextView = itemView.findViewById(R.id.ic__dp_header)
        val progressBar: ProgressBar = itemView.findViewById(R.id.ic__dp_progress)
        val subHeader: ICNonActionTextView = itemView.findViewById(R.id.ic__dp_sub_header)
        val confettiView: LottieAnimationView = itemView.findViewById(R.id.ic__dp_confetti_view)
    }

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__delivery_promo_header))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, data: Any, position: Int) {
        // These casts throw ClassCastException for other types. They rely on isForObject passing
        // only RenderModel and on onCreate building this ViewHolder.
        val holder = holder as ViewHolder
        val model = data as RenderModel

        // flipOut squashes scaleY from 1 to 0 in 100 ms, and its end listener starts flipIn from 0
        // back to 1 in another 100 ms, about 200 ms in all. This runs on every bind whose model
        // has animate set.
        if (model.animate) {
            val flipIn = ObjectAnimator.ofFloat(holder.itemView, View.SCALE_Y, 0f, 1f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 100L
            }

            val flipOut = ObjectAnimator.ofFloat(holder.itemView, View.SCALE_Y, 1f, 0f).apply {
                interpolator = DecelerateInterpolator()
                duration = 100L
            }
            // Once the view has collapsed, expand it again
            flipOut.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    flipIn.start()
                }
            })
            // Starts it all
            flipOut.start()
            // Confetti starts from a runnable posted to the view, so it plays after the current
            // bind has finished.
            holder.confettiView.post { holder.confettiView.playAnimation() }
        }

        // A null backgroundImage leaves the description null and passes null to load.
        holder.background.contentDescription = model.backgroundImage?.alt
        holder.background.load(model.backgroundImage)

        holder.header.text = if (holder.isDarkMode) {
            model.headerDark.toCharSequence(holder.itemView.context)
        } else {
            model.header.toCharSequence(holder.itemView.context)
        }

        // Progress is animated toward the model's value even when showProgress then hides the bar.
        holder.progressBar.animateProgress(model.progress)
        holder.progressBar.visibility = if (model.showProgress) View.VISIBLE else View.GONE

        holder.subHeader.text = if (holder.isDarkMode) {
            model.subHeaderDark.toCharSequence(holder.itemView.context)
        } else {
            model.subHeader.toCharSequence(holder.itemView.context)
        }

        // The style is applied on every bind, so a recycled holder takes the new model's style.
        holder.subHeader.setTextAppearanceCompat(model.subHeaderStyle)
    }
}
