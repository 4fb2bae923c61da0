/*
 * Gson adapter that stores a Boolean as a number and reads it back leniently. On write, true
 * becomes 0, false becomes 1 and null becomes JSON null. On read, a number or string equal to 0
 * gives true, and a JSON boolean is taken as is.
 */
package com.norbera.tools.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanJsonAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter writer, Boolean value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value ? 0 : 1);
    }

    @Override
    public Boolean read(JsonReader reader) throws IOException {
        JsonToken jsonToken = reader.peek();
        switch (jsonToken) {
            case NUMBER:
                return reader.nextInt() == 0;
            case STRING:
                return reader.nextString().equals("0");
            case BOOLEAN:
                return reader.nextBoolean();
            default:
                // A null or any other token is read past, so the next value is read from its start.
                reader.skipValue();
                break;
        }
        // A null, object or array token reads as false after being skipped, so this adapter never
        // returns null.
        return false;
    }

}
