/*
 * Builds an aisle header view instance by inflating the header row layout and attaching a bind
 * action that keeps the binding and fills the row from each model it is given.
 */
package com.instacart.client.collections

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.collections.databinding.IcCollectionsAisleHeaderRowBinding

class ICAisleHeaderRenderModelDelegateBinder : (ICViewArguments) -> ICViewInstance<ICAisleHeaderRenderModel> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICAisleHeaderRenderModel> {
    // Passing false leaves attaching the view to the caller instead of adding it to the parent
    // here.
    val binding = IcCollectionsAisleHeaderRowBinding.inflate(arguments.inflater, arguments.parent, false)
    val root = binding.root
    val bindAction = ICAisleHeaderRenderModelDelegateBindAction(binding)
    // The row's root view becomes the instance's view, and each later bind goes through the stored
    // bind action.
    val viewInstance = ICViewInstance<ICAisleHeaderRenderModel>(
      root,
      null,
      bind = bindAction
    )
    return viewInstance
  }

}
