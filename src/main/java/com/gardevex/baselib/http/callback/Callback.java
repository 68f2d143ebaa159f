/*
 * Defines the two-phase contract that RequestCall drives. parseNetworkResponse reads the response
 * on OkHttp's thread and returns a Runnable. RequestCall posts that Runnable to the main thread
 * unless it is null or the call was cancelled, and anything the parse step throws goes to onError
 * instead. typeArgument lets generic subclasses find, at run time, the type argument their
 * concrete subclass supplied.
 */
package com.gardevex.baselib.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of a request: parseNetworkResponse runs off the main thread and returns the delivery to
 * run on the main thread (onSucc or onError).
 */
public abstract class Callback<T> {

    public abstract Runnable parseNetworkResponse(Call call, Response response, int id) throws Exception;

    public abstract void onSucc(T response, String extraData, String extraMsg, int id);

    public abstract void onError(Call call, Exception e, int id);

    /** The type bound to {@code base}'s first type parameter by this object's class. */
    protected Type typeArgument(Class<?> base) {
        // Walks up from the runtime class to base, recording what each type parameter is bound to.
        // For example, if C extends B<Integer> and B<V> extends base<V>, V is bound to Integer and
        // then base's parameter to Integer. Base not reached, nothing bound, or a still-open
        // variable all give Object.class.
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> cls = getClass();
        while (cls != null && cls != base) {
            Type sup = cls.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) sup;
                Class<?> raw = (Class<?>) pt.getRawType();
                Type[] args = pt.getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type a = args[i];
                    // A variable argument is replaced by what a lower class already bound it to,
                    // which carries the concrete type upward.
                    bound.put(vars[i], a instanceof TypeVariable && bound.containsKey(a) ? bound.get(a) : a);
                }
                cls = raw;
            } else {
                // A non-generic superclass binds nothing, so the walk just keeps climbing.
                cls = cls.getSuperclass();
            }
        }
        Type t = cls == null ? null : bound.get(base.getTypeParameters()[0]);
        return t == null || t instanceof TypeVariable ? Object.class : t;
    }
}
