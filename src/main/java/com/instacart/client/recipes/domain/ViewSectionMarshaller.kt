/*
 * Writes a RecipeDetailQuery.ViewSection into an Apollo response. It writes the typename, then the
 * primary image, then the brand logo image, following RESPONSE_FIELDS order 0, 1, 2, and each
 * image goes through its own marshaller.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(private val section: RecipeDetailQuery.ViewSection) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(RecipeDetailQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    // field holds the current RESPONSE_FIELDS slot and is reassigned before the brand logo write.
    var field = RecipeDetailQuery.ViewSection.RESPONSE_FIELDS[1]
    val primaryImage = section.primaryImage
    // Absent images are written as null objects
    val primaryImageMarshaller: ResponseFieldMarshaller? = if (primaryImage == null) null else PrimaryImageMarshaller(primaryImage)
    writer.writeObject(field, primaryImageMarshaller)
    field = RecipeDetailQuery.ViewSection.RESPONSE_FIELDS[2]
    val brandLogoImage = section.brandLogoImage
    var brandLogoImageMarshaller: BrandLogoImageMarshaller? = null
    // The brand logo gets the same null rule as the primary image, written here with an if.
    if (brandLogoImage != null) {
      brandLogoImageMarshaller = BrandLogoImageMarshaller(brandLogoImage)
    }

    writer.writeObject(field, brandLogoImageMarshaller)
  }
}
