/*
 * Inflates one store item and wires its click and bind handlers to one shared reference. The
 * binder writes the current model into that reference, and the tap action reads it. A click
 * therefore acts on the store last bound to this view. A fresh reference per call keeps separate
 * views apart.
 */
package com.instacart.client.homemodules

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.homemodules.impl.databinding.IcHomeModulesStoreItemBinding
import com.instacart.client.starmarket.R
import com.instacart.design.view.ViewUtils
import kotlin.jvm.internal.Ref

class ICHomeModulesStoreViewFactory : (ICViewArguments) -> ICViewInstance<ICHomeModulesItemRenderModel.Store> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICHomeModulesItemRenderModel.Store> {
    // Empty until the first bind, so an early click is ignored.
    val currentModel = Ref.ObjectRef<ICHomeModulesItemRenderModel.Store?>()
    val inflater = arguments.inflater
    val parent = arguments.parent
    val views = inflater.inflate(R.layout.ic__home_modules_store_item, parent, false)
    val binding = IcHomeModulesStoreItemBinding.bind(views)
    val view = binding.root
    val onClick = ICHomeModulesStoreTapAction(currentModel)
    ViewUtils.setOnClick(view, onClick)
    val onBind = ICHomeModulesStoreBinder(binding, currentModel)
    // The second argument is passed as null.
    return ICViewInstance(view, null, bind = onBind)
  }
}
