/*
 * Immutable department record: legacyId and collectionType may be null, and every other field is
 * required.
 */
package com.instacart.client.departments

import com.instacart.client.graphql.core.fragment.ImageModel

data class Department(
  val id: String,
  val name: String,
  val slug: String,
  val legacyId: String?,
  val legacyPath: String,
  val collectionType: String?,
  val images: List<ImageModel>
)
