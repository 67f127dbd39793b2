/*
 * Contract for any type that exposes a string identifier named id.
 */
package com.instacart.client.graphql.retailers.data

interface ICHasRetailerId {
  val id: String
}
