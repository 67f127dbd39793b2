/*
 * Builds StoreRow models for retailers. createStoreRow turns an ICRetailerServices into a row
 * whose main availability line comes from the delivery ETA template or, failing that, from the
 * caller's per-service strings. It takes the secondary line ready-made from the caller, who can
 * build it with additionalServiceAvailability. badgeColor supplies the label color, with a gray
 * fallback.
 */
package com.instacart.client.retailers.ui

import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.toColor
import com.instacart.client.graphql.retailers.AvailableRetailerServicesQuery
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.logging.ICLog
import com.instacart.client.retailer.servicesetas.ICRetailerServiceInfo
import com.instacart.client.retailer.servicesetas.ICServiceAvailability
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.molecules.Marker
import com.instacart.design.organisms.StoreRow

class ICStoreRowFactoryImpl : ICStoreRowFactory {

  override fun additionalServiceAvailability(
    eta: ICRetailerServiceInfo.ServiceEta?,
    prop: ICRetailerServices.DeliveryValueProp?
  ): StoreRow.ServiceAvailability? {
    // An ETA takes priority over the value prop; with neither, there is no secondary availability
    // line.
    return when {
      eta != null -> {
        StoreRow.ServiceAvailability(
          ICServiceAvailability(
            text = eta.formattedEtaString(),
            color = eta.textColor.toColor(),
            styledText = eta.etaString
          ),
          icon = eta.storeRowServiceAvailabilityIcon
        )
      }
      prop != null -> {
        StoreRow.ServiceAvailability(
          ICServiceAvailability(
            text = prop.text,
            color = prop.color.toColor(),
            styledText = prop.text,
          ),
          icon = prop.iconName?.let { Icon.fromName(it) }?.let { IconResourceImpl(it.resId) }?.let { resource ->
            StoreRow.ServiceAvailability.Icon(resource, prop.color.toColor(), 16)
          }
        )
      }
      else -> null
    }
  }

  override fun badgeColor(badge: AvailableRetailerServicesQuery.Badge): Color {
    // When toColor yields null, the gray 70 resource is used instead.
    return badge.backgroundColor.toColor() ?: ResourceColor(R.color.ds_system_grayscale_70)
  }

  override fun createStoreRow(
    retailer: ICRetailerServices,
    deliveryStringFactory: () -> String,
    pickupStringFactory: () -> String,
    subtitleFactory: (() -> String?)?,
    availability: StoreRow.ServiceAvailability?,
    logoImageFactory: (ImageModel?) -> Image?,
    onSelected: () -> Unit
  ): StoreRow {
    return StoreRow(
      id = retailer.id,
      // Without a logo the row's image view is cleared.
      logoImage = logoImageFactory(retailer.logoImage) ?: Image { it.setImageDrawable(null) },
      name = retailer.name,
      serviceAvailability = run {
        val deliveryEta = retailer.deliveryEta
        val etaTemplate = deliveryEta?.etaTemplateString
        // The template path needs both a delivery ETA and its template. For example, the template
        // "Arrives {eta_string}" with etaString "by 3pm" gives "Arrives by 3pm", and a null
        // etaString leaves "Arrives ".
        val text = if (deliveryEta != null && etaTemplate != null) {
          // Fill the {key} placeholders of the ETA template
          var etaText: String = etaTemplate
          mapOf("eta_string" to (deliveryEta.etaString ?: "")).forEach { (key, value) ->
            etaText = etaText.replace("{$key}", value)
          }
          etaText
        } else {
          val etaStringBuilder = StringBuilder()
          // Services are joined in list order, so ["delivery", "pickup"] gives the delivery
          // string, a bullet, then the pickup string; each factory is called only when its service
          // is listed.
          retailer.services.forEach { service ->
            val serviceString = when (service) {
              "delivery" -> deliveryStringFactory.invoke()
              "pickup" -> pickupStringFactory.invoke()
              else -> {
                // An unknown service is logged, and its raw name is shown rather than dropped.
                ICLog.e("unknown service type: $service")
                service
              }
            }
            // Blank strings are skipped, and a separator is added only after existing text, so no
            // leading or doubled bullets appear.
            if (serviceString.isNotBlank()) {
              if (etaStringBuilder.isNotEmpty()) {
                etaStringBuilder.append(" \u2022 ")
              }
              etaStringBuilder.append(serviceString)
            }
          }
          etaStringBuilder.toString()
        }
        // styledText, color and icon come only from the delivery ETA, so they are null whenever
        // deliveryEta is null.
        StoreRow.ServiceAvailability(
          ICServiceAvailability(
            text = text,
            styledText = deliveryEta?.etaString,
            color = deliveryEta?.textColor?.toColor(),
            badgeText = subtitleFactory?.invoke()
          ),
          icon = deliveryEta?.storeRowServiceAvailabilityIcon
        )
      },
      additionalServiceAvailability = availability,
      onSelected = onSelected,
      label = retailer.badge?.let { badge ->
        StoreRow.Label(
          text = badge.labelString,
          color = badgeColor(badge)
        )
      },
      categoryAttributes = if (retailer.showCategoryDescriptor) {
        // An empty attribute list yields an empty string, not null.
        retailer.categoryAttributes.joinToString(separator = " \u2022 ")
      } else null,
      badges = retailer.attributes.map { attribute ->
        Marker(
          text = attribute.text,
          strokeColor = attribute.outlineColor.toColor(),
          contentColor = attribute.textColor.toColor()
        )
      }
    )
  }
}
