package com.gardevex.baselib.http.callback;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/** A ValidatedCallback whose onSucc receives T itself, parsed with fastjson. */
public abstract class GenericsFloodTypeCallback<T> extends ValidatedCallback<T> {
    public GenericsFloodTypeCallback() {
        super((response, type) -> type == String.class || type == Object.class || response == null
                ? response : JSON.parseObject(response, type));
    }

    @Override
    Type dataType() {
        return typeArgument(GenericsFloodTypeCallback.class);
    }
}
