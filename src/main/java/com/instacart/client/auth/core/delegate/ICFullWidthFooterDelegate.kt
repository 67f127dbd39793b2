package com.instacart.client.auth.core.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.ICHasTag
import com.instacart.client.primitive.delegate.ICColoredPrimaryButtonDelegate
import com.instacart.client.primitive.delegate.ICExternalButtonDelegate
import com.instacart.client.primitive.delegate.ICFlatButtonDelegate
import com.instacart.client.primitive.delegate.ICPrimaryLargeButtonDelegate
import com.instacart.client.primitive.delegate.ICPrimarySmallButtonDelegate
import com.instacart.client.primitive.delegate.ICSecondaryButtonDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

/**
 * Footer of an auth screen whose buttons (the primitive button rows that
 * ICButtonSectionProvider.createButton makes) fill its width one under another, above a formatted
 * text.
 */
class ICFullWidthFooterDelegate : ICAdapterDelegate<ICFullWidthFooterDelegate.ViewHolder, ICFullWidthFooterDelegate.RenderModel>() {

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__auth_row_full_width_footer))
    }

    override fun onBind(holder: ViewHolder, model: RenderModel, position: Int) {
        holder.adapter.items = model.footerButtons
        holder.adapter.notifyDataSetChanged()

        holder.text.setFormattedText(model.formattedText)
        holder.text.visibility = if (model.formattedText == ICFormattedText.EMPTY) View.GONE else View.VISIBLE
    }

    data class RenderModel(
        val footerButtons: List<ICHasTag>,
        val formattedText: ICFormattedText
    )

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val buttons: RecyclerView = itemView.findViewById(R.id.ic__auth_footer_buttons)
        val text: TextView = itemView.findViewById(R.id.ic__auth_footer_text)
        val adapter = ICSimpleDelegatingAdapter().apply {
            registerDelegates(listOf(
                ICPrimaryLargeButtonDelegate(),
                ICPrimarySmallButtonDelegate(),
                ICColoredPrimaryButtonDelegate(),
                ICSecondaryButtonDelegate(),
                ICFlatButtonDelegate(),
                ICExternalButtonDelegate()
            ))
        }

        init {
            buttons.layoutManager = ICLinearLayoutManager(itemView.context)
            buttons.adapter = adapter
        }
    }
}
