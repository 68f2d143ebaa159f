/*
 * A GenericsCallback base whose validateReponse never rejects: any body, including an empty one,
 * is stored unchanged as both extra and validated data, and SUCCESS is returned.
 */
package com.gardevex.mylib.utils;

import com.gardevex.baselib.http.callback.GenericsCallback;
import com.gardevex.baselib.http.callback.IGenericsSerializator;

/** Applies no code rule: every body is a success, handed on both parsed and raw (as extra data), with an empty message. */
public abstract class NoRulelessResultCallback<T> extends GenericsCallback<T> {
    public NoRulelessResultCallback(IGenericsSerializator serializator) {
        super(serializator);
    }

    @Override
    public String validateReponse(String response, int id) {
        setExtraData(response);
        setExtraMsg("");
        setValidateData(response);
        return SUCCESS;
    }
}
