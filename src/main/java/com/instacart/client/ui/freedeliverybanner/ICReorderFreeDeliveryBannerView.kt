/*
 * Shows a dismissible banner with an optional icon, a message and a countdown to the render
 * model's expiry, refreshed once a second on the main thread. Each render binds the static views,
 * stops any running countdown and starts a new Rx interval. Each tick recolors the banner, picks
 * light or dark text from the background's luminance and formats the remaining time. The timer
 * disposable is shared by render, the tick itself and detachment, and each of them disposes it.
 */
package com.instacart.client.ui.freedeliverybanner

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.instacart.client.authv4.home.databinding.IcAuthValuesCarouselBinding
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.util.getString
import com.instacart.client.starmarket.R
import com.instacart.design.view.setOnClick
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.snacks.utils.SnacksUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

import java.util.concurrent.TimeUnit

import com.instacart.design.internal.tint

class ICReorderFreeDeliveryBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), RenderView<ICReorderFreeDeliveryBannerRenderModel> {

    /**
     * Declared first so the layout is inflated and the children are found before render or the
     * timer touch them.
     */
    private val binding = bindViews()
    private val brandColor = SnacksUtils.getStyle(context).brandColor
    /**
     * When false, render binds the static views but skips starting the countdown.
     */
    private var isTimerEnabled = true
    /**
     * Kept so the next render or detachment can stop the previous countdown; otherwise old ticks
     * would keep writing views with a stale model.
     */
    private var timerDisposable: Disposable? = null

    override val render = Renderer<ICReorderFreeDeliveryBannerRenderModel> { renderModel ->
        renderModel.onView()
        // A null icon hides the icon view instead of leaving an empty slot.
        val img = renderModel.icon?.toDrawable(context)
        (binding.next as View).isVisible = img != null
        (binding.next as ImageView).setImageDrawable(img)
        (binding.pageIndicator as TextView).text = renderModel.text.toCharSequence(context)
        (binding.previous as View).setOnClick(renderModel.onDismiss)

        // Stopping the old interval first keeps two countdowns from writing the same views.
        timerDisposable?.dispose()

        if (!isTimerEnabled) return@Renderer
        // The initial delay of 0 makes the first tick run at once, so the time shows without a
        // one-second gap.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                // Integer division truncates toward zero, so 1500 ms left gives 1 and 1500 ms past
                // expiry gives -1.
                val totalSecs = (renderModel.expiresAt.toEpochMilli() - System.currentTimeMillis()) / 1000

                // More than 30 seconds past expiry ends the countdown and dismisses; from 0 down
                // to -30 the banner stays in its expired colors.
                if (totalSecs < -30) {
                    timerDisposable?.dispose()
                    renderModel.onDismiss()
                    return@subscribe
                }

                if (totalSecs <= 0) {
                    setBackgroundColor(renderModel.expiredBackgroundColor)
                } else {
                    setBackgroundColor(renderModel.backgroundColor)
                }

                // The cast holds because setBackgroundColor just above installed a ColorDrawable.
                val backgroundColor = (background as ColorDrawable).color
                // A luminance below 0.5 counts as dark and switches the text to the light gray.
                val isDarkBackground = ColorUtils.calculateLuminance(backgroundColor) < 0.5f
                val lightTextColor = ContextCompat.getColor(context, R.color.gray_93)
                val textColor = if (isDarkBackground) lightTextColor else ContextCompat.getColor(context, R.color.gray_13)
                (binding.pageIndicator as TextView).setTextColor(textColor)
                (binding.next as ImageView).setColorFilter(if (isDarkBackground) lightTextColor else brandColor)
                (binding.previous as View).isVisible = renderModel.isCloseVisible
                (binding.previous as ImageButton).setColorFilter(textColor)

                // Clamping makes the grace period after expiry read as all zeros instead of
                // negative parts.
                val totalSeconds = totalSecs.coerceAtLeast(0)
                // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "01 : 02 :
                // 05".
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60

                (binding.pager as TextView).text = "%02d : %02d : %02d".format(hours, minutes, seconds)

                (binding.pager as TextView).apply {
                    setTextColor(textColor)
                    val color = if (isDarkBackground) {
                        // Translucent black with alpha 0x66, about 40%, on dark banners versus
                        // alpha 0x0F, about 6%, on light ones.
                        0x66000000
                    } else {
                        0x0F000000
                    }
                    // The tint is reapplied on every tick, so it follows any change in darkness.
                    background = background.tint(color)
                }.contentDescription = binding.pager.getString(R.string.ic__promotion_content_description_time, hours, minutes, seconds)
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    /**
     * Throws a NullPointerException naming the first required child the inflated layout lacks.
     */
    private fun bindViews(): IcAuthValuesCarouselBinding {
        LayoutInflater.from(context).inflate(R.layout.ic__reorder_free_delivery, this)
        // Each required child must be present; the first missing one is reported by its resource name
        val close = ViewBindings.findChildViewById<ImageButton>(this, R.id.close)
            ?: throw missingViewException(R.id.close)
        val icon = ViewBindings.findChildViewById<ImageView>(this, com.google.android.material.R.id.icon)
            ?: throw missingViewException(com.google.android.material.R.id.icon)
        val text = ViewBindings.findChildViewById<TextView>(this, com.stripe.android.R.id.text)
            ?: throw missingViewException(com.stripe.android.R.id.text)
        val time = ViewBindings.findChildViewById<TextView>(this, com.stripe.android.R.id.time)
            ?: throw missingViewException(com.stripe.android.R.id.time)
        return IcAuthValuesCarouselBinding(this, close, icon, text, time)
    }

    /**
     * The message uses the resource name rather than the raw id, so the missing view can be
     * identified.
     */
    private fun missingViewException(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticks once the view leaves the window, so the countdown does not outlive the
        // view.
        timerDisposable?.dispose()
    }
}
