/*
 * Shows a price disclaimer string as a recycler row. isForObject claims only ICPriceDisclaimerRow
 * items, onCreate inflates one of two disclaimer layouts and wraps it in a simple view holder, and
 * onBind casts the holder and model back and passes the row's text to the ICDisclaimerView.
 */
package com.instacart.client.modules.items.details.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.disclaimer.ICDisclaimerView
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICPriceDisclaimerAdapterDelegate(
    val isV2: Boolean=false
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICPriceDisclaimerRow
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        val pvh: ILSimpleViewHolder<*> = holder as ILSimpleViewHolder<*>
        val row: ICPriceDisclaimerRow = model as ICPriceDisclaimerRow
        (pvh.view as ICDisclaimerView).setDisclaimer(row.disclaimer)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        // isV2 picks the layout. Either layout's root must be an ICDisclaimerView, because onBind
        // casts the holder's view to that type.
        val v: ICDisclaimerView = parent.inflate(if(isV2) R.layout.ic__module_view_disclaimer_v2 else R.layout.ic__module_view_disclaimer)
        val disclaimermargin: Int = ILDisplayUtils.dpToPx(8)
        // Top and bottom padding are both replaced by 8 dp converted to pixels. Left and right
        // padding keep the layout's values.
        v.setPadding(v.paddingLeft, disclaimermargin, v.paddingRight, disclaimermargin)
        return ILSimpleViewHolder(v)
    }
}
