/*
 * Makes one instance per class on first request through its no-argument constructor, caches it
 * statically, and fills fields marked @InjectService with those shared instances.
 */
package org.zaldevio.core.service;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry
{
	private static final Map<Class<?>, Object> services = new HashMap<>();

	public static <T> T get(Class<T> type)
	{
		try
		{
			if(!services.containsKey(type))
				services.put(type, type.newInstance());
			return type.cast(services.get(type));
		}
		catch(ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static void inject(Class<?> target)
	{
		// Only fields declared by target itself are scanned; inherited ones are not filled.
		for(Field field : target.getDeclaredFields())
		{
			try
			{
				if(field.isAnnotationPresent(InjectService.class))
				{
					field.setAccessible(true);
					// Passing null as the target works only for static fields.
					field.set(null, get(field.getType()));
				}
			}
			catch(IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}
}
