/*
 * Turns response text into an object using one shared Gson instance, which is thread-safe.
 */
package com.gardevex.baselib.http.callback;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Gson-based: a String target gets the text unchanged, other types are parsed from JSON. */
public class JsonGenericsSerializator implements IGenericsSerializator {
    private static final Gson GSON = new Gson();

    @Override
    public Object transform(String response, Type type) {
        // Object also returns the text, so a callback whose type argument could not be resolved
        // still gets the body.
        if (type == String.class || type == Object.class || response == null) return response;
        return GSON.fromJson(response, type);
    }
}
