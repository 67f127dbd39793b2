/*
 * Reads Android system properties by calling the hidden android.os.SystemProperties getters
 * through reflection. Each getter looks up the class and method on every call and returns the
 * caller's default when the class or method cannot be found, the call throws, or the result has an
 * unexpected type.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.reflect.Method;

public final class SystemProperties
{
	@NonNull
	public static Boolean getSystemBoolean(String key, boolean defValue) throws IllegalArgumentException
	{
		try
		{
			Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
			Method method = SystemProperties.getMethod("getBoolean", String.class, boolean.class);
			// The getter is static, so the receiver passed to invoke is ignored; the class object
			// is passed only to fill that argument.
			Object value = method.invoke(SystemProperties, key, defValue);
			if (value instanceof Boolean)
				return (Boolean) value;
		}
		catch (Throwable e)
		{
			// fail gracefully
		}

		// Any Throwable is caught above, so in practice this method returns defValue instead of
		// throwing the declared exception.
		return defValue;
	}

	@NonNull
	public static Integer getSystemInt(String key, int defVal)
	{
		try
		{
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("getInt", String.class, int.class);
			Object value = get.invoke(c, key, defVal);
			if (value instanceof Integer)
				return (Integer) value;
		}
		catch (Throwable e)
		{
			// fail gracefully
		}

		return defVal;
	}

	@NonNull
	public static Long getSystemLong(String key, long defVal)
	{
		try
		{
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("getLong", String.class, long.class);
			Object value = get.invoke(c, key, defVal);
			if (value instanceof Long)
				return (Long) value;
		}
		catch (Throwable e)
		{
			// fail gracefully
		}

		return defVal;
	}

	/**
	 * Unlike the other getters, this one can return null, because a null defValue is returned as
	 * is.
	 */
	@Nullable
	public static String getSystemString(String key, String defValue)
	{
		try
		{
			Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
			Method get = SystemProperties.getMethod("get", String.class, String.class);
			Object value = get.invoke(SystemProperties, key, defValue);
			if (value instanceof String)
				return (String) value;
		}
		catch (Throwable e)
		{
			// fail gracefully
		}

		return defValue;
	}
}
