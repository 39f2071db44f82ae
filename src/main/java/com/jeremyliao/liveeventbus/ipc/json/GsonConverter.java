/*
 * Converts between JSON text and Java objects through one Gson instance, with stricter edge
 * handling than a bare read. fromJson returns null for null or empty input and reads one value
 * leniently. After a non-null result it requires that only the end of the document follows, and it
 * boxes primitive target classes so the final cast can succeed. toJson writes through a JsonWriter
 * made by the same Gson, so its settings apply, and it sends null through the JsonNull element.
 * Checked IO failures become Gson's unchecked exceptions in both directions.
 */
package com.jeremyliao.liveeventbus.ipc.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Objects;

/**
 * JsonConverter built on the gson field. Parse failures come out as unchecked JsonSyntaxException
 * or JsonIOException.
 */
public class GsonConverter implements JsonConverter {

    /**
     * One Gson is shared by both directions, and type adapters are looked up from it on each call.
     */
    private Gson gson = new Gson();

    @Override
    public <T> T fromJson(String json, Class<T> classOfT) {
        Gson gson = this.gson;
        Objects.requireNonNull(gson);
        Object object;
        if (json == null) {
            object = null;
        } else {
            StringReader stringReader = new StringReader(json);
            JsonReader jsonReader = new JsonReader(stringReader);
            jsonReader.setLenient(false);
            // This stays true only until the first peek returns. An EOFException before then means
            // the input held no token, such as "" or "   ", and yields null instead of an error.
            boolean isEmpty = true;
            jsonReader.setLenient(true);
            try {
            	jsonReader.peek();
            	isEmpty = false;
                object = gson.getAdapter(com.google.gson.reflect.TypeToken.get(classOfT)).read(jsonReader);
            } catch (EOFException e) {
                // An EOF after the first token means the value was cut off, such as "{\"a\":", and
                // becomes a JsonSyntaxException.
                if (isEmpty) {
                    object = null;
                } else {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                // The error is rethrown with its cause attached, so the stack of the failed
                // adapter stays visible.
                AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                error.initCause(e);
                throw error;
            } finally {
                // Leniency is reset before the trailing-content check below, so that check reads
                // strictly.
                jsonReader.setLenient(false);
            }

            // After a non-null result the input must be at END_DOCUMENT. Trailing content, such as
            // a second value, throws JsonIOException.
            if (object != null) {
                try {
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // Class.cast on a primitive class throws for every non-null value, since
        // int.class.isInstance(5) is false. Reading "5" as int.class gives an Integer, which
        // passes only once int.class is swapped for Integer.class.
        Class<?> targetClass = classOfT == int.class ? Integer.class
                : classOfT == float.class ? Float.class
                : classOfT == byte.class ? Byte.class
                : classOfT == double.class ? Double.class
                : classOfT == long.class ? Long.class
                : classOfT == char.class ? Character.class
                : classOfT == boolean.class ? Boolean.class
                : classOfT == short.class ? Short.class
                : classOfT == void.class ? Void.class
                : classOfT;
        // A null object passes any cast, so empty input returns null even for a primitive class,
        // and unboxing that at the caller throws NullPointerException.
        return (T) targetClass.cast(object);
    }

    @Override
    public String toJson(Object src) {
        String json;
        Gson gson = this.gson;
        Objects.requireNonNull(gson);
        // Null has no runtime class, so it goes through the element overload with JsonNull.INSTANCE.
        if (src == null) {
            JsonNull jsonElement = JsonNull.INSTANCE;
            StringWriter stringWriter = new StringWriter();
            try {
                gson.toJson(jsonElement, gson.newJsonWriter(stringWriter));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = stringWriter.toString();
        } else {
            Class<?> src_cls = src.getClass();
            StringWriter stringWriter = new StringWriter();
            try {
                // Passing the runtime class serializes the fields of the actual subclass, not only
                // those of a declared supertype.
                gson.toJson(src, src_cls, gson.newJsonWriter(stringWriter));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = stringWriter.toString();
        }
        return json;
    }
}
