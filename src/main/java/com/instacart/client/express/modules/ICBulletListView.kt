/*
 * Shows a header line above a fixed, non-scrolling list of bullet rows built from one bullet list
 * model. Inflation must finish before binding. onFinishInflate installs the layout manager and
 * registers the row delegate. Each later bind writes the header and replaces the whole row list in
 * the shared adapter.
 */
package com.instacart.client.express.modules

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.express.modules.ICBulletListData
import com.instacart.client.api.express.modules.ICBulletRowV3
import com.instacart.client.api.express.modules.ICTextObjectV3
import com.instacart.client.api.express.modules.ICTextObjectV3Type
import com.instacart.client.core.ICContexts
import com.instacart.client.core.bindView
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.client.ui.delegates.ICBindableViewDelegate
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICBulletListView(context: Context, attr: AttributeSet?) : RelativeLayout(context, attr, 0), ICBindableView<ICBulletListData?> {
    private val headerView: TextView by bindView(R.id.ic__bullet_list_text_header)
    private val recyclerView: RecyclerView by bindView(R.id.ic__bullet_list_view_recycle)

    /**
     * The one delegate registered on this adapter handles ICBulletRowV3 items, so the rows passed
     * to setItems are of that type.
     */
    private var adapter = ICSimpleDelegatingAdapter()

    /**
     * Read only once, in onFinishInflate, when the row delegate is registered. A new value must be
     * set before inflation finishes to change the row layout.
     */
    @LayoutRes
    var bulletRowLayoutId = R.layout.ic__bullet_view_bullet_item
    private val boldSpan = ICSpan(ICSpanStyle(typeface = ICContexts.getFontCompat(context, R.font.ds_bold)))

    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView.layoutManager =
            object : ICLinearLayoutManager(context) {
                // Vertical scrolling is turned off, so the list never scrolls within its own
                // bounds.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        adapter.registerDelegate(ICBindableViewDelegate(ICBulletRowV3::class.java, bulletRowLayoutId, null))
        recyclerView.adapter = adapter
    }

    override fun bind(data: ICBulletListData?) {
        // A null model leaves the header and rows from the previous bind on screen.
        if (data == null) {
            return
        }
        bind(ICTextObjectV3.createNormal(data.header), data.bullets)
    }

    fun bind(header: ICTextObjectV3Type, bullets: List<ICBulletRowV3>) {
        headerView.showTextObject(header, boldSpan, boldSpan)
        // The full list is replaced and redrawn with notifyDataSetChanged rather than diffed
        // against the old rows.
        adapter.setItems(bullets)
        adapter.notifyDataSetChanged()
    }
}
