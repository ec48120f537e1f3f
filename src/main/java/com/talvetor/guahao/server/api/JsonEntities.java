/*
 * Reflection-based mapping between entity objects and org.json values. read creates an entity
 * through its no-argument constructor and fills fields from keys of the same name, with value
 * converting each JSON value to the field's declared type; write goes the other way through
 * toJson. Both walk the class and its superclasses up to Object, ignore static and synthetic
 * fields, and share the date patterns.
 */
package com.talvetor.guahao.server.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Copies entities to and from JSON by field name: the server's keys are the entities' field names. */
final class JsonEntities {

    static <T> T read(JSONObject json, Class<T> type) throws JSONException {
        try {
            // The constructor may be private, hence setAccessible; a type without one throws
            // NoSuchMethodException, reported as JSONException.
            java.lang.reflect.Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            T entity = c.newInstance();
            for (Class<?> k = type; k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    // Missing keys and JSON null leave the field at its default, so partial
                    // replies still map.
                    if (!skip(f) && !json.isNull(f.getName())) {
                        f.setAccessible(true);
                        f.set(entity, value(json.get(f.getName()), f.getGenericType()));
                    }
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new JSONException(e.toString());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static List readList(JSONArray array, Type item) throws JSONException {
        List list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            list.add(value(array.get(i), item));
        }
        return list;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object value(Object v, Type type) throws JSONException {
        // A generic type such as List<String> is reduced to its raw class; list fields must
        // declare an element type, since it is taken from the first type argument.
        Class c = type instanceof ParameterizedType ? (Class) ((ParameterizedType) type).getRawType() : (Class) type;
        if (List.class.isAssignableFrom(c)) {
            return readList((JSONArray) v, ((ParameterizedType) type).getActualTypeArguments()[0]);
        }
        if (c == String.class) return v.toString();
        // Numbers are narrowed by the Number methods, so 3.7 read into an int field becomes 3.
        if (c == int.class || c == Integer.class) return ((Number) v).intValue();
        if (c == long.class || c == Long.class) return ((Number) v).longValue();
        if (c == double.class || c == Double.class) return ((Number) v).doubleValue();
        if (c == boolean.class || c == Boolean.class) return (Boolean) v;
        if (c.isEnum()) return Enum.valueOf(c, v.toString());
        if (c == Date.class) {
            String s = v.toString();
            try {
                // Lengths separate the patterns: yyyy-MM-dd is exactly 10 characters, and
                // yyyy-MM-dd HH:mm is 16 and is parsed with time.
                return format(s.length() > 10).parse(s);
            } catch (ParseException e) {
                throw new JSONException("bad date " + s);
            }
        }
        // Any other class is read as a nested entity, so the value must be a JSONObject.
        return read((JSONObject) v, c);
    }

    static JSONObject write(Object entity) throws JSONException {
        JSONObject json = new JSONObject();
        try {
            for (Class<?> k = entity.getClass(); k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (!skip(f)) {
                        f.setAccessible(true);
                        // JSONObject.put with a null value removes the key, so null fields are
                        // left out.
                        json.put(f.getName(), toJson(f.get(entity)));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new JSONException(e.toString());
        }
        return json;
    }

    private static Object toJson(Object v) throws JSONException {
        if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean) return v;
        if (v instanceof Enum) return ((Enum<?>) v).name();
        // Dates are always written with hours and minutes, so a date-only value comes back as
        // midnight.
        if (v instanceof Date) return format(true).format((Date) v);
        if (v instanceof List) {
            JSONArray array = new JSONArray();
            for (Object o : (List<?>) v) array.put(toJson(o));
            return array;
        }
        return write(v);
    }

    private static boolean skip(Field f) {
        return Modifier.isStatic(f.getModifiers()) || f.isSynthetic();
    }

    private static SimpleDateFormat format(boolean withTime) {
        // A new formatter per call, because SimpleDateFormat keeps parse state and is not meant to
        // be shared between threads.
        return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
    }
}
