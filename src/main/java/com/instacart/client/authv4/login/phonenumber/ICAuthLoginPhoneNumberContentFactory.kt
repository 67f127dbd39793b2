/*
 * Holds the phone-number login analytics, which the transitions reach as factory.analytics. It
 * also builds a spacer row for the recycler list from the ds_space_16pt dimension resource.
 */
package com.instacart.client.authv4.login.phonenumber

import com.instacart.client.authv4.login.phonenumber.analytics.ICAuthLoginPhoneNumberAnalytics
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

class ICAuthLoginPhoneNumberContentFactory(
    val analytics: ICAuthLoginPhoneNumberAnalytics,
) {
    fun space(): ICSpaceAdapterDelegate.RenderModel {
        return ICSpaceAdapterDelegate.RenderModel(
            height = Dimension.Resource(R.dimen.ds_space_16pt)
        )
    }
}
