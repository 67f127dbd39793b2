/*
 * Factory class that takes a span count and declares no members.
 */
package com.instacart.client.departments

internal class ICDepartmentsAdapterFactory(
    spanCount: Int
)
