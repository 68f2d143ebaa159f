/*
 * Passes response text through a subclass check, converts it into the resolved type, and stores
 * GET bodies when caching is on. Network responses go through parseNetworkResponse and cached ones
 * through parseCache. Both reset validateData, call validateReponse and convert the chosen text.
 * validateReponse communicates through validateData, extraData and extraMsg, which it may set
 * before returning, and can ask isCache during a cached pass.
 */
package com.gardevex.baselib.http.callback;

import android.text.TextUtils;

import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.cache.MDCache;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads the body as text and lets {@link #validateReponse} judge it: it returns
 * {@link #SUCCESS} (or an empty string after setting validate data) for success,
 * {@link #TRUNCATED} when the server already told the user, anything else is the error message.
 * On success the validate data (or the whole body) is turned into the callback's type argument
 * and passed to onSucc with the extra data and extra message. Base of GenericsCallback (onSucc
 * takes Object) and GenericsFloodTypeCallback (onSucc takes T).
 */
public abstract class ValidatedCallback<R> extends Callback<R> {
    /**
     * A returned value equal to this string marks success. It is only compared with equals and is
     * never shown to anyone.
     */
    public static final String SUCCESS = "error_msg_validate_onSuccess";
    public static final String TRUNCATED = "error_msg_validate_onTruncated";

    protected IGenericsSerializator mGenericsSerializator;
    private int requestCode;
    private String extraData;
    private String extraMsg;
    private String validateData;
    private boolean cache;

    /**
     * Package-private, so only classes in this package can be direct subclasses.
     */
    ValidatedCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    /** The default accepts every body as it is. */
    public String validateReponse(String response, int id) throws Exception {
        return SUCCESS;
    }

    /** The callback's type argument the data is turned into. */
    abstract Type dataType();

    @SuppressWarnings("unchecked")
    protected R transform(String data) {
        return (R) mGenericsSerializator.transform(data, dataType());
    }

    /** The response-cache key of a GET request while MDCache keeps HTTP responses, else null. */
    public static String cacheKey(Call call) {
        // Returns null when caching is off, no context is set, or the method is not GET. The key
        // holds the full url with its query, so the same path with page=1 and page=2 is cached
        // separately.
        if (!MDCache.isHttpCache() || OkHttpUtils.getContext() == null || !"GET".equals(call.request().method())) return null;
        return "http:" + call.request().url();
    }

    /** A cached body judged as success; the default hands it on to {@link #onCache(Object, int)}. */
    public void onCache(R response, String extraData, int id) {
        onCache(response, id);
    }

    public void onCache(R response, int id) {
    }

    /** Runs a cached body through validateReponse (isCache() true) and returns its onCache delivery, or null. */
    public Runnable parseCache(String body, final int id) {
        // Set before validation so validateReponse can ask isCache(). The finally block clears it
        // on every path.
        cache = true;
        try {
            // Cleared so that a value left from an earlier response cannot count as this one's
            // data.
            validateData = null;
            String result = validateReponse(body, id);
            // A cached body that fails the check is dropped quietly, and the network pass decides
            // the real outcome.
            if (!SUCCESS.equals(result) && !(TextUtils.isEmpty(result) && validateData != null)) return null;
            final R data = transform(validateData != null ? validateData : body);
            // extraData is copied now so the delivery keeps the value set during this pass.
            final String extra = extraData;
            return () -> onCache(data, extra, id);
        } catch (Exception e) {
            // Any exception from validation or conversion also just skips the cached delivery.
            return null;
        } finally {
            cache = false;
        }
    }

    @Override
    public Runnable parseNetworkResponse(final Call call, Response response, final int id) throws Exception {
        // A missing body is judged as empty text.
        String body = response.body() == null ? "" : response.body().string();
        validateData = null;
        String result = validateReponse(body, id);
        // Success means SUCCESS, or an empty or null result after validateReponse set
        // validateData.
        if (SUCCESS.equals(result) || (TextUtils.isEmpty(result) && validateData != null)) {
            final R data = transform(validateData != null ? validateData : body);
            // Only converted successes are stored. The whole body is stored, not validateData, so
            // parseCache later runs the same validation on it again.
            if (cacheKey(call) != null) new MDCache(OkHttpUtils.getContext()).put(cacheKey(call), body);
            final String extra = extraData, msg = extraMsg;
            return () -> onSucc(data, extra, msg, id);
        }
        // TRUNCATED gives an empty message. Any other result becomes the message, so a result of
        // "bad token" reaches onError with that text, and a null result gives a null message.
        final Exception e = new Exception(TRUNCATED.equals(result) ? "" : result);
        return () -> onError(call, e, id);
    }

    public int getRequestCode() { return requestCode; }

    public void setRequestCode(int requestCode) { this.requestCode = requestCode; }

    public String getExtraData() { return extraData; }

    public void setExtraData(String extraData) { this.extraData = extraData; }

    public String getExtraMsg() { return extraMsg; }

    public void setExtraMsg(String extraMsg) { this.extraMsg = extraMsg; }

    public String getValidateData() { return validateData; }

    public void setValidateData(String validateData) { this.validateData = validateData; }

    /** True when the body came from a cache rather than the network. */
    public boolean isCache() { return cache; }
}
