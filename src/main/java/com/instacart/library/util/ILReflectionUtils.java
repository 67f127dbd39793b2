package com.instacart.library.util;

import java.lang.reflect.ParameterizedType;

public class ILReflectionUtils {

    /*
     * Gets the {@link Class} object of a generic type defined in the base class.
     */
    public static <T> Class<T> getGenericParameterType(final Class cls,
            final int index) {
        // Works only when cls directly extends a parameterized class with a concrete Class
        // argument. Otherwise the casts throw ClassCastException, and a bad index throws
        // ArrayIndexOutOfBoundsException.
        final ParameterizedType t =
                (ParameterizedType) cls.getGenericSuperclass();
        return (Class<T>) t.getActualTypeArguments()[index];
    }
}
