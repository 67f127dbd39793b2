/*
 * Subcomponent that injects ICDeliveryOptionFragment; its Builder is an ICSubcomponentBuilder
 * producing this component.
 */
package com.instacart.client.checkout.v2.deliveryoption

import com.instacart.client.core.di.shared.ICSubcomponentBuilder

interface ICDeliveryOptionComponent {
    fun inject(fragment: ICDeliveryOptionFragment)

    interface Builder  : ICSubcomponentBuilder<ICDeliveryOptionComponent>
}
