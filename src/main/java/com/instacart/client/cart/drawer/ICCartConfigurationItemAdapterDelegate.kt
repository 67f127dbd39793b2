/*
 * Adapter delegate for unit configuration rows: it claims any RenderModel item, inflates the
 * configuration view into a simple holder and binds the model to it. Differ matches rows by uuid
 * and treats them as unchanged only when the whole data class compares equal.
 */
package com.instacart.client.cart.drawer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICTitledAction
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.inflate
import com.instacart.client.core.func.into
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.modules.cart.ICCartItemConfigurationView
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICCartConfigurationItemAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  /**
   * The uuid identifies a row across list updates; the click callback is fed only from editAction,
   * so removeAction and duplicateAction are used only through the view's own bind.
   */
  data class RenderModel(
    val uuid: String,
    val title: String?,
    val ingredientList: ICFormattedText,
    val editAction: ICTitledAction?,
    val removeAction: ICTitledAction?,
    val duplicateAction: ICTitledAction?,
    val onUnitConfigurationAction: (ICAction) -> Unit
  )

  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return ILSimpleViewHolder<ICCartItemConfigurationView>(
        parent.inflate(R.layout.ic__cart_unit_configuration_view)
    )
  }

  override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
    // These unchecked casts rely on isForObject having matched a RenderModel and onCreate having
    // built this holder type; any other pairing throws.
    holder as ILSimpleViewHolder<ICCartItemConfigurationView>
    model as RenderModel

    holder.view.bind(model)
    // Only a non-null edit action makes the row clickable; otherwise the listener is cleared so a
    // recycled view keeps no earlier row's click handler.
    model.editAction?.apply {
      holder.view.setOnClickListener(action.into(model.onUnitConfigurationAction))
    } ?: holder.view.setOnClickListener(null)
  }

  object Differ : ICDiffer<Any> {
    override fun areItemsTheSame(old: Any, new: Any): Boolean {
      old as RenderModel
      new as RenderModel
      return old.uuid == new.uuid
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
      old as RenderModel
      new as RenderModel
      return old == new
    }

    /**
     * No partial payload is produced, so any content change rebinds the whole row.
     */
    override fun getChangePayload(old: Any, new: Any): Any? {
      old as RenderModel
      new as RenderModel
      return null
    }
  }
}
