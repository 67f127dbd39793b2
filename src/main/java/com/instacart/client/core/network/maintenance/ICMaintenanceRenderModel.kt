/*
 * Carries the maintenance screen's content as a parcelable intent extra. The no-argument
 * constructor gives all-empty fields, which the activity shows as fully hidden views.
 */
package com.instacart.client.core.network.maintenance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICMaintenanceRenderModel(
  val descriptionLines: List<String>,
  val imageUrl: String,
  val actionLabel: String,
  val title: String
) : Parcelable {
  constructor() : this(
    descriptionLines = emptyList(),
    imageUrl = "",
    actionLabel = "",
    title = ""
  )
}
