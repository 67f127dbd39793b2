/*
 * Describes a departments list module read from JSON: a title and a list of departments, each
 * pairing a labelled action with its images. It also carries the tracking fields that
 * ICModule.Data requires.
 */
package com.instacart.client.api.modules.nav

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

data class ICDepartmentsListData(
  @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
  @JsonProperty("title") val title: String = "",
  @JsonProperty("departments") val departments: List<ICContainerDepartment> = emptyList()
) : ICModule.Data {

  data class ICContainerDepartment(
    @JsonProperty("label_action") val labelAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("images") val images: List<ICImageModel> = emptyList()
  ) {
    companion object {
      /**
       * Shared instance built only from defaults: the EMPTY labelled action and no images.
       * Data-class equality makes it equal to any other default-built department.
       */
      val EMPTY: ICContainerDepartment = ICContainerDepartment()
    }
  }
}
