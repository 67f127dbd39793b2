/*
 * Declares the injection entry point that ICMaintenanceActivity calls on itself in onCreate, along
 * with a builder type for the component.
 */
package com.instacart.client.core.network.maintenance

import com.instacart.client.core.di.shared.ICSubcomponentBuilder

interface ICMaintenanceActivityComponent {
  fun inject(activity: ICMaintenanceActivity)

  interface Builder : ICSubcomponentBuilder<ICMaintenanceActivityComponent>
}
