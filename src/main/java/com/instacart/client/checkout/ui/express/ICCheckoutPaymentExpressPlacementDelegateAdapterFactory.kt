package com.instacart.client.checkout.ui.express

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.checkout.ui.databinding.IcCheckoutPaymentExpressPlacementBinding
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.images.load
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.view.setOnClick

/**
 * The express placement row of the payment step: an icon, its text and a trailing action icon;
 * the whole row is tappable when onClick is set.
 */
object ICCheckoutPaymentExpressPlacementDelegateAdapterFactory {
  data class RenderModel(
    override val id: String,
    val text: CharSequence,
    val icon: Any?,
    val onClick: (() -> Unit)? = null
  ) : ICIdentifiable

  fun createDelegate(): ICItemDelegate<RenderModel> =
    ICAdapterDelegate.builder(RenderModel::class.java).build { args ->
      val binding = IcCheckoutPaymentExpressPlacementBinding.inflate(args.inflater, args.parent, false)
      ICViewInstance(binding.root, bind = { model: RenderModel ->
        binding.text.text = model.text
        binding.icon.load(model.icon)
        binding.rootView.setOnClick(model.onClick)
      })
    }
}
