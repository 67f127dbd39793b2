/*
 * Binds a reorder screen's views to a render model. Construction looks up the views, builds the
 * loading/error renderer and the list renderer, and the init block sets insets, list padding and a
 * scroll listener that fades the toolbar in. Each model that reaches render goes through
 * renderModel, which updates the cart badge, the load state, the list rows and the button area
 * with its price or progress indicator. Init also hands listRenderer.start to
 * rootView.bindToLifecycle.
 */
package com.instacart.client.reorder

import com.instacart.client.core.di.ICAndroidDi
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.cart.ICCartActionView
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.core.recycler.delegate.ICTextInputDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.reorder.delegate.ICReorderHeaderDelegate
import com.instacart.client.reorder.delegate.ICReorderItemDelegate
import com.instacart.client.reorder.delegate.ICReorderItemsListHeaderDelegate
import com.instacart.client.reorder.delegate.ICReorderOneClickDelegate
import com.instacart.client.ui.ICDisplays
import com.instacart.client.ui.ICStatusBarUtils
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.snacks.button.PrimaryButton
import com.instacart.snacks.button.SecondaryButton
import com.instacart.snacks.utils.SnacksUtils
import kotlin.math.max
import kotlin.math.roundToInt

class ICReorderScreen(
    override val rootView: View
) : ICViewProvider, RenderView<ICReorderRenderModel> {
    /**
     * Every model pushed through render is forwarded to renderModel.
     */
    override val render = Renderer(::renderModel)

    val toolbar = rootView.findViewById<Toolbar>(R.id.ic__toolbar)
    val cartView = rootView.findViewById<ICCartActionView>(R.id.ic__cart_icon)
    val list = rootView.findViewById<RecyclerView>(R.id.ic__list)
    val buttonContainer = rootView.findViewById<LinearLayout>(R.id.ic__button_container)
    val primaryButtonContainer = rootView.findViewById<ViewGroup>(R.id.ic__primary_button_container)
    val primaryButtonPriceContainer = rootView.findViewById<ViewGroup>(R.id.ic__primary_button_price_container)
    val primaryButtonPrice = rootView.findViewById<TextView>(R.id.ic__primary_button_price)
    val primaryButtonProgress = rootView.findViewById<ProgressBar>(R.id.ic__primary_button_progress)
    val primaryButton = rootView.findViewById<PrimaryButton>(R.id.ic__primary_button)
    val secondaryButton = rootView.findViewById<SecondaryButton>(R.id.ic__secondary_button)

    /**
     * The cast throws if the hosting activity is not an AppCompatActivity; the status bar and
     * window calls below need this activity.
     */
    val activity = rootView.getActivity() as AppCompatActivity
    /**
     * The channels of this colour drive both the toolbar fade and the status bar colour set in
     * setScrollY.
     */
    val lightStatusBarBackground = ContextCompat.getColor(rootView.context, R.color.ic__status_bar_background_translucent)

    /**
     * The list stands in as the content view, and it is typed Unit because renderModel strips the
     * content payload before passing the state here.
     */
    val renderLce = ICLceRenderer.Builder(
        lceScreen = ICLoadingErrorScreen(rootView.toViewParent()),
        showContent = { isVisible -> list.isVisible = isVisible }
    ).build<Unit>()

    /**
     * The factory is fetched from DI by class name and cast, so this throws if another type is
     * registered under that name; the delegates cover the row types that container render models
     * can produce.
     */
    val listRenderer = (ICAndroidDi.getDependency(rootView.context, ICContainerGridViewFactory::class.java.name) as ICContainerGridViewFactory).create(
        list,
        delegates = listOf(
            ICReorderHeaderDelegate(),
            ICReorderOneClickDelegate(),
            ICReorderItemsListHeaderDelegate(),
            ICReorderItemDelegate(),
            ICTextDelegate(),
            ICTextInputDelegate(),
            ICSpaceAdapterDelegate()
        ),
        diffManager = ICTypedDiffManager(ICIdentifiableDiffer)
    )

    init {
        // Push the toolbar and the list content below the status bar
        val statusBarHeight = ICDisplays.getStatusBarHeight(activity).toInt()
        toolbar.updateMargins(topMargin = statusBarHeight)
        // Only the top padding changes here; the bottom padding is set once the button container
        // has been measured.
        list.setPadding(list.paddingLeft, statusBarHeight, list.paddingRight, list.paddingBottom)

        // This waits for layout because measuredHeight is 0 before then, and it makes the list's
        // bottom padding equal to the container height so the last rows can scroll clear of the
        // buttons. It runs once, so later changes in height are not applied.
        buttonContainer.doOnLayout {
            val buttonContainerHeight = buttonContainer.measuredHeight
            list.setPadding(
                list.paddingLeft,
                list.paddingTop,
                list.paddingRight,
                buttonContainerHeight
            )
        }

        // The light status bar call is gated to API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ICStatusBarUtils.enableLightStatusBarWithWhiteBackground(rootView, activity)
        }

        list.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            // This is the running sum of scroll deltas, floored at 0 so that scrolling back up
            // never makes it negative.
            private var dyTotal = 0
            // This is the scroll distance, 160dp converted to pixels, over which the toolbar
            // background fades in completely.
            private val maxExtent = SnacksUtils.dpToPx(160, rootView.context)

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                dyTotal = max(0, dyTotal + dy)
                setScrollY(dyTotal)
            }

            private fun setScrollY(yScroll: Int) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // linearly transition alpha values
                    val interpolatedAlpha = 1 - (max(0, maxExtent - yScroll)).toDouble() / maxExtent
                    // The fraction scales the resource colour's own alpha, so a fully faded-in
                    // toolbar is only as opaque as that colour.
                    toolbar.setBackgroundColor(Color.argb(
                        (interpolatedAlpha * Color.alpha(lightStatusBarBackground)).roundToInt(),
                        Color.red(lightStatusBarBackground),
                        Color.green(lightStatusBarBackground),
                        Color.blue(lightStatusBarBackground)
                    ))

                    // dark status bar icons unless the app is in dark mode
                    ICAppStyleExtensions.setLightStatusBarEnabled(activity, !ICContexts.isAppInDarkMode(activity))

                    // status bar takes the translucent background color
                    activity.window.statusBarColor = lightStatusBarBackground
                }
            }
        })

        rootView.bindToLifecycle(listRenderer::start)
    }

    /**
     * Applies one model to every view, and it is called again for each new model.
     */
    private fun renderModel(model: ICReorderRenderModel) {
        // The cart icon is shown only once the content has loaded.
        cartView.isVisible = model.contentLce.isContent()
        cartView.setCartItemCount(model.cartBadgeConfiguration)
        cartView.setOnClickListener(model.onCartBadgeTapped)

        // Mapping the content to Unit keeps only the loading, error or content state for the LCE
        // renderer.
        renderLce(model.contentLce.mapContent { })

        val containerRenderModel = model.containerRenderModel
        // A null container model leaves the list showing whatever it rendered last.
        if (containerRenderModel != null) {
            listRenderer.render(containerRenderModel)
        }

        // The container is hidden along with the button, and updateButtonState still applies the
        // button's own visibility and text.
        val showPrimaryButton = model.primaryButton != null
        primaryButtonContainer.isVisible = showPrimaryButton
        updateButtonState(primaryButton, model.primaryButton)
        updateButtonState(secondaryButton, model.secondaryButton)
        buttonContainer.isVisible = model.isButtonContainerVisible
        // The spinner is shown whenever the price is not loaded content, which includes loading
        // and error states.
        val showProgress = !model.primaryButtonPrice.isContent()
        primaryButtonProgress.isVisible = showProgress
        val primaryButtonPriceValue = model.primaryButtonPrice.contentOrNull()
        val hasPrice = !primaryButtonPriceValue.isNullOrBlank()
        // The price slot stays visible while the spinner runs; isInvisible keeps the price text's
        // space so the button layout does not shift.
        primaryButtonPriceContainer.isVisible = showProgress || hasPrice
        primaryButtonPrice.isInvisible = !hasPrice

        // A blank price still gets set here, but hasPrice is false in that case, so its container
        // is hidden.
        if (!showProgress) {
            primaryButtonPrice.setTextAsync(primaryButtonPriceValue)
        }
    }
    
    /**
     * A null model hides the button; otherwise visibility, enabled state, label and click handler
     * are all set each time.
     */
    fun updateButtonState(button: Button, model: ICReorderRenderModel.Button?) {
        if (model != null) {
            button.isVisible = true
            button.isEnabled = model.isEnabled
            button.text = model.label
            button.setOnClickListener(model.onClick)
        } else {
            button.isVisible = false
        }
    }
}
