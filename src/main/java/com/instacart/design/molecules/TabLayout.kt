/*
 * Wraps the Material tab bar in a design-system widget driven by one model. setModel rebuilds the
 * tabs only when the tab list changes, selects the model's index and swaps in a listener that
 * forwards tab positions to the model's callbacks. The model is kept in lastModel, which newTab
 * and the style getters read, so its type decides both the tab view built and the text styles
 * used. The view also listens to itself and restyles text-only labels on each selection change.
 */
package com.instacart.design.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image
import com.instacart.design.internal.FillViewShapeDrawable
import kotlin.math.roundToInt

class TabLayout : com.google.android.material.tabs.TabLayout, com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    /**
     * Set at the start of setModel, before any tab is built, so newTab and the style getters see
     * the incoming model type.
     */
    private var lastModel: TabModel<*>? = null
    private var modelOnTabSelectedListener: OnTabSelectedListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The ripple and indicator colours match the selected label colour. Self-registration means
     * label restyling runs whether or not a model is set.
     */
    init {
        setTabRippleColor(getColorStateList())
        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.ds_system_grayscale_70))
        setBackgroundResource(R.color.ds_surface)
        tabMode = MODE_FIXED
        addOnTabSelectedListener(this)
    }

    sealed interface TabModel<out Tab> {
        val tabs: List<Tab>
        val selectedIndex: Int
        val tabMode: Int
        val onTabSelected: (Int) -> Unit
        val onTabReselected: (Int) -> Unit
    }

    data class Model(
        override val tabs: List<String>,
        override val selectedIndex: Int,
        override val onTabSelected: (Int) -> Unit,
        override val onTabReselected: (Int) -> Unit = {},
        override val tabMode: Int = MODE_FIXED
    ) : TabModel<String>

    data class ImageText(
        override val tabs: List<ImageTab>,
        override val selectedIndex: Int,
        override val onTabSelected: (Int) -> Unit,
        override val onTabReselected: (Int) -> Unit = {},
        override val tabMode: Int = MODE_FIXED
    ) : TabModel<ImageTab>

    data class ImageTab(
        val image: Image,
        val text: String
    )

    /**
     * Builds each tab's custom view according to the current model type.
     */
    override fun newTab(): Tab {
        val tab = super.newTab()
        // A tab not yet added has position -1, so a fresh tab always gets the unselected style
        // here.
        val tabAppearance: (AppCompatTextView) -> Unit = { v ->
            if (tab.isSelected && tab.position != -1) {
                v.styleSelectedTabTextView()
            } else {
                v.styleUnselectedTabTextView()
            }
        }
        // Image tabs inflate a layout whose text1 child holds the label. Its text is not set here;
        // setModel assigns the tab text after this returns.
        if (lastModel is ImageText) {
            val tabView = View.inflate(context, R.layout.ds_internal_image_tab, null) as ConstraintLayout
            val textView = tabView.findViewById<AppCompatTextView>(android.R.id.text1)
            textView.setTextColor(getColorStateList())
            tabAppearance(textView)
            tab.customView = tabView
        } else {
            val textView = AppCompatTextView(context)
            textView.id = android.R.id.text1
            textView.applyTheme(R.style.ds_body_medium_1)
            textView.setTextColor(getColorStateList())
            textView.gravity = Gravity.CENTER
            textView.text = tab.text

            val selectedTextView = AppCompatTextView(context)
            selectedTextView.id = android.R.id.text1
            selectedTextView.gravity = Gravity.CENTER
            selectedTextView.text = tab.text
            tabAppearance(selectedTextView)
            // The tab shows selectedTextView. setModel chains setText after newTab returns, so the
            // label text is set at that point.
            tab.customView = selectedTextView
        }
        return tab
    }

    /**
     * For image tabs the custom view is a ConstraintLayout, so the cast yields null and nothing is
     * restyled. Those labels rely on the selected state in their colour list.
     */
    override fun onTabSelected(tab: Tab?) {
        (tab?.customView as? AppCompatTextView)?.styleSelectedTabTextView()
    }

    override fun onTabUnselected(tab: Tab?) {
        (tab?.customView as? AppCompatTextView)?.styleUnselectedTabTextView()
    }


    override fun onTabReselected(tab: Tab?) {}

    private fun AppCompatTextView.styleSelectedTabTextView() {
        applyTheme(selectedTabTextStyle)
        setTextColor(getColorStateList())
    }

    private fun AppCompatTextView.styleUnselectedTabTextView() {
        applyTheme(unselectedTabTextStyle)
        setTextColor(getColorStateList())
    }

    fun setModel(model: TabModel<*>?) {
        val lastModel = this.lastModel
        this.lastModel = model

        // Text tabs inset the indicator by the 12pt spacing on each side. Image tabs use the full
        // width.
        val densityAwareHorizontalSelectedTabPadding = if (model is ImageText) {
            0
        } else {
            context.resources.getDimensionPixelSize(R.dimen.ds_space_12pt)
        }
        val drawable = FillViewShapeDrawable(RectShape()).apply {
            // 2dp rounded to pixels, e.g. density 2.625 gives 5.25, so 5px. The same value becomes
            // the indicator height below.
            intrinsicHeight = (2f * context.resources.displayMetrics.density).roundToInt()
        }
        val selectedTabIndicator = InsetDrawable(
            drawable,
            densityAwareHorizontalSelectedTabPadding,
            0,
            densityAwareHorizontalSelectedTabPadding,
            0
        )
        setSelectedTabIndicator(selectedTabIndicator)
        setSelectedTabIndicatorHeight(selectedTabIndicator.intrinsicHeight)

        // The previous listener is removed here and the new one is added only at the end. This
        // keeps the programmatic select below from calling back into either model.
        modelOnTabSelectedListener?.let {
            removeOnTabSelectedListener(it)
        }

        if (model == null) {
            removeAllTabs()
        } else {
            tabMode = model.tabMode

            // The lists are compared by value (strings or ImageTab data classes). A model with
            // equal tabs keeps the existing tabs and only updates the selection and callbacks.
            if (lastModel?.tabs != model.tabs) {
                removeAllTabs()

                model.tabs.forEach {
                    when (it) {
                        is String -> {
                            addTab(newTab().setText(it))
                        }
                        is ImageTab -> {
                            // newTab sees lastModel as ImageText, so this tab has the inflated
                            // layout with an icon view to fill and show.
                            val tab = newTab()
                            tab.text = it.text
                            val image = it.image
                            tab.customView?.findViewById<AppCompatImageView>(android.R.id.icon)?.let { view ->
                                image.apply(view)
                                view.isVisible = true
                            }
                            addTab(tab)
                        }
                    }
                }
            }

            // An index outside the tab range makes getTabAt return null, so nothing is selected.
            // The scroll is posted so it runs after layout.
            if (selectedTabPosition != model.selectedIndex) {
                getTabAt(model.selectedIndex)?.select()
                post {
                    setScrollPosition(model.selectedIndex, 0f, false)
                }
            }

            val modelOnTabSelectedListener = object : OnTabSelectedListener {
                override fun onTabSelected(tab: Tab) {
                    model.onTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: Tab) {}

                override fun onTabReselected(tab: Tab) {
                    model.onTabReselected(tab.position)
                }
            }

            this.modelOnTabSelectedListener = modelOnTabSelectedListener
            addOnTabSelectedListener(modelOnTabSelectedListener)
        }
    }

    private fun AppCompatTextView.applyTheme(@StyleRes style: Int) {
        TextViewCompat.setTextAppearance(this, style)

        // Reads only the lineHeight attribute from the style. -1 marks it absent, and only a
        // positive value overrides the line height.
        val a = context.obtainStyledAttributes(style, intArrayOf(com.stripe.android.R.attr.lineHeight))
        val lineHeight = a.getDimensionPixelSize(0, -1)
        a.recycle()
        if (lineHeight > 0) {
            TextViewCompat.setLineHeight(this, lineHeight)
        }
    }

    /**
     * The first matching state wins: selected labels use grayscale 70, the indicator's colour, and
     * all others use grayscale 50.
     */
    private fun getColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_selected)
        )
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.ds_system_grayscale_70),
            ContextCompat.getColor(context, R.color.ds_system_grayscale_50)
        )
        return ColorStateList(states, colors)
    }

    /**
     * Image tabs use the small style in both states, while text tabs switch between the medium 1
     * and medium 2 styles.
     */
    private val selectedTabTextStyle: Int
        get() {
            return if (lastModel is ImageText) {
                R.style.ds_body_small_1
            } else {
                R.style.ds_body_medium_1
            }
        }

    private val unselectedTabTextStyle: Int
        get() {
            return if (lastModel is ImageText) {
                R.style.ds_body_small_1
            } else {
                R.style.ds_body_medium_2
            }
        }

}
