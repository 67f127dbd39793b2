/*
 * Draws the recipe details collapsing header on a CoordinatorLayout and tracks, from app bar
 * offset events, whether the toolbar is fully collapsed. On collapse, toolbarCollapsed shows the
 * stored title, switches to the primary-colored close icon and enables a light status bar unless
 * the app is in dark mode. Expanding again clears the title and restores the white icon. Hiding
 * the scrims forces the collapsed look and keeps offset events from undoing it. createRenderer and
 * createLceRenderer connect render models and loading, error and content states to these views.
 */
package com.instacart.client.recipes.recipedetails.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.configuration.styles.toDrawable
import com.instacart.client.core.ICContexts
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeDetailsHeaderBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.atoms.TextColor
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.ViewBelowAppBarBehavior
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT
import com.instacart.design.view.insets.WindowInsetProvider

class ICRecipeDetailsHeader(
    context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout(context, attrs, 0),
    AppBarLayout.OnOffsetChangedListener {

    val binding: IcRecipeDetailsHeaderBinding

    /**
     * -1 means no offset event has arrived yet; the first event replaces it with the app bar's
     * total scroll range.
     */
    private var scrollRange = -1
    var isCollapsed = false
    /**
     * Stored even while expanded, so toolbarCollapsed can show it later.
     */
    private var title: String? = null
    var scrimShown = true
    /**
     * Each header render model replaces this; the default toggles the activity's light status bar.
     */
    var updateStatusBar: (Boolean) -> Unit = { enabled -> ICAppStyleExtensions.setLightStatusBarEnabled(getActivity(), enabled) }

    init {
        LayoutInflater.from(context).inflate(R.layout.ic__recipe_details_header, this, true)
        binding = IcRecipeDetailsHeaderBinding.bind(this)
        binding.appbar.fitsSystemWindows = fitsSystemWindows
        binding.collapsingToolbarLayout.fitsSystemWindows = fitsSystemWindows
        binding.collapsingContent.fitsSystemWindows = fitsSystemWindows

        with(binding) {
            // On each inset change, the toolbar's top margin is set to the system bars' top inset.
            WindowInsetProvider.onInsetChanged(this@ICRecipeDetailsHeader) { insets ->
                toolbar.updateMargins(topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
                // A trigger just above the collapsed height means the scrim shows only at full collapse.
                collapsingToolbarLayout.post {
                    // Posted so it runs later on the UI thread and reads minimumHeight at that
                    // time rather than inside the inset callback.
                    collapsingToolbarLayout.scrimVisibleHeightTrigger = collapsingToolbarLayout.minimumHeight + 1
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener { getActivity().onBackPressed() }
        setNavigationIcon(ICNavigationIcon.CLOSE, TextColor.WHITE)

        binding.appbar.addOnOffsetChangedListener(this)
        // The collapsing content also receives every offset, registered after this header's own
        // listener.
        binding.appbar.addOnOffsetChangedListener(binding.collapsingContent)
    }

    /**
     * Nothing happens when the value is unchanged. Hiding also hides the collapsing content and
     * marks the toolbar collapsed, but showing does not expand it: that waits for the next offset
     * event away from full collapse.
     */
    fun setScrimsShown(shown: Boolean, animate: Boolean = false) {
        if (scrimShown != shown) {
            scrimShown = shown
            binding.collapsingToolbarLayout.setScrimsShown(shown, animate)
            binding.collapsingContent.visibility = if (shown) View.VISIBLE else View.GONE
            if (!shown) {
                toolbarCollapsed()
                isCollapsed = true
            }
        }
    }

    internal fun setTitle(value: String?) {
        title = value
        // While expanded, the title is only stored, and toolbarCollapsed applies it later.
        if (isCollapsed) {
            binding.toolbar.title = value
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // first offset event: reset the status bar and capture the total scroll range
        if (scrollRange == -1) {
            updateStatusBar(false)
            scrollRange = appBarLayout.totalScrollRange
        }

        // The bar is fully collapsed when the offset equals minus the range: a range of 300 and an
        // offset of -300 give 0.
        if (scrollRange + verticalOffset == 0) {
            if (!isCollapsed) {
                toolbarCollapsed()
                isCollapsed = true
            }
        } else if (isCollapsed && scrimShown) {
            // The expanded look comes back only while scrims are shown; with scrims hidden the
            // toolbar stays collapsed at every offset.
            updateStatusBar(false)
            binding.toolbar.title = null
            setNavigationIcon(ICNavigationIcon.CLOSE, TextColor.WHITE)
            isCollapsed = false
        }
    }

    fun setNavigationIcon(icon: ICNavigationIcon, color: TextColor) {
        // The icon is tinted with the color's enabled value resolved against this view; a null
        // content description clears the description.
        binding.toolbar.navigationIcon = icon.toDrawable(context, color.enabled.value(this))
        binding.toolbar.setNavigationContentDescription(icon.contentDescription?.asText(this))
    }

    /**
     * Shows the recipe's name once collapsed, its status bar handling and its scrim content.
     */
    fun createRenderer(): Renderer<ICRecipeHeaderRenderModel> = Renderer { model ->
        updateStatusBar = model.updateStatusBar
        setTitle(model.recipeName)
        binding.collapsingContent.spec = model.scrimContent
    }

    /**
     * Loading and error views sit in their own container below the app bar; content shows in the
     * given view.
     */
    fun <T : Any> createLceRenderer(contentView: View, renderData: (T) -> Unit): Renderer<UCT<T>> {
        // Each call adds another full-size container to this layout, placed below the app bar by
        // ViewBelowAppBarBehavior.
        val container = FrameLayout(context)
        ViewGroup.inflate(context, R.layout.ic__core_view_standardviews, container)
        container.fitsSystemWindows = fitsSystemWindows
        addView(container, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            behavior = ViewBelowAppBarBehavior()
        })
        // When show is true the loading and error container is hidden and contentView appears;
        // when false it is the reverse.
        return ICLceRenderer.Builder(ICLoadingErrorScreen(container.toViewParent())) { show ->
            container.visibility = if (show) View.GONE else View.VISIBLE
            contentView.visibility = if (show) View.VISIBLE else View.GONE
        }.build(renderData)
    }

    fun toolbarCollapsed() {
        // The light status bar is enabled only when the app is not in dark mode.
        updateStatusBar(!ICContexts.isAppInDarkMode(getActivity()))
        binding.toolbar.title = title
        setNavigationIcon(ICNavigationIcon.CLOSE, TextColor.PRIMARY)
    }
}
