/*
 * Inflates the trial landing header layout and pairs its root view with a header binder over the
 * same binding, so each later bind fills those views.
 */
package com.instacart.client.express.modules.triallanding

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.express.databinding.IcAccountTrialLandingHeaderBinding

class ICTrialLandingHeaderInflater : (ICViewArguments) -> ICViewInstance<ICTrialLandingHeaderRenderModel> {
  override fun invoke(args: ICViewArguments): ICViewInstance<ICTrialLandingHeaderRenderModel> {
    val binding = IcAccountTrialLandingHeaderBinding.inflate(args.inflater, args.parent, false)
    return ICViewInstance(view = binding.root, bind = ICTrialLandingHeaderBinder(binding))
  }
}
