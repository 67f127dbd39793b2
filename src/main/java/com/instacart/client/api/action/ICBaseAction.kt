/*
 * Pairs an action's type string with its payload of type T.
 */
package com.instacart.client.api.action

interface ICBaseAction<T> {
  val type: String
  val data: T
}
