/*
 * Checks Jsons' conversions between JSON text, beans, maps and lists. It also checks
 * BooleanJsonAdapter, which writes true as 0, reads 0 or "0" as true, and reads 1 or null as
 * false.
 */
package com.norbera.tools.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.io.Serializable;
import java.util.Arrays;

public class JsonsTest {

    public static class Profile implements Serializable {
        public String name;
        public int age;
    }

    public static class Flags {
        public Boolean a;
        public Boolean b;
    }

    @Test
    public void beanMapAndListRoundTrips() {
        Profile p = new Profile();
        p.name = "Ann";
        p.age = 31;
        String json = Jsons.toJson(p);
        assertEquals("Ann", Jsons.fromJson(json, Profile.class).name);
        assertEquals(31, Jsons.fromJsonInvoke(json, Profile.class).age);
        // The expected 31 boxes to Integer, so toMap must keep the int field as an Integer for the
        // values to be equal.
        assertEquals(31, Jsons.toMap(p).get("age"));
        assertEquals(Arrays.asList("a", "b"), Jsons.createJsonToListString("[\"a\",\"b\"]"));
        assertEquals(2, Jsons.createJsonToListMap("[{\"k\":2}]").get(0).get("k"));
    }

    @Test
    public void booleanAdapterSendsTrueAsZero() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Boolean.class, new BooleanJsonAdapter()).create();
        // True is written as the number 0, not as a JSON boolean.
        assertEquals("0", gson.toJson(true));
        assertTrue(gson.fromJson("\"0\"", Boolean.class));
        assertFalse(gson.fromJson("1", Boolean.class));
        // A JSON null for a reads as false and 0 for b reads as true, so the adapter is applied to
        // null values too.
        Flags flags = gson.fromJson("{\"a\":null,\"b\":0}", Flags.class);
        assertFalse(flags.a);
        assertTrue(flags.b);
        flags.a = null;
        // With a set to null, the field is left out of the output, and b, which is true, is
        // written as 0.
        assertEquals("{\"b\":0}", gson.toJson(flags));
    }
}
