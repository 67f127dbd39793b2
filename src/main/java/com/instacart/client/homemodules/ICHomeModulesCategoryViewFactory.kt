/*
 * Inflates one category item and wires its click and bind handlers to one shared reference. The
 * binder writes the current model into that reference, and the tap action reads it. A click
 * therefore always acts on the most recently bound category. Each call makes a fresh reference, so
 * recycled views never share state.
 */
package com.instacart.client.homemodules

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.homemodules.impl.databinding.IcHomeModulesCategoryItemBinding
import com.instacart.client.starmarket.R
import com.instacart.design.view.ViewUtils
import kotlin.jvm.internal.Ref

class ICHomeModulesCategoryViewFactory : (ICViewArguments) -> ICViewInstance<ICHomeModulesItemRenderModel.Category> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICHomeModulesItemRenderModel.Category> {
    // Empty until the first bind, so a click before then is ignored.
    val currentModel = Ref.ObjectRef<ICHomeModulesItemRenderModel.Category?>()
    val inflater = arguments.inflater
    val parent = arguments.parent
    val views = inflater.inflate(R.layout.ic__home_modules_category_item, parent, false)
    val binding = IcHomeModulesCategoryItemBinding.bind(views)
    val view = binding.root
    val onClick = ICHomeModulesCategoryTapAction(currentModel)
    ViewUtils.setOnClick(view, onClick)
    val onBind = ICHomeModulesCategoryBinder(binding, currentModel)
    // The second argument is passed as null.
    return ICViewInstance(view, null, bind = onBind)
  }
}
