/*
 * Drives the placing-order overlay from a stream of static loading models: models given to render
 * reach bind, which switches on the mode to hide the overlay, show a loading state with a spinner
 * and a cycling icon, or show a finished state with an animated check mark and then an optional
 * time-saved panel. The interval and the done timer share one disposable field, so each new model
 * cancels the work scheduled by the previous one. After the mode handling, the model's rows are
 * diffed into the list adapter.
 */
package com.instacart.client.checkout.v3

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.checkout.v3.ICCheckoutPlacingOrderLoadingState.Static.Mode.DONE
import com.instacart.client.checkout.v3.ICCheckoutPlacingOrderLoadingState.Static.Mode.HIDDEN
import com.instacart.client.checkout.v3.ICCheckoutPlacingOrderLoadingState.Static.Mode.LOADING
import com.instacart.client.checkout.v3.delegate.ICCheckoutPlacingOrderMultipleRetailersAdapterDelegate
import com.instacart.client.checkout.v3.orderloading.ICCheckoutPlacingOrderSingleRetailerAdapterDelegate
import com.instacart.client.checkout.v3.orderloading.ICFlipNumberView
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.text.crossfadeText
import com.instacart.client.core.views.util.fadeIn
import com.instacart.client.core.views.util.fadeOut
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import com.instacart.client.core.views.setCircleBackgroundColor

/**
 * Views are looked up once at construction, so rootView must already contain every id used here.
 */
class ICCheckoutPlacingOrderViewComponent(
        override val rootView: View
) : ICViewProvider {
    val title = rootView.findViewById<TextView>(R.id.ic__placing_order_title)
    val icon = rootView.findViewById<ImageView>(R.id.ic__placing_order_icon)
    val progress = rootView.findViewById<ProgressBar>(R.id.ic__placing_order_loading)
    val placingOrderList = rootView.findViewById<RecyclerView>(R.id.ic__placing_order_list)

    val timeSavedRoot = rootView.findViewById<ViewGroup>(R.id.ic__placing_order_time_saved_root)
    val timeSavedHeader = rootView.findViewById<TextView>(R.id.ic__placing_order_time_saved_header)
    val timeSaved = rootView.findViewById<ICFlipNumberView>(R.id.ic__placing_order_time_saved)
    val timeSavedSubheader = rootView.findViewById<TextView>(R.id.ic__placing_order_time_saved_subheader)

    /**
     * Rows are drawn by two delegates, one for a single retailer and one for multiple retailers.
     */
    val placingOrderAdapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(ICCheckoutPlacingOrderSingleRetailerAdapterDelegate())
        registerDelegate(ICCheckoutPlacingOrderMultipleRetailersAdapterDelegate())
    }
    val placingOrderDiffer = ICTypedDiffManager.EMPTY

    /**
     * Entry point for callers: models given to it are handled by bind.
     */
    val render = Renderer<ICCheckoutPlacingOrderLoadingState.Static>(::bind, null)

    /**
     * Four icons cycled during LOADING, all tinted with the on-accent text color; list order is
     * the cycle order.
     */
    internal val icons = listOf(
            ICContexts.getDrawableCompatTintInt(rootView.context, R.drawable.snacks_items, ContextCompat.getColor(rootView.context, R.color.ic__text_on_accent)),
            ICContexts.getDrawableCompatTintInt(rootView.context, R.drawable.snacks_categories, ContextCompat.getColor(rootView.context, R.color.ic__text_on_accent)),
            ICContexts.getDrawableCompatTintInt(rootView.context, R.drawable.snacks_like, ContextCompat.getColor(rootView.context, R.color.ic__text_on_accent)),
            ICContexts.getDrawableCompatTintInt(rootView.context, R.drawable.snacks_home, ContextCompat.getColor(rootView.context, R.color.ic__text_on_accent))
    )
    /**
     * Holds the interval that cycles icons during LOADING, or the DONE timer. The interval is
     * disposed and cleared on DONE; either is disposed when a HIDDEN or LOADING model arrives.
     */
    private var disposable: Disposable? = null
    /**
     * Gate checked by animateIcon, so a tick after DONE or after disposal cannot replace the
     * current image.
     */
    internal var animateIcons: Boolean = false

    init {
        placingOrderList.layoutManager = ICLinearLayoutManager(rootView.context)
        placingOrderList.adapter = placingOrderAdapter

        // The icon sits on a circle filled with the app's button action background color.
        icon.setCircleBackgroundColor(
                ICAppStylingConfigProvider.getStyle(rootView.context).buttonActionStyle.bgColor
        )
    }

    private fun bind(model: ICCheckoutPlacingOrderLoadingState.Static) {
        when (model.mode) {
            HIDDEN -> {
                disposable?.dispose()
                // The fade-out runs only while the root is visible, so an already hidden root is
                // not faded again.
                if (rootView.visibility == View.VISIBLE) {
                    rootView.fadeOut()
                }
            }

            LOADING -> {
                // The time-saved panel from an earlier DONE is hidden and the row list is shown
                // again.
                timeSavedRoot.visibility = View.GONE
                placingOrderList.visibility = View.VISIBLE

                rootView.fadeIn()
                title.crossfadeText(model.headingCopyLoading)
                progress.visibility = View.VISIBLE

                // Cycles the icon every 2 seconds on the main thread. doOnSubscribe sets the first
                // icon at once instead of waiting for the first tick. Any earlier subscription is
                // disposed before this field is overwritten.
                disposable?.dispose()
                disposable = Observable.interval(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            animateIcons = true
                            animateIcon()
                        }
                        .doOnNext {
                            animateIcon()
                        }
                        .doOnDispose {
                            // Disposal happens at the start of HIDDEN, LOADING and DONE, and it
                            // turns the flag off so animateIcon does nothing.
                            animateIcons = false
                        }
                        .subscribe()
            }

            DONE -> {
                title.crossfadeText(model.headingCopyLoaded)
                // The flag is cleared before the check mark is set, so animateIcon cannot swap the
                // check mark for a cycling icon.
                animateIcons = false
                disposable?.dispose()
                disposable = null

                // The drawable is loaded with the current theme and started right away as an
                // animation.
                val drawable = ResourcesCompat.getDrawable(rootView.context.resources, R.drawable.ic__core_check_mark_animated, rootView.context.theme)
                icon.setImageDrawable(drawable)
                (drawable as Animatable).start()

                progress.fadeOut()
                // The 2-second delay gives the check mark time to play before the list is swapped
                // out. The subscription is kept so a later HIDDEN or LOADING model cancels it.
                disposable = Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                            // All three time-saved strings are needed; if any is null or empty,
                            // the panel stays hidden and the row list remains visible.
                            if (model.timeSaved.isNullOrEmpty() || model.timeSavedHeader.isNullOrEmpty() || model.timeSavedSubheader.isNullOrEmpty()) {
                                timeSavedRoot.visibility = View.GONE
                            } else {
                                placingOrderList.visibility = View.GONE
                                timeSavedHeader.text = model.timeSavedHeader
                                timeSaved.setText(model.timeSaved)
                                timeSavedSubheader.text = model.timeSavedSubheader
                                // The panel starts 200 dp below its resting place and slides back
                                // to 0 as it fades in.
                                timeSavedRoot.translationY = ICContexts.dpToPx(200).toFloat()
                                timeSavedRoot.fadeIn()
                                        .translationY(0f)
                            }
                        }
                        .subscribe()
            }
        }
        // Runs for every mode, including HIDDEN, after the mode-specific updates.
        placingOrderDiffer.applyChanges(placingOrderAdapter, model.rows, false)
    }

    private fun animateIcon() {
        if (!animateIcons) return

        // Cycles the order icon through the placeholder icons while the order is being placed
        val nextIndex = (icons.indexOf(icon.drawable) + 1) % icons.size
        // indexOf returns -1 when the current drawable is not in the list, such as the check mark
        // or no image yet, so the cycle restarts at index 0. From the last icon it wraps around:
        // (3 + 1) % 4 = 0.
        icon.setImageDrawable(icons[nextIndex])
    }
}
