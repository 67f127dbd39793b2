/*
 * Finds a differ by walking an item's class chain up to Object, then checking the interfaces
 * declared directly on the item's own class.
 */
package com.instacart.client.core.recycler.diff

class ICTypedResolver(
  private val typedDiffers: Map<Class<*>, ICDiffer<*>>
) : ICDiffResolver {
  override fun findDiffer(item: Any): ICDiffer<*>? {
    var c: Class<*>? = item.javaClass
    while (c != null && c != Object::class.java) {
      val klass: Class<*>? = c
      val differ = typedDiffers[klass]
      if (differ != null) {
        return differ
      }
      c = c.superclass
    }
    // getInterfaces lists only directly declared interfaces, so those on superclasses or
    // superinterfaces are never searched.
    for (interfaceClass in item.javaClass.interfaces) {
      val differ = typedDiffers[interfaceClass]
      if (differ != null) {
        return differ
      }
    }
    return null
  }
}
