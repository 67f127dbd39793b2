/*
 * Renders a promotion banner from an ICPromotionRenderModel: it picks a background color by
 * promotion type, loads the icon and background image through Coil, shows either a call-to-action
 * pill or a close button, and runs a countdown. Every model passed through render goes to
 * renderModel, which computes the expiry time and stores it in expiresAtSeconds. It then disposes
 * any earlier timer and, if isTimerEnabled is true, starts a one-second interval on the main
 * thread whose ticks call updateTimer. Detaching the view from its window disposes the timer.
 */
package com.instacart.client.storefront.promotion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import coil.util.CoilUtils
import com.instacart.client.api.modules.text.isNotEmpty
import com.instacart.client.api.user.isNewRefreshDesign
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.span.setOnActionClickListener
import com.instacart.client.core.time.Seconds
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.promocode.databinding.IcPromocodeScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeParseException

class ICPromotionView(context: Context) : ConstraintLayout(context), RenderView<ICPromotionRenderModel> {

    override val render = Renderer(::renderModel)

    val binding: IcPromocodeScreenBinding
    var isTimerEnabled = true
    var timerDisposable: Disposable? = null
    var expiresAtSeconds: Seconds? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ic__storefront_promotion_view, this)
        // Positional arguments must match the binding's constructor order, and each id must exist
        // in the inflated layout, or construction throws.
        binding = IcPromocodeScreenBinding(
            this,
            findRequiredView<ImageView>(R.id.background),
            findRequiredView<Barrier>(R.id.button_barrier),
            findRequiredView<ImageButton>(R.id.close),
            findRequiredView<AppCompatTextView>(R.id.countdown),
            findRequiredView<ICTextView>(R.id.cta_button),
            findRequiredView<ImageView>(com.google.android.material.R.id.icon),
            findRequiredView<TextView>(R.id.text_view)
        )
    }

    /**
     * Throws a NullPointerException naming the resource when no child has the id, so a layout
     * mismatch fails at construction and not later at render time.
     */
    private fun <T : View> findRequiredView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Stops the interval so ticks no longer write text into a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timerDisposable?.dispose()
    }

    private fun renderModel(model: ICPromotionRenderModel) {
        val data = model.data

        // A missing or unparsable expiresAt string throws DateTimeParseException, which sends
        // control to the catch branch.
        val expiresAt = try {
            Seconds(Instant.parse(data.countdown?.expiresAt ?: "").epochSecond)
        } catch (e: DateTimeParseException) {
            // Falls back to the serialization time plus the remaining countdown
            val remainingSeconds = data.countdown?.remainingTimeInSeconds ?: Seconds(0)
            // Example: serializedInSeconds 1000 and remainingTimeInSeconds 300 give an expiry of
            // 1300. A null countdown adds 0, so the display shows 00:00:00 once that moment has
            // passed.
            Seconds(data.serializedInSeconds.value + remainingSeconds.value)
        }

        // Only these two type strings get the promotional color. Any other value, including an
        // unknown one, falls to the loyalty color.
        val backgroundColor = when (data.type) {
            "signup_coupon", "reorder_free_delivery" -> R.color.ds_brand_promotional_regular
            else -> R.color.ds_brand_loyalty_regular
        }
        // The new refresh design can override this color below.
        setBackgroundColor(ResourceColor(backgroundColor).value(this))

        (binding.viewContent as TextView).setFormattedText(data.formattedCopy, false, false)

        val icon = binding.redeemButton as ImageView
        // Clearing first cancels any pending load from an earlier model, so a slow old request
        // cannot overwrite the new image.
        CoilUtils.clear(icon)
        data.icon.toCoilNonItemImage().apply(icon)

        val background = binding.rootView as ImageView
        CoilUtils.clear(background)
        // In the new refresh design the background image stays cleared and a fixed color is used
        // instead.
        if (data.isNewRefreshDesign) {
            setBackgroundColor(getColor(R.color.ic__storefront_express_placement_background_color))
        } else {
            data.backgroundImage.toCoilNonItemImage().apply(background)
        }

        val ctaButton = binding.recycler as ICTextView
        val close = binding.content as ImageButton
        // The CTA pill and the close button are mutually exclusive, so exactly one of them is
        // visible.
        val hasCta = data.actionLabel.isNotEmpty()
        ctaButton.isVisible = hasCta
        close.isVisible = !hasCta

        if (hasCta) {
            ctaButton.setOnActionClickListener(data.action, model.onCtaPressed)
            ctaButton.setFormattedText(data.actionLabel)
            ctaButton.background = ICRippleUtils.roundedRippleBackground(
                ctaButton,
                ResourceColor(R.color.ic__storefront_express_placement_pill_color),
                Dimension.Resource(R.dimen.ds_pill_radius))
        } else {
            close.setOnClickListener(model.onDismiss)
        }

        // expiresAt is non-null on both paths, so whether the timer starts depends only on
        // isTimerEnabled. The countdown text is hidden whenever a CTA is shown.
        expiresAtSeconds = expiresAt
        (binding.rightMargin as AppCompatTextView).isVisible = !hasCta

        // Disposing before resubscribing keeps repeated renders from stacking several timers on
        // the same text view.
        timerDisposable?.dispose()
        if (isTimerEnabled && expiresAtSeconds != null) {
            // An initial delay of 0 fills in the text at once instead of after one second.
            timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(::updateTimer)
        }
    }

    // Shows the time left until the promotion expires
    private fun updateTimer(tick: Long) {
        // Ignores the tick count and recomputes from the wall clock, so skipped ticks cannot make
        // the display drift.
        val expiresAt = expiresAtSeconds ?: return
        // Clamped at 0, so an expired promotion shows 00:00:00 and never a negative time.
        val remaining = maxOf(expiresAt.value - System.currentTimeMillis() / 1000L, 0L)
        // Example: 3725 seconds left gives 1, 2 and 5, shown as "01:02:05". Hours do not wrap at
        // 24, so 90000 seconds shows "25:00:00".
        val hours = remaining / HOUR_IN_SECONDS
        val minutes = remaining % HOUR_IN_SECONDS / 60L
        val seconds = remaining % 60L
        (binding.rightMargin as AppCompatTextView).text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    companion object {
        /**
         * Exposes the value as a static field to Java callers.
         */
        @JvmField
        val HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1)
    }
}
