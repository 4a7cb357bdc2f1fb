/*
 * Copies JSON objects into Java objects and back by reflection over declared fields, matching each
 * JSON key to the field of the same name. fillObject builds or reuses an instance, fills
 * superclass fields first by recursing on that same instance, then reads each field according to
 * its type, recursing into nested objects. toJsonObject mirrors this, starting from the
 * superclass's JSON and adding the type's own fields. Map and List fields are handled only when a
 * matching MapConverter or ListConverter is registered in converters, and both directions return
 * null instead of throwing.
 */
package melbevo.pusaghblic.melbevo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonMapper<T>
{
  /**
   * Lookups build the key from the field name and the class whose declared fields are being
   * walked, so a field inherited from a superclass is looked up with that superclass.
   */
  public Map<ClassKey, Converter> converters = new HashMap<>();
  
  /**
   * Returns target filled in place when one is given, otherwise a new instance; any exception at
   * this level returns null, while a failed nested object only leaves that field null.
   */
  public final Object fillObject(@NonNull JSONObject json, @NonNull Class<?> type, @Nullable Object parent, @Nullable Object target)
  {
    try
    {
      type.getSimpleName();
      Object result;
      if (target != null)
      {
        result = target;
      }
      else
      {
        // getDeclaredConstructors returns constructors in no particular order, so a no-arg
        // constructor is taken wherever it stands, and otherwise the first one.
        Constructor<?>[] constructors = type.getDeclaredConstructors();
        if (constructors.length == 0)
        {
          result = type.newInstance();
        }
        else
        {
          Constructor<?> constructor = constructors[0];
          for (Constructor<?> candidate : constructors) {
            if (candidate.getParameterTypes().length == 0) {
              constructor = candidate;
            }
          }
          constructor.setAccessible(true);
          Class<?>[] parameterTypes = constructor.getParameterTypes();
          if (parameterTypes.length == 0)
          {
            result = constructor.newInstance();
          }
          else
          {
            // Call the first constructor with zero / false / null for every parameter
            Object[] arguments = new Object[parameterTypes.length];
            for (int i = 0; i < parameterTypes.length; i++)
            {
              Class<?> parameterType = parameterTypes[i];
              // long parameters also get an Integer zero, which reflection widens to long when
              // invoking.
              if (int.class == parameterType || long.class == parameterType) {
                arguments[i] = Integer.valueOf(0);
              } else if (boolean.class == parameterType) {
                arguments[i] = Boolean.FALSE;
              } else if (float.class == parameterType) {
                arguments[i] = Float.valueOf(0.0f);
              } else if (double.class == parameterType) {
                arguments[i] = Double.valueOf(0.0);
              } else if (byte.class == parameterType) {
                arguments[i] = Byte.valueOf((byte) 0);
              } else if (short.class == parameterType) {
                arguments[i] = Short.valueOf((short) 0);
              } else if (char.class == parameterType) {
                arguments[i] = Character.valueOf('\0');
              } else {
                arguments[i] = null;
              }
            }
            result = constructor.newInstance(arguments);
          }
        }
      }
      // Superclass fields are filled first on the same instance; recursion ends at Object, whose
      // superclass is null. If that pass returns null, this level ends up returning null too.
      if (type.getSuperclass() != null)
      {
        Class<?> superclass = type.getSuperclass();
        superclass.getSimpleName();
        result = fillObject(json, superclass, parent, result);
      }
      for (Field field : type.getDeclaredFields())
      {
        field.setAccessible(true);
        // Absent keys leave the field as the constructor or initializer set it, e.g. AdResponse's
        // active stays true.
        if (!json.has(field.getName()))
        {
          field.getName();
          continue;
        }
        Class<?> fieldType = field.getType();
        // Static fields and fields marked JsonSkip are never written, even when the JSON has a
        // matching key.
        if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(JsonSkip.class)) {
          continue;
        }
        if (int.class == fieldType)
        {
          // getInt coerces, so 5.9 or "5" become 5; a value it cannot coerce throws, and the whole
          // call returns null.
          field.setInt(result, json.getInt(field.getName()));
        }
        else if (Integer.class == fieldType)
        {
          // Converted as for int, so a Long, a decimal or a numeric string is read too.
          field.set(result, json.getInt(field.getName()));
        }
        else if (boolean.class == fieldType)
        {
          field.setBoolean(result, json.getBoolean(field.getName()));
        }
        else if (Boolean.class == fieldType)
        {
          field.set(result, json.getBoolean(field.getName()));
        }
        else if (double.class == fieldType)
        {
          field.setDouble(result, json.getDouble(field.getName()));
        }
        else if (Double.class == fieldType)
        {
          field.set(result, json.getDouble(field.getName()));
        }
        else if (float.class == fieldType)
        {
          field.setFloat(result, (float)json.getDouble(field.getName()));
        }
        else if (Float.class == fieldType)
        {
          field.set(result, (float)json.getDouble(field.getName()));
        }
        else if (long.class == fieldType)
        {
          field.setLong(result, json.getLong(field.getName()));
        }
        else if (Long.class == fieldType)
        {
          field.set(result, json.getLong(field.getName()));
        }
        else if (String.class == fieldType)
        {
          // optString never throws here, and a non-string value is stored as its text, e.g. 42
          // becomes "42".
          field.set(result, json.optString(field.getName()));
        }
        else if (JSONObject.class == fieldType)
        {
          // A value of another JSON type makes getJSONObject or getJSONArray throw, failing the
          // whole call.
          field.set(result, json.getJSONObject(field.getName()));
        }
        else if (JSONArray.class == fieldType)
        {
          field.set(result, json.getJSONArray(field.getName()));
        }
        else if (Map.class.isAssignableFrom(fieldType))
        {
          Converter converter = converters.get(new ClassKey(field.getName(), type));
          if (converter instanceof MapConverter)
          {
            // A value that is not an object is skipped, leaving the field as initialized.
            JSONObject mapJson = json.optJSONObject(field.getName());
            if (mapJson != null)
            {
              MapConverter mapConverter = (MapConverter)converter;
              Map map = (Map)mapConverter.factory.create();
              Iterator<String> keys = mapJson.keys();
              while (keys.hasNext())
              {
                String key = keys.next();
                Object value;
                // Numeric wrappers are read with coercion and then cast; a mismatch such as a
                // number under a String element type throws ClassCastException and fails the call.
                if (isSimpleType(mapConverter.elementType))
                {
                  Class elementType = mapConverter.elementType;
                  Object rawValue;
                  if (Integer.class == elementType) {
                    rawValue = mapJson.getInt(key);
                  } else if (Double.class == elementType) {
                    rawValue = mapJson.getDouble(key);
                  } else if (Float.class == elementType) {
                    rawValue = (float)mapJson.getDouble(key);
                  } else if (Long.class == elementType) {
                    rawValue = Long.valueOf(mapJson.getLong(key));
                  } else {
                    rawValue = mapJson.get(key);
                  }
                  value = elementType.cast(rawValue);
                }
                else
                {
                  // Other element types are built by fromJson with this mapper's converters; a
                  // nested failure stores null for that key.
                  value = fromJson(mapJson.getJSONObject(key), (Class)mapConverter.elementType);
                }
                map.put(key, value);
              }
              field.set(result, map);
            }
          }
          else
          {
            fieldType.getSimpleName();
          }
        }
        else if (List.class.isAssignableFrom(fieldType))
        {
          // Same lookup rule as for maps; without a ListConverter the list field is left as
          // initialized.
          Converter converter = converters.get(new ClassKey(field.getName(), type));
          if (converter instanceof ListConverter)
          {
            JSONArray array = json.optJSONArray(field.getName());
            if (array != null)
            {
              ListConverter listConverter = (ListConverter)converter;
              List list = (List)listConverter.factory.create();
              for (int i = 0; i < array.length(); i++)
              {
                Class elementType = listConverter.elementType;
                Object item;
                // Numeric wrapper element types are coerced here; any other type takes the raw
                // JSON value, a JSONObject for class-typed elements.
                if (Integer.class == elementType) {
                  item = array.getInt(i);
                } else if (Double.class == elementType) {
                  item = array.getDouble(i);
                } else if (Float.class == elementType) {
                  item = (float)array.getDouble(i);
                } else if (Long.class == elementType) {
                  item = array.getLong(i);
                } else {
                  item = array.get(i);
                }
                Object value;
                // The branch follows the value actually read, not the element type: a JSONObject
                // goes to fromJson, while a string, number or boolean is cast directly.
                if (isSimpleType(item.getClass())) {
                  value = elementType.cast(item);
                } else {
                  value = fromJson(array.getJSONObject(i), (Class)listConverter.elementType);
                }
                // An element whose nested fill returned null is dropped, so one bad item shortens
                // the list instead of failing the object.
                if (value == null) {
                  field.getName();
                } else {
                  list.add(value);
                }
              }
              field.set(result, list);
            }
          }
          else
          {
            field.getName();
            type.getSimpleName();
          }
        }
        else
        {
          // Any other field type is treated as a nested object and built fresh; a non-object value
          // leaves the field unchanged, and a failed fill sets it to null.
          JSONObject objectJson = json.optJSONObject(field.getName());
          if (objectJson != null)
          {
            field.set(result, fillObject(objectJson, fieldType, result, null));
          }
          else
          {
            field.getName();
            type.getSimpleName();
          }
        }
      }
      return result;
    }
    catch (Exception e)
    {
      return null;
    }
  }
  
  /**
   * Covers int, boolean, double, float and long with their wrappers, plus String; byte, short,
   * char and everything else go down the nested-object paths.
   */
  public static boolean isSimpleType(Class<?> type)
  {
    return (int.class == type) || (Integer.class == type) || (boolean.class == type) || (Boolean.class == type) || (double.class == type) || (Double.class == type) || (float.class == type) || (Float.class == type) || (long.class == type) || (Long.class == type) || (String.class == type);
  }
  
  public T fromJson(@NonNull JSONObject json, @NonNull Class<T> type)
  {
    return type.cast(fillObject(json, type, null, null));
  }
  
  /**
   * Uses the runtime class, so fields of a subclass instance are written even when T names a
   * supertype.
   */
  @Nullable
  public JSONObject toJson(@NonNull T value)
  {
    return toJsonObject(value, value.getClass());
  }
  
  /**
   * If the superclass pass returns null, an empty object is used instead, so a superclass failure
   * drops only the superclass's keys while this level's fields are still written.
   */
  @Nullable
  public final JSONObject toJsonObject(@NonNull Object source, Class<?> type)
  {
    try
    {
      type.getSimpleName();
      Class<?> superclass = type.getSuperclass();
      JSONObject json;
      if ((superclass != null) && (Object.class != superclass))
      {
        superclass.getSimpleName();
        json = toJsonObject(source, superclass);
      }
      else
      {
        json = null;
      }
      if (json == null) {
        json = new JSONObject();
      }
      for (Field field : type.getDeclaredFields())
      {
        field.setAccessible(true);
        // Null fields are left out rather than written as JSON null.
        if (field.get(source) == null)
        {
          field.getName();
          continue;
        }
        Class<?> fieldType = field.getType();
        if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(JsonSkip.class)) {
          continue;
        }
        // An inner class keeps a reference to its enclosing instance; leave it out
        if (!Modifier.isStatic(type.getModifiers()) && type.getEnclosingClass() == fieldType) {
          continue;
        }
        // field.get returns primitives boxed, which is why the wrapper casts work for both
        // primitive and wrapper fields.
        if ((int.class == fieldType) || (Integer.class == fieldType)) {
          json.put(field.getName(), ((Integer)field.get(source)).intValue());
        } else if ((boolean.class == fieldType) || (Boolean.class == fieldType)) {
          json.put(field.getName(), ((Boolean)field.get(source)).booleanValue());
        } else if ((double.class == fieldType) || (Double.class == fieldType)) {
          json.put(field.getName(), ((Double)field.get(source)).doubleValue());
        } else if ((float.class == fieldType) || (Float.class == fieldType)) {
          // JSONObject has no float put, so the value widens to double: 0.1f is written as
          // 0.10000000149011612. A NaN or infinite value makes put throw, and the call returns
          // null.
          json.put(field.getName(), ((Float)field.get(source)).floatValue());
        } else if ((long.class == fieldType) || (Long.class == fieldType)) {
          json.put(field.getName(), ((Long)field.get(source)).longValue());
        } else if ((String.class == fieldType) || (JSONObject.class == fieldType) || (JSONArray.class == fieldType)) {
          json.put(field.getName(), field.get(source));
        } else if (Map.class.isAssignableFrom(fieldType)) {
          // Keys are turned into strings with toString, and null values are skipped.
          if (converters.get(new ClassKey(field.getName(), type)) instanceof MapConverter)
          {
            JSONObject mapJson = new JSONObject();
            Object value = field.get(source);
            if (value != null)
            {
              Map map = (Map)value;
              for (Object key : map.keySet())
              {
                Object entry = map.get(key);
                if (entry != null)
                {
                  if (!isSimpleType(entry.getClass())) {
                    // A nested value that fails to convert becomes null, and putting null removes
                    // the key, so that entry is left out.
                    entry = toJsonObject(entry, entry.getClass());
                  }
                  mapJson.put(key.toString(), entry);
                }
              }
            }
            json.put(field.getName(), mapJson);
          }
          else
          {
            fieldType.getSimpleName();
          }
        }
        else if (List.class.isAssignableFrom(fieldType))
        {
          // Null items and items that fail to convert are left out of the array.
          if (converters.get(new ClassKey(field.getName(), type)) instanceof ListConverter)
          {
            JSONArray array = new JSONArray();
            Object value = field.get(source);
            if (value != null)
            {
              for (Object item : (List)value)
              {
                if (item != null)
                {
                  Object converted;
                  if (isSimpleType(item.getClass())) {
                    converted = item;
                  } else {
                    converted = toJsonObject(item, item.getClass());
                  }
                  if (converted == null)
                  {
                    item.getClass();
                  }
                  else
                  {
                    array.put(converted);
                  }
                }
              }
            }
            json.put(field.getName(), array);
          }
          else
          {
            fieldType.getSimpleName();
          }
        }
        else
        {
          // Written as a nested object from its runtime class; a failed conversion puts null,
          // which leaves the key out.
          Object value = field.get(source);
          if (value != null) {
            json.put(field.getName(), toJsonObject(value, value.getClass()));
          } else {
            fieldType.getSimpleName();
          }
        }
      }
      return json;
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
