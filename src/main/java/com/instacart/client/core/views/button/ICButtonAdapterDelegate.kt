/*
 * Renders a RecyclerView row holding one primary button inside a frame. isForObject claims
 * RenderModel items, and onCreate inflates the framed button layout. onBind then copies the text,
 * gravity and click handler onto the button and runs the model's decorator. Differ matches rows by
 * id and returns the whole new model as the change payload.
 */
package com.instacart.client.core.views.button

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.design.view.setOnClick
import com.instacart.snacks.button.PrimaryButton

class ICButtonAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any) = item is RenderModel

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // Both casts throw if this delegate is handed a holder it did not create or an item it did
        // not claim.
        holder as Holder
        item as RenderModel

        holder.button.text = item.text
        (holder.button.layoutParams as FrameLayout.LayoutParams)
            .gravity = item.gravity
        holder.button.setOnClick(item.functions.onClick)
        // This runs after the fields above are set, so the decorator sees the bound button and can
        // override any of them; by default it does nothing.
        item.bindViewDecorator(item, holder)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(layoutRes = R.layout.ic__core_button_in_frame))
    }

    data class RenderModel(
        override val id: String,
        val text: String = "",
        val gravity: Int = Gravity.START,
        val functions: Functions = UniqueFunctions(),
        val bindViewDecorator: (model: RenderModel, view: Holder) -> Unit = { _, _ -> },
    ) : ICIdentifiable

    interface Functions {
        val onClick: (() -> Unit)?
    }

    /**
     * onClick defaults to null, and so does RenderModel's default functions, so a row with no
     * handler passes null to setOnClick.
     */
    class UniqueFunctions(
        override val onClick: (() -> Unit)? = null,
    ) : Functions

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val button: PrimaryButton = itemView.findViewById(R.id.ic__core_button)
    }

    class Differ : ICDiffer<RenderModel> {
        override fun areItemsTheSame(old: RenderModel, new: RenderModel): Boolean {
            return old.id == new.id
        }

        override fun getChangePayload(old: RenderModel, new: RenderModel): Any? {
            return new
        }
    }
}
