/*
 * Part of the stand-in for the app's own server (see StubServer). The real server's hosts are left
 * out of the code and no registry serves it; this stand-in is written from the app's requests and
 * parsers alone.
 *
 * Fit shapes an answer's JSON to the class the app parses it into, when that class can be loaded
 * (the stand-in runs in the app's JVM in tests): a value sent as a JSON-encoded string becomes the
 * list or object the field declares, a list or object becomes text where the field is a String,
 * numbers and booleans are converted, and a value that cannot fit is dropped, so that Gson never
 * fails on what the app itself sent earlier. Without the class the JSON is left as it is.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Fit {

    private Fit() {
    }

    /** Loads a class by name from the app's class path, or null. */
    static Class<?> load(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        ClassLoader[] loaders = {Thread.currentThread().getContextClassLoader(), Fit.class.getClassLoader()};
        for (ClassLoader cl : loaders) {
            if (cl == null) {
                continue;
            }
            try {
                return Class.forName(name, false, cl);
            } catch (Throwable ignored) {
                // not on this loader
            }
        }
        return null;
    }

    /** Fits e to the named class ("Page<Elem>": a generic class with its type argument), to a List of it when asList. */
    static JsonElement fit(JsonElement e, String className, boolean asList) {
        String[] names = className == null ? new String[]{null} : className.split("[<>]");
        Class<?> c = load(names[0]);
        if (c == null || e == null) {
            return e;
        }
        Map<TypeVariable<?>, Type> env = new HashMap<TypeVariable<?>, Type>();
        if (names.length > 1 && load(names[1]) != null && c.getTypeParameters().length == 1) {
            env.put(c.getTypeParameters()[0], load(names[1]));
        }
        try {
            if (asList) {
                return fitList(e, c, env);
            }
            return fit(e, c, env);
        } catch (Throwable t) {
            return e;
        }
    }

    private static JsonElement fitList(JsonElement e, Type elem, Map<TypeVariable<?>, Type> env) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            e = parse(e.getAsString());
        }
        if (e == null || !e.isJsonArray()) {
            return null;
        }
        JsonArray out = new JsonArray();
        for (JsonElement x : e.getAsJsonArray()) {
            JsonElement f = fit(x, elem, env);
            if (f != null) {
                out.add(f);
            }
        }
        return out;
    }

    /** Returns e shaped to type t, or null when it cannot be. */
    static JsonElement fit(JsonElement e, Type t, Map<TypeVariable<?>, Type> env) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        if (t instanceof TypeVariable) {
            Type b = env.get(t);
            return b == null ? e : fit(e, b, env);
        }
        if (t instanceof WildcardType) {
            Type[] up = ((WildcardType) t).getUpperBounds();
            return up.length == 0 ? e : fit(e, up[0], env);
        }
        if (t instanceof GenericArrayType) {
            return fitList(e, ((GenericArrayType) t).getGenericComponentType(), env);
        }
        Class<?> raw;
        Type[] args = null;
        if (t instanceof ParameterizedType) {
            raw = (Class<?>) ((ParameterizedType) t).getRawType();
            args = ((ParameterizedType) t).getActualTypeArguments();
        } else if (t instanceof Class) {
            raw = (Class<?>) t;
        } else {
            return e;
        }
        if (raw == String.class || raw == CharSequence.class) {
            if (e.isJsonPrimitive()) {
                return new JsonPrimitive(e.getAsString());
            }
            return new JsonPrimitive(e.toString());
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw) || raw == Boolean.class || raw == Character.class) {
            return primitive(e, raw);
        }
        if (raw.isArray()) {
            return fitList(e, raw.getComponentType(), env);
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Type elem = args != null && args.length == 1 ? args[0] : Object.class;
            return fitList(e, elem, env);
        }
        if (Map.class.isAssignableFrom(raw) || raw == Object.class || JsonElement.class.isAssignableFrom(raw)
                || raw.isEnum() || raw.isInterface() || raw.getName().startsWith("java.") || raw.getName().startsWith("android.")) {
            return e;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            e = parse(e.getAsString());
        }
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        Map<TypeVariable<?>, Type> env2 = new HashMap<TypeVariable<?>, Type>(env);
        if (args != null) {
            TypeVariable<?>[] vars = raw.getTypeParameters();
            for (int i = 0; i < vars.length && i < args.length; i++) {
                env2.put(vars[i], resolve(args[i], env));
            }
        }
        JsonObject src = e.getAsJsonObject();
        JsonObject out = new JsonObject();
        Map<String, Type> fields = new HashMap<String, Type>();
        Class<?> c = raw;
        Type cur = t;
        while (c != null && c != Object.class) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m)) {
                    continue;
                }
                SerializedName sn = f.getAnnotation(SerializedName.class);
                String name = sn != null ? sn.value() : f.getName();
                if (!fields.containsKey(name)) {
                    fields.put(name, resolve(f.getGenericType(), env2));
                }
                if (sn != null) {
                    for (String alt : sn.alternate()) {
                        if (!fields.containsKey(alt)) {
                            fields.put(alt, resolve(f.getGenericType(), env2));
                        }
                    }
                }
            }
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Class<?> sc = (Class<?>) ((ParameterizedType) sup).getRawType();
                Type[] sa = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] sv = sc.getTypeParameters();
                for (int i = 0; i < sv.length && i < sa.length; i++) {
                    env2.put(sv[i], resolve(sa[i], env2));
                }
            }
            c = c.getSuperclass();
        }
        List<String> names = new ArrayList<String>();
        for (Map.Entry<String, JsonElement> en : src.entrySet()) {
            names.add(en.getKey());
        }
        for (String k : names) {
            JsonElement v = src.get(k);
            Type ft = fields.get(k);
            if (ft == null) {
                continue;          // Gson ignores unknown names; leave them out
            }
            JsonElement f = fit(v, ft, env2);
            if (f != null) {
                out.add(k, f);
            }
        }
        return out;
    }

    private static Type resolve(Type t, Map<TypeVariable<?>, Type> env) {
        if (t instanceof TypeVariable && env.containsKey(t)) {
            return env.get(t);
        }
        return t;
    }

    private static JsonElement primitive(JsonElement e, Class<?> raw) {
        if (!e.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        boolean bool = raw == boolean.class || raw == Boolean.class;
        if (bool) {
            if (p.isBoolean()) {
                return p;
            }
            String s = p.getAsString().trim();
            return new JsonPrimitive("true".equalsIgnoreCase(s) || (isNumber(s) && Double.parseDouble(s) != 0));
        }
        if (raw == char.class || raw == Character.class) {
            String s = p.getAsString();
            return s.isEmpty() ? null : new JsonPrimitive(s.substring(0, 1));
        }
        double d;
        if (p.isBoolean()) {
            d = p.getAsBoolean() ? 1 : 0;
        } else if (p.isNumber()) {
            d = p.getAsDouble();
        } else {
            String s = p.getAsString().trim();
            if (!isNumber(s)) {
                return null;
            }
            d = Double.parseDouble(s);
        }
        if (raw == double.class || raw == Double.class || raw == float.class || raw == Float.class
                || raw == Number.class) {
            return new JsonPrimitive(d);
        }
        return new JsonPrimitive((long) d);
    }

    static boolean isNumber(String s) {
        return s != null && s.matches("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?");
    }

    static JsonElement parse(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        if (!(t.startsWith("{") || t.startsWith("["))) {
            return null;
        }
        try {
            return new JsonParser().parse(t);
        } catch (Exception ex) {
            return null;
        }
    }
}
