/*
 * Converts response text into an object of a type resolved at run time, for the validated
 * callbacks.
 */
package com.gardevex.baselib.http.callback;

import java.lang.reflect.Type;

/** Turns a response text into an object of the given type. */
public interface IGenericsSerializator {
    Object transform(String response, Type type);
}
