/*
 * Builds one value-prop row by inflating its layout binding. It returns the root view wrapped in
 * an ICViewInstance whose bind callback is a RelaunchValuePropBinder that writes into that same
 * binding.
 */
package com.instacart.client.express.account.nonmember.delegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.express.modules.ICNonMemberAccountLandingData
import com.instacart.client.express.databinding.IcExpressAccountTrialRelaunchValuePropBinding

internal class RelaunchValuePropViewBuilder : (ICViewArguments) -> ICViewInstance<ICNonMemberAccountLandingData.ValueProp> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICNonMemberAccountLandingData.ValueProp> {
        val binding = IcExpressAccountTrialRelaunchValuePropBinding.inflate(
            build.inflater, build.parent, false
        )
        return ICViewInstance(
            binding.root,
            null,
            bind = RelaunchValuePropBinder(binding),
        )
    }
}
