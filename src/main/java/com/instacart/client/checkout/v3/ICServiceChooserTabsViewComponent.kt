/*
 * Builds and updates a row of service-chooser tabs inside a TabLayout from an ICTabRenderModel.
 * The first non-null render inflates one custom tab view per entry and keeps a renderer closure
 * for each in tabRenderers. Every render, including the first, then feeds each entry to the
 * renderer at the same index. A null model hides the layout and leaves the existing tabs
 * untouched. Each renderer styles the title by state and marks the selected tab as checked and
 * selected. On the other tabs it wires clicks to an optional toast and the model's callback.
 */
package com.instacart.client.checkout.v3

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.tabs.TabLayout
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.text.setTextAppearanceCompat
import com.instacart.client.core.views.util.getColor
import com.instacart.client.servicechooserbuttons.ICServiceTypeButtonDrawable
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer
import com.instacart.library.widgets.ICCheckableConstraintLayout
import com.instacart.snacks.utils.SnacksUtils

class ICServiceChooserTabsViewComponent(
    override val rootView: View,
    showElevation: Boolean
) : ICViewProvider {

    companion object {
        @JvmField
        var hasDisplayedTooltip: Boolean = false
    }

    val tabLayout: TabLayout = rootView.findViewById(R.id.ic__service_chooser_tabs_container)
    /**
     * Filled once, in entry order, on the first non-null render; index i drives the tab that was
     * added i-th.
     */
    var tabRenderers: MutableList<Renderer<ICServiceChooserTabRenderModel>> = mutableListOf()
    /**
     * Last entries passed to render, or null when the model was null.
     */
    var renderModels: List<ICServiceChooserTabRenderModel>? = null

    init {
        if (!showElevation) {
            tabLayout.elevation = 0f
            // Without elevation, the top padding becomes 16dp converted to pixels for this
            // context; the other sides keep their values.
            val topPaddingPx = SnacksUtils.dpToPx(16, rootView.context)
            tabLayout.setPadding(tabLayout.paddingLeft, topPaddingPx, tabLayout.paddingRight, tabLayout.paddingBottom)
        }
    }

    fun render(
        model: ICTabRenderModel?
    ) {
        renderModels = model?.renderModels
        tabLayout.visibility = if (model == null) View.GONE else View.VISIBLE
        if (model == null) return

        // Tabs are created only here, so later models must not have more entries than the first
        // one, since renderers are looked up by index.
        if (tabRenderers.isEmpty()) {
            model.renderModels.forEach {
                val tab = tabLayout.newTab().setCustomView(R.layout.ic__checkout_service_chooser_tab)
                tabLayout.addTab(tab)
                val customView = tab.customView!!
                val tabContainer = customView as ICCheckableConstraintLayout

                val availabilityLoadingIndicator = tabContainer.findViewById<View>(R.id.ic__service_chooser_availabilityloadingindicator)
                val titleView = tabContainer.findViewById<TextView>(R.id.ic__service_tab_title)
                val subHeaderView = tabContainer.findViewById<TextView>(R.id.ic__service_tab_subtitle)

                val renderer = Renderer<ICServiceChooserTabRenderModel> { model ->
                    when (model.state) {
                        ICServiceTypeButtonDrawable.State.DISABLED -> {
                            titleView.setTextAppearanceCompat(R.style.ds_body_medium_2)
                            titleView.setTextColor(rootView.getColor(R.color.ds_system_grayscale_30))
                        }
                        ICServiceTypeButtonDrawable.State.SELECTED, ICServiceTypeButtonDrawable.State.AVAILABLE -> {
                            // The activated state maps to grayscale 70 and any other state to
                            // grayscale 50; the empty array matches everything, so it must come
                            // last.
                            val states = arrayOf(
                                intArrayOf(android.R.attr.state_activated),
                                intArrayOf()
                            )
                            val colors = intArrayOf(
                                rootView.getColor(R.color.ds_system_grayscale_70),
                                rootView.getColor(R.color.ds_system_grayscale_50)
                            )
                            val selector = ColorStateList(states, colors)
                            titleView.setTextColor(selector)
                            if (model.state == ICServiceTypeButtonDrawable.State.SELECTED) {
                                titleView.setTextAppearanceCompat(R.style.ds_body_medium_1)
                            } else {
                                titleView.setTextAppearanceCompat(R.style.ds_body_medium_2)
                            }
                        }
                    }
                    if (model.state == ICServiceTypeButtonDrawable.State.SELECTED) {
                        tabLayout.selectTab(tab)
                    }

                    // setOnClickListener also makes the view clickable, so a tab that was selected
                    // earlier accepts clicks again once it is no longer selected.
                    tabContainer.isChecked = model.state == ICServiceTypeButtonDrawable.State.SELECTED
                    if (tabContainer.isChecked) {
                        tabContainer.isClickable = false
                    } else {
                        tabContainer.setOnClickListener {
                            // The toast, if a resource is set, shows before the callback runs.
                            model.toastMessage?.let {
                                Toast.makeText(rootView.context, rootView.context.getString(it), Toast.LENGTH_LONG).show()
                            }
                            model.onClick()
                        }
                    }
                    titleView.text = model.text
                    // The loading indicator stands in for a missing subtitle: null or blank shows
                    // it, so "" gives VISIBLE, while any text hides it.
                    availabilityLoadingIndicator.visibility = if (model.subTitle.isNullOrBlank()) View.VISIBLE else View.GONE
                    subHeaderView.text = model.subTitle
                }
                tabRenderers.add(renderer)
            }
        }

        model.renderModels.forEachIndexed { index, tabRenderModel ->
            val renderer = tabRenderers[index]
            renderer(tabRenderModel)
        }
    }
}
