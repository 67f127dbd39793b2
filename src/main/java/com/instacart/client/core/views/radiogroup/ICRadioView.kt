/*
 * A list row that finds the first RadioButton among its inflated children, shows the bound model's
 * label on it, and passes clicks on that button to an optional listener together with the bound
 * model. The button is found in onFinishInflate. Until then, or if no direct child is a
 * RadioButton, bind and setRadioButtonId leave it alone and no clicks are reported.
 */
package com.instacart.client.core.views.radiogroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.instacart.client.core.ICRippleUtils

class ICRadioView<T : ICRadioRenderModel>(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    ILListItemView<T>,
    View.OnClickListener {
    private var renderModel: T? = null
    private var radioButton: RadioButton? = null
    private var listener: Listener<T>? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        background = ICRippleUtils.rounded(this, null)
        var child: View
        var i = 0
        val size = childCount
        // Only direct children are searched, and the loop stops at the first RadioButton, so a
        // nested button is never picked up.
        while (i < size) {
            child = getChildAt(i)
            if (child is RadioButton) {
                radioButton = child
                break
            }
            i++
        }
    }

    fun setListener(listener: Listener<T>?) {
        this.listener = listener
    }

    override fun bind(item: T, isFirst: Boolean, isLast: Boolean) {
        renderModel = item
        radioButton?.text = renderModel?.label
        // The listener is set on the button, not on the row, so the v passed to onClick is the
        // button itself.
        radioButton?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        listener?.onCheckboxSelected(v, renderModel)
    }

    fun setRadioButtonId(id: Int) {
        radioButton?.setId(id)
    }

    interface Listener<T : ICRadioRenderModel> {
        fun onCheckboxSelected(v: View, renderModel: T?)
    }
}
