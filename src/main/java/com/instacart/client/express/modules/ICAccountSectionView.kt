/*
 * Shows an account section: a header above an elevated block whose rows are listed in a
 * RecyclerView. onFinishInflate creates and sets up the delegate, then gives the list a
 * non-scrolling linear layout and an adapter that renders row models with the account row layout.
 * bind shows the header first, then hands the rows to the adapter. When the header is hidden, it
 * turns off the first row's top border.
 */
package com.instacart.client.express.modules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.bindView
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.client.ui.delegates.ICBindableViewDelegate
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

internal class ICAccountSectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), ICBindableView<ICAccountSectionRenderModel> {

    /**
     * Assigned in onFinishInflate; a bind before that point throws because the property is still
     * unset.
     */
    lateinit var accountSectionDelegate: ICAccountSectionDelegate
    val headerView: TextView by bindView(R.id.ic__account_section_text_header)
    val elevatedSection: View by bindView(R.id.ic__account_section_view_elevated_section)
    val recyclerView: RecyclerView by bindView(R.id.ic__account_section_view_rows)

    private val accountRowLayoutId = R.layout.ic__module_view_account_row
    private var adapter = ICSimpleDelegatingAdapter()


    override fun bind(renderModel: ICAccountSectionRenderModel) {
        val data = renderModel

        // Must run before the mapping below, which reads the header visibility that this call
        // leaves.
        accountSectionDelegate.showHeader(data.header?.string)
        adapter.setItems(
            data.accountRowRenderModels.mapIndexed { i, item ->
                // without a visible header the first row has no top border
                if (i == 0 && !accountSectionDelegate.headerView.isVisible) {
                    item.copy(isTopBorderShown = false)
                } else {
                    item
                }
            }
        )
        // The whole list is reported as changed, so every row is bound again on each section bind.
        adapter.notifyDataSetChanged()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        accountSectionDelegate = ICAccountSectionDelegate(headerView, elevatedSection)
        accountSectionDelegate.setup()

        // Vertical scrolling is turned off, so the rows do not scroll inside their own list.
        recyclerView.layoutManager = object : ICLinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        adapter.registerDelegate(ICBindableViewDelegate(ICAccountRowRenderModel::class.java, accountRowLayoutId, null))
        recyclerView.adapter = adapter
    }
}
