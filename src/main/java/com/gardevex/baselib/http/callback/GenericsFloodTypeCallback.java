/*
 * Fixes the Gson-based JsonGenericsSerializator as the parser and resolves T from the subclass, so
 * onSucc receives a ready T instance.
 */
package com.gardevex.baselib.http.callback;

import java.lang.reflect.Type;

/** A ValidatedCallback whose onSucc receives T itself; parsed by JsonGenericsSerializator, so it needs none given. */
public abstract class GenericsFloodTypeCallback<T> extends ValidatedCallback<T> {
    public GenericsFloodTypeCallback() {
        super(new JsonGenericsSerializator());
    }

    @Override
    Type dataType() {
        return typeArgument(GenericsFloodTypeCallback.class);
    }
}
