/*
 * Inflates the service-type layout, enlarges the availability label's touch target, and returns a
 * view instance whose bind function is a ServiceTypeBinder over the same binding.
 */
package com.instacart.client.storefront.header.servicetype

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontServiceTypeWithAvailabilityBinding
import com.instacart.snacks.utils.SnacksUtils

class ServiceTypeViewFactory : (ICViewArguments) -> ICViewInstance<ICServiceTypeWithAvailabilityRenderModel> {

  override fun invoke(build: ICViewArguments): ICViewInstance<ICServiceTypeWithAvailabilityRenderModel> {
    val parent = build.parent
    // attachToRoot is false, so the parent is used only for layout params and the view is returned
    // unattached.
    val inflate = build.inflater.inflate(R.layout.ic__storefront_service_type_with_availability, parent, false)

    val bindingResult = IcStorefrontServiceTypeWithAvailabilityBinding.bind(inflate)

    val pad16 = SnacksUtils.dpToPx(16, bindingResult.root.context)
    val availabilityLabel = bindingResult.availabilityLabel
    val labelParent = availabilityLabel.parent as View
    // Once the parent is laid out, widen the label's touch area on every side
    labelParent.post {
      // getHitRect is empty before layout, which is why this runs in a posted block; with pad16 at
      // 16 px, a 100 by 40 label becomes a 132 by 72 touch area, and the delegate replaces any
      // earlier one on the parent.
      val hitRect = Rect()
      availabilityLabel.getHitRect(hitRect)
      hitRect.left -= pad16
      hitRect.top -= pad16
      hitRect.right += pad16
      hitRect.bottom += pad16
      labelParent.touchDelegate = TouchDelegate(hitRect, availabilityLabel)
    }

    return ICViewInstance(
        bindingResult.root,
        null,
        bind = ServiceTypeBinder(bindingResult)
    )
  }
}
