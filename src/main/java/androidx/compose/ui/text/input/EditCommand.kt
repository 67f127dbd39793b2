/*
 * Two extension helpers: one wraps a recipe in an ICElement, taking its element details out of a
 * copy of the tracking properties, and one looks up a Kotlin JVM binary class by ClassId.
 */
package androidx.compose.ui.text.input

import com.instacart.client.inspirationtab.data.ICInspirationRecipe
import com.instacart.client.page.analytics.ICElement
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

// Moves the nested "element_details" map out of the tracking properties and into the element's details.
fun ICInspirationRecipe.asElement(trackingProperties: Map<String, Any?>): ICElement<ICInspirationRecipe> {
    // The map is copied, so the caller's map keeps element_details; if the value is not a map it
    // is still removed, and the details become empty.
    val properties = trackingProperties.toMutableMap()
    @Suppress("UNCHECKED_CAST")
    val details = properties.remove("element_details") as? Map<String, Any?>
    return ICElement(
        data = this,
        elementDetails = details ?: emptyMap(),
        trackingProperties = properties
    )
}

fun KotlinClassFinder.findKotlinClass(id: ClassId): KotlinJvmBinaryClass? = findKotlinClassOrContent(id)?.toKotlinJvmBinaryClass()
