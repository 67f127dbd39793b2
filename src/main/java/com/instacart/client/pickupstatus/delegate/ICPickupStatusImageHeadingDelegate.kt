/*
 * Renders a pickup status heading row with an optional loading spinner, an image, a title, a
 * subtitle and a divider. The constructor computes a pale brand tint once per delegate. Holder
 * finds the child views and starts a spinner animation once per created view. onBind only toggles
 * visibility and text. Every bind loads the image through FillCircleCrop, which pads the bitmap to
 * a square and masks it to a circle filled with the tint.
 */
package com.instacart.client.pickupstatus.delegate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import coil.bitmap.BitmapPool
import coil.imageLoader
import coil.load
import com.instacart.client.images.load
import coil.size.Size
import coil.transform.Transformation
import com.instacart.client.api.pickup.status.ICPickupStatusImageHeading
import com.instacart.client.core.inflate
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.snacks.utils.SnacksUtils

internal class ICPickupStatusImageHeadingDelegate(context: Context) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    private val clipColor: Int

    init {
        // Brand color blended mostly toward white, used as the circle fill behind the image
        val brandColor = SnacksUtils.getStyle(context).brandColor
        // blendARGB takes 12.5% of the brand color and 87.5% of white per channel. For example, a
        // channel value of 0 becomes about 0×0.125 + 255×0.875 ≈ 223.
        clipColor = ColorUtils.blendARGB(brandColor, Color.WHITE, 0.875f)
    }

    data class RenderModel(
        override val id: String = randomUUID(),
        val data: ICPickupStatusImageHeading,
        val showDivider: Boolean
    ) : ICIdentifiable

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val spinner: View = itemView.findViewById(R.id.ic__spinner)
        val image: ImageView = itemView.findViewById(R.id.ic__image)
        val title: TextView = itemView.findViewById(R.id.ic__title)
        val subtitle: TextView = itemView.findViewById(R.id.ic__subtitle)
        val divider: View = itemView.findViewById(R.id.ic__divider)

        /**
         * The progress drawable is created and started here, once per holder, and keeps animating.
         * Binding only shows or hides the spinner view.
         */
        init {
            val circularProgressDrawable = CircularProgressDrawable(itemView.context)
            circularProgressDrawable.setArrowEnabled(false)
            circularProgressDrawable.setStrokeWidth(SnacksUtils.dpToPx(4f, itemView.context))
            circularProgressDrawable.setColorSchemeColors(SnacksUtils.getStyle(itemView.context).brandColor)
            circularProgressDrawable.setBackgroundColor(Color.TRANSPARENT)
            circularProgressDrawable.start()
            spinner.background = circularProgressDrawable
        }
    }

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__pickup_status_image_heading))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        item as RenderModel

        // Visibility depends only on the loading flag, so the spinner can show on top of the
        // image.
        holder.spinner.isVisible = item.data.isLoading
        holder.image.apply {
            val image = item.data.image
            val imageLoader = context.imageLoader
            contentDescription = image?.alt
            load(image, imageLoader) {
                // Each bind passes a new FillCircleCrop. Instances with the same color produce the
                // same key(), so cached results can be reused.
                transformations(FillCircleCrop(clipColor))
            }
        }
        holder.title.showOrHide(item.data.header)
        holder.subtitle.showOrHide(item.data.subheader)
        holder.divider.isVisible = item.showDivider
    }

    /**
     * Draws the image scaled to fit inside a square, on top of a circle filled with [clipColor].
     */
    private class FillCircleCrop(private val clipColor: Int) : Transformation {
        /**
         * The key includes clipColor, so results cached for one tint are not reused for another.
         */
        override fun key(): String = FillCircleCrop::class.java.name + "-" + clipColor

        override suspend fun transform(
            pool: BitmapPool,
            input: Bitmap,
            size: Size
        ): Bitmap {
            // For a 200×100 input: diameter is 200, radius is 100, scaleX is 1, scaleY is 2, scale
            // is 1, the drawn size is 200×100, left is 0 and top is 50.
            val diameter = Math.max(input.width, input.height)
            val radius = diameter / 2f

            val scaleX = diameter.toFloat() / input.width
            val scaleY = diameter.toFloat() / input.height

            // The smaller scale keeps the aspect ratio, so the longer side fills the square and
            // the shorter side is centered.
            val scale = Math.min(scaleX, scaleY)
            val height = input.height * scale
            val width = input.width * scale

            val left = (diameter - width) / 2
            val top = (diameter - height) / 2

            val dst = RectF(left, top, left + width, top + height)
            val output = pool.get(diameter, diameter, input.config)
            // Alpha is turned on because the corners outside the circle must stay transparent.
            output.setHasAlpha(true)

            val canvas = Canvas(output)
            canvas.drawCircle(radius, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = clipColor
            })
            // With SRC_ATOP, image pixels appear only where the circle was already drawn. Parts of
            // the image outside the circle are clipped away.
            canvas.drawBitmap(input, null, dst, CROP_PAINT)

            // This detaches the canvas from the bitmap before the bitmap is handed back to the
            // loader.
            canvas.setBitmap(null)
            return output
        }

        companion object {
            /**
             * One shared paint serves all instances. It is only read during drawing.
             */
            val CROP_PAINT = Paint(Paint.ANTI_ALIAS_FLAG).also {
                it.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
            }
        }
    }
}
