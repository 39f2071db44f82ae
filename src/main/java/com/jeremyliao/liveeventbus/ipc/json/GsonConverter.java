package com.jeremyliao.liveeventbus.ipc.json;

import d.b.c.c0.a;
import d.b.c.c0.b_2;
import d.b.c.c0.d_2;
import d.b.c.i;
import d.b.c.o;
import d.b.c.p;
import d.b.c.v;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Objects;

/**
 * JsonConverter built on the gson field. Parse failures come out as unchecked v or o exceptions.
 */
public class GsonConverter implements JsonConverter {

    private i gson = new i();

    @Override
    public <T> T fromJson(String json, Class<T> classOfT) {
        i gson = this.gson;
        Objects.requireNonNull(gson);
        Object object;
        if (json == null) {
            object = null;
        } else {
            StringReader stringReader = new StringReader(json);
            a jsonReader = new a(stringReader);
            // The reader flag is true only for the parse and is set back to false in the finally
            // block.
            jsonReader.g = false;
            boolean isEmpty = true;
            jsonReader.g = true;
            try {
            	jsonReader.W();
            	isEmpty = false;
                object = gson.b(new d.b.c.b0.a<>(classOfT)).a(jsonReader);
            } catch (EOFException e) {
                // isEmpty is still true only when the first reader call failed, so input with no
                // tokens yields null instead of an error.
                if (isEmpty) {
                    object = null;
                } else {
                    throw new v(e);
                }
            } catch (IllegalStateException e) {
                throw new v(e);
            } catch (IOException e) {
                throw new v(e);
            } catch (AssertionError e) {
                // Rethrown with a prefixed message, keeping the original as its cause.
                AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                error.initCause(e);
                throw error;
            } finally {
                jsonReader.g = false;
            }

            // After a non-null result the input must be at END_DOCUMENT. Trailing content, such as
            // a second value, throws o.
            if (object != null) {
                try {
                    if (jsonReader.W() != b_2.END_DOCUMENT) {
                        throw new o("JSON document was not fully consumed.");
                    }
                } catch (d_2 e) {
                    throw new v(e);
                } catch (IOException e) {
                    throw new o(e);
                }
            }
        }
        // Class.cast on a primitive class rejects every non-null object, so primitives are swapped
        // for their wrappers first. For example int.class becomes Integer.class.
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
        // A null result passes the cast for any target class.
        return (T) targetClass.cast(object);
    }

    @Override
    public String toJson(Object src) {
        String json;
        i gson = this.gson;
        Objects.requireNonNull(gson);
        // Null has no runtime class, so it goes through the element overload with p.a.
        if (src == null) {
            p jsonElement = p.a;
            StringWriter stringWriter = new StringWriter();
            try {
                gson.e(jsonElement, gson.d(stringWriter));
            } catch (IOException e) {
                throw new o(e);
            }
            json = stringWriter.toString();
        } else {
            // Serialised using its runtime class.
            Class<?> src_cls = src.getClass();
            StringWriter stringWriter = new StringWriter();
            try {
                gson.f(src, src_cls, gson.d(stringWriter));
            } catch (IOException e) {
                throw new o(e);
            }
            json = stringWriter.toString();
        }
        return json;
    }
}
