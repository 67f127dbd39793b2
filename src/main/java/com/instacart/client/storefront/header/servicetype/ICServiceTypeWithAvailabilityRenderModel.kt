/*
 * Holds the data for the storefront header's service-type row: either a two-option switch or a
 * single icon-and-text option, plus an optional availability label with its own click handler.
 * Every class here writes out equals and hashCode field by field, so two models are equal only
 * when all fields match, including the click lambda.
 */
package com.instacart.client.storefront.header.servicetype

import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color
import com.instacart.design.icon.IconResource

/**
 * The id defaults to one fixed string, so every instance built without an explicit id shares the
 * same id.
 */
class ICServiceTypeWithAvailabilityRenderModel(
    override val id: String = "service-type-render-model",
    val serviceOptions: ServiceOptions,
    val availability: Availability?
) : ICIdentifiable {

  class Availability(
      val icon: IconResource?,
      val label: CharSequence,
      val labelColor: Color,
      val onSelected: () -> Unit
  ) {

    /**
     * All four fields must match; onSelected is a function value, so a separately created lambda
     * generally makes two otherwise identical values unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Availability) return false

      if (icon != other.icon) return false
      if (label != other.label) return false
      if (labelColor != other.labelColor) return false
      if (onSelected != other.onSelected) return false

      return true
    }

    override fun hashCode(): Int {
      // A null icon contributes 0, so with no icon the running result starts at 0 before the
      // label, color and handler hashes are folded in with the 31 multiplier.
      var result = icon?.hashCode() ?: 0
      result = 31 * result + label.hashCode()
      result = 31 * result + labelColor.hashCode()
      result = 31 * result + onSelected.hashCode()
      return result
    }

    override fun toString(): String {
      return "Availability(icon=$icon, label=$label, labelColor=$labelColor, onSelected=$onSelected)"
    }
  }

  sealed class ServiceOptions {
    /**
     * Equality and hash delegate entirely to the wrapped switch model.
     */
    class Double(val switch: TextSwitch.RenderModel) : ServiceOptions() {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Double) return false

        if (switch != other.switch) return false

        return true
      }

      override fun hashCode(): Int {
        return switch.hashCode()
      }

      override fun toString(): String {
        return "Double(switch=$switch)"
      }
    }

    /**
     * Both fields are non-null, so a single option always carries an icon and text.
     */
    class Single(
        val icon: IconResource,
        val text: CharSequence,
    ) : ServiceOptions() {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Single) return false

        if (icon != other.icon) return false
        if (text != other.text) return false

        return true
      }

      override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + text.hashCode()
        return result
      }

      override fun toString(): String {
        return "Single(icon=$icon, text=$text)"
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ICServiceTypeWithAvailabilityRenderModel) return false

    if (id != other.id) return false
    if (serviceOptions != other.serviceOptions) return false
    if (availability != other.availability) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + serviceOptions.hashCode()
    // A null availability adds 0, matching equals, where two null availabilities compare equal.
    result = 31 * result + (availability?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ICServiceTypeWithAvailabilityRenderModel(id=$id, serviceOptions=$serviceOptions, availability=$availability)"
  }
}
