/*
 * Drives a dropdown row backed by a popup list. Each render stores the model and its adapter,
 * replaces the modal ListPopupWindow anchored to the row, and refreshes the selected-value text,
 * arrow icon and label. Tapping the row hides the keyboard and shows the most recent popup.
 * Picking an item dismisses the popup and passes the current model, plus the adapter's item at
 * that position, to the listener given to setListener. Row taps before the first render do
 * nothing, since no popup exists yet.
 */
package com.instacart.client.ui.dropdown

import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListPopupWindow
import android.widget.TextView
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.util.getDrawableCompatTintInt
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.util.isNotNullOrEmpty
import com.instacart.library.widgets.ILForegroundLinearLayout

class ICDropDownViewComponent(override val rootView: View) : ICViewProvider, AdapterView.OnItemClickListener, RenderView<ICDropDownModel> {
    /**
     * Shown as the selected value when the model's selected option label is null or empty; it is
     * read on each render, so a change shows on the next one.
     */
    internal var emptyValueLabel: String = ""
    /**
     * Text for the label view, which is visible only while both this and the model's selected
     * option label are non-empty.
     */
    internal var selectedLabel: String? = null

    private var dropDownAdapter: ListAdapter? = null
    private var model: ICDropDownModel? = null
    private var listener: Listener? = null
    /**
     * Rebuilt on every render and null until the first one.
     */
    private var dropDownWindow: ListPopupWindow? = null
    private val dropDownView = rootView.findViewById<ImageView>(R.id.ic__core_image_dropdown)
    private val labelTextView = rootView.findViewById<TextView>(R.id.ic__core_text_label)
    private val selectedTextView = rootView.findViewById<TextView>(R.id.ic__core_text_selected_value)
    private val dropDownRow = rootView.findViewById<ILForegroundLinearLayout>(R.id.ic__core_view_dropdown)

    interface Listener {
        fun onDropDownItemSelected(model: ICDropDownModel, item: Any)
    }

    init {
        dropDownRow.foreground = ICRippleUtils.rounded(dropDownView)
        ICAppStyleManager.styleTextAction(selectedTextView, false)
        dropDownRow.setOnClickListener {
            ILKeyboardUtils.hideKeyboard(rootView.context.getActivity())
            dropDownWindow?.show()
        }
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Without a listener the click is ignored and the popup stays open.
        listener?.let {
            dropDownWindow?.dismiss()
            // Item clicks only come from a popup built in render, which sets the model and the
            // adapter first, so these non-null assertions hold.
            val model = this.model!!
            val item: Any = dropDownAdapter!!.getItem(position)
            it.onDropDownItemSelected(model, item)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override val render: Renderer<ICDropDownModel> = Renderer { m ->
        model = m
        val styleConfig = ICAppStylingConfigProvider.getStyle(rootView.context)

        dropDownView.setImageDrawable(rootView.getDrawableCompatTintInt(R.drawable.ic__core_ic_arrow_drop_down_24, styleConfig.primaryActionColor))
        dropDownAdapter = m.adapter

        // The old window is dismissed before being replaced, because otherwise an open window
        // would stay on screen with no reference left to dismiss it.
        dropDownWindow?.dismiss()
        dropDownWindow = ListPopupWindow(rootView.context).apply {
            setAdapter(dropDownAdapter!!)

            width = ListPopupWindow.MATCH_PARENT
            height = ListPopupWindow.WRAP_CONTENT
            anchorView = dropDownRow

            // style item selector at drop down:
            setListSelector(ICRippleUtils.rounded(rootView))
            setPromptPosition(ListPopupWindow.POSITION_PROMPT_BELOW)

            setOnItemClickListener(this@ICDropDownViewComponent)
            isModal = true

            // Shift the popup up by the row's height so it opens over the row
            val screenWidth = ILDisplayUtils.getScreenWidth().toInt()
            val widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            dropDownRow.measure(widthSpec, heightSpec)
            // For example, a row measuring 48 pixels tall gives a verticalOffset of -48.
            verticalOffset = -dropDownRow.measuredHeight
        }

        val selectedOptionText = m.selectedOptionLabel
        // An empty label is treated the same as null and falls back to emptyValueLabel.
        selectedTextView.text = if (selectedOptionText.isNullOrEmpty()) {
            emptyValueLabel
        } else {
            selectedOptionText
        }

        dropDownView.setImageDrawable(rootView.getDrawableCompatTintInt(R.drawable.ic__core_ic_arrow_drop_down_24, styleConfig.primaryActionColor))

        labelTextView.text = selectedLabel
        val hasContent = m.selectedOptionLabel.isNotNullOrEmpty() && selectedLabel.isNotNullOrEmpty()
        labelTextView.visibility = if (hasContent) View.VISIBLE else View.GONE
        // The value is right-aligned when it shares the row with the visible label, and
        // left-aligned when shown alone.
        selectedTextView.gravity = if (hasContent) Gravity.END else Gravity.START
    }
}
