/*
 * Checks GsonConverter through the JsonConverter interface: an object round trip with its exact
 * JSON text, boxing of a primitive target type, and which inputs give null versus
 * JsonSyntaxException.
 */
package com.jeremyliao.liveeventbus.ipc.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GsonConverterTest {

    static class Event {
        int count;
        String name;
    }

    private final JsonConverter converter = new GsonConverter();

    @Test
    public void convertsToJsonAndBack() {
        Event event = new Event();
        event.count = 3;
        event.name = "tick";
        String json = converter.toJson(event);
        // Fields come out in declaration order, count before name, with no whitespace.
        assertEquals("{\"count\":3,\"name\":\"tick\"}", json);
        Event back = converter.fromJson(json, Event.class);
        assertEquals(3, back.count);
        assertEquals("tick", back.name);

        assertEquals("null", converter.toJson(null));
        // Asking for int.class gives a boxed Integer, hence the comparison with
        // Integer.valueOf(7).
        assertEquals(Integer.valueOf(7), converter.fromJson("7", int.class));
    }

    @Test
    public void emptyInputGivesNullAndBadInputThrows() {
        // Empty and null text both read as null, not as an error.
        assertNull(converter.fromJson("", Event.class));
        assertNull(converter.fromJson(null, Event.class));
        assertThrows(JsonSyntaxException.class, () -> converter.fromJson("{\"count\":", Event.class));
        // A string where the int field expects a number fails too, instead of leaving a default.
        assertThrows(JsonSyntaxException.class, () -> converter.fromJson("{\"count\":\"x\"}", Event.class));
        // Content after a complete value counts as malformed, not as the first value alone.
        assertThrows(JsonSyntaxException.class, () -> converter.fromJson("7 8", int.class));
    }
}
