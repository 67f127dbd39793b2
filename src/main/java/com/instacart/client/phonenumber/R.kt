/*
 * Adds two NameResolver extension functions that turn an index into a ClassId, built from the
 * qualified name and local flag, or into a Name.
 */
package com.instacart.client.phonenumber

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

object R {
    object layout {
        @JvmStatic
        fun NameResolver.getClassId(index: Int): ClassId {
            return ClassId.fromString(getQualifiedClassName(index), isLocalClassName(index))
        }

        @JvmStatic
        fun NameResolver.getName(index: Int): Name {
            return Name.guessByFirstCharacter(getString(index))
        }
    }
}
