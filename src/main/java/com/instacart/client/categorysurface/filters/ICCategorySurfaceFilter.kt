/*
 * One filter: id drives selection and callbacks, name is the pill label.
 */
package com.instacart.client.categorysurface.filters

data class ICCategorySurfaceFilter(val id: String, val name: String)
