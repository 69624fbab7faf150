/*
 * Reflects over each model's public fields in both directions. fill and read turn a JSONObject
 * into field values, recursing into lists and nested models. toJson and write turn field values
 * back into a JSONObject. stored() decides which fields take part, and a type neither side
 * supports is skipped rather than failing.
 */
package com.valraro.makeyourbook.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A model kept as JSON: new X(json).init() fills the public fields from the JSON and returns the
 * model (null when the text is not a JSON object); toString() gives the fields back as JSON.
 * Fields of other types (a File, say) are left out of both.
 */
public class MyData {
    /**
     * Private, so getFields never returns it and it never appears in the JSON output.
     */
    private transient String json;

    public MyData() {
    }

    public MyData(String json) {
        this.json = json;
    }

    public Object init() {
        try {
            // Any failure, from malformed text to a value of the wrong JSON type, makes the whole
            // init() return null; e.g. {"type":"10"} for a Book fails, as a string is not a
            // Number.
            fill(this, new JSONObject(json));
            return this;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        try {
            return toJson(this).toString();
        } catch (Exception e) {
            // A JSON error, such as a NaN or infinite double, yields an empty object.
            return "{}";
        }
    }

    private static boolean stored(Field field) {
        int mod = field.getModifiers();
        return !Modifier.isStatic(mod) && !Modifier.isTransient(mod);
    }

    private static void fill(Object target, JSONObject object) throws Exception {
        for (Field field : target.getClass().getFields()) {
            // Absent keys and JSON nulls leave the field at its current value, e.g. a default
            // empty list.
            if (stored(field) && object.has(field.getName()) && !object.isNull(field.getName())) {
                Object value = read(object.get(field.getName()), field.getType(), field.getGenericType());
                // A null from read means an unsupported field type, which is left untouched too.
                if (value != null) {
                    field.set(target, value);
                }
            }
        }
    }

    private static Object read(Object value, Class<?> type, Type generic) throws Exception {
        if (type == String.class) {
            // Any JSON value becomes its text, e.g. 12 becomes "12" and a nested object its JSON.
            return value.toString();
        } else if (type == long.class || type == Long.class) {
            // Number covers Integer, Long and Double, so 10.7 read into a long truncates to 10.
            return ((Number) value).longValue();
        } else if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        } else if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        } else if (type == boolean.class || type == Boolean.class) {
            // Returned as is; a non-boolean value then fails in field.set, which fails init().
            return value;
        } else if (type == String[].class) {
            JSONArray array = (JSONArray) value;
            String[] strings = new String[array.length()];
            for (int i = 0; i < strings.length; i++) {
                // getString coerces numbers, so [1, 2] becomes "1" and "2".
                strings[i] = array.getString(i);
            }
            return strings;
        } else if (Map.class.isAssignableFrom(type)) {
            // JSON order is kept: chapters are shown in the order the file gives them
            Map<String, String> map = new LinkedHashMap<>();
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values must be strings or coercible to them, as every map is built as
                // Map<String, String>.
                map.put(key, object.getString(key));
            }
            return map;
        } else if (List.class.isAssignableFrom(type) && generic instanceof ParameterizedType) {
            // The element type must be a plain class, read with itself as its generic type; a raw
            // List gets null from read and is left as is.
            Class<?> element = (Class<?>) ((ParameterizedType) generic).getActualTypeArguments()[0];
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(read(array.get(i), element, element));
            }
            return list;
        } else if (MyData.class.isAssignableFrom(type)) {
            // Nested models need a public no-argument constructor, as getConstructor() finds only
            // public ones.
            Object item = type.getConstructor().newInstance();
            fill(item, (JSONObject) value);
            return item;
        }
        return null;
    }

    private static JSONObject toJson(Object source) throws Exception {
        JSONObject object = new JSONObject();
        for (Field field : source.getClass().getFields()) {
            // Primitive fields box to non-null values, so they are always written; e.g. a Book
            // with no type gives "type":0.
            Object value = stored(field) ? field.get(source) : null;
            if (value != null) {
                Object json = write(value);
                // A null from write marks an unsupported type, such as a File, which is left out.
                if (json != null) {
                    object.put(field.getName(), json);
                }
            }
        }
        return object;
    }

    private static Object write(Object value) throws Exception {
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        } else if (value instanceof String[]) {
            JSONArray array = new JSONArray();
            for (String s : (String[]) value) {
                array.put(s);
            }
            return array;
        } else if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Values go in unchanged, not through write, so maps must hold plain values like
                // the strings read produces.
                object.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            return object;
        } else if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(write(item));
            }
            return array;
        } else if (value instanceof MyData) {
            return toJson(value);
        }
        return null;
    }
}
