/*
 * Lets subclasses declare the result type as T while onSucc stays typed Object. dataType resolves
 * T so the given serializator parses into it.
 */
package com.gardevex.baselib.http.callback;

import java.lang.reflect.Type;

/** A ValidatedCallback whose onSucc receives the parsed T as Object; parsing by the given serializator. */
public abstract class GenericsCallback<T> extends ValidatedCallback<Object> {
    public GenericsCallback(IGenericsSerializator serializator) {
        super(serializator);
    }

    @Override
    Type dataType() {
        return typeArgument(GenericsCallback.class);
    }
}
