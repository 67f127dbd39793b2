/*
 * Builds the list delegate for single-line lockup rows. Each created row is a full-width
 * ICSingleLineLockupRowView, and each bind copies the render model's two icons and its
 * trailing-text flag onto that same view.
 */
package com.instacart.client.ui.delegates

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.design.molecules.ICSingleLineLockupRowView

class ICSingleLineLockupRowDelegateFactoryImpl : ICSingleLineLockupRowDelegateFactory {

    override fun createDelegate(): ICAdapterDelegate<*, ICSingleLineLockupRowRenderModel> {
        val builder = ICAdapterDelegate.builder(ICSingleLineLockupRowRenderModel::class.java, null)
        builder.differ = ICIdentifiableDiffer
        builder.spanCount = null
        return builder.build { args ->
            val view = ICSingleLineLockupRowView(args.context)
            // The view is built in code rather than inflated into a parent, so RecyclerView params
            // are set here to give a full-width row whose height follows its content.
            view.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            ICViewInstance(
                view = view,
                bind = { rm: ICSingleLineLockupRowRenderModel ->
                    view.setLeadingIcon(rm.leadingIcon)
                    (view.binding.secondaryCta as View).isVisible = rm.showTrailingText
                    view.setTrailingIcon(rm.trailingIcon)
                }
            )
        }
    }
}
