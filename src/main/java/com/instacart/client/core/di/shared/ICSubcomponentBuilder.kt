/*
 * Generic contract for an object whose build() returns a T.
 */
package com.instacart.client.core.di.shared

interface ICSubcomponentBuilder<T> {
  fun build(): T
}
