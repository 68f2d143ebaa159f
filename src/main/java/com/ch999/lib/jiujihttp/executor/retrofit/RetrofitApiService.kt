/*
 * Retrofit endpoint declarations that take a full or relative URL per call through @Url, so one
 * service can reach any path. The rx-prefixed methods return RxJava Observables for callback use.
 * The suspend methods return the ResponseBody directly for coroutines. Every method hands back the
 * raw body, so conversion happens elsewhere.
 */
package com.ch999.lib.jiujihttp.executor.retrofit

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RetrofitApiService {
    @GET
    fun rxGet(
        @Url url: String,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>
    ): Observable<ResponseBody>

    @FormUrlEncoded
    @POST
    fun rxPost(
        @Url url: String,
        @FieldMap fieldMap: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>
    ): Observable<ResponseBody>

    @POST
    fun rxPostBody(
        @Url url: String,
        @Body body: Any,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>
    ): Observable<ResponseBody>

    @Streaming
    @GET
    fun rxDownloadFile(@Url fileUrl: String): Observable<ResponseBody>

    @GET
    suspend fun get(
        @Url url: String,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>
    ): ResponseBody

    @FormUrlEncoded
    @POST
    suspend fun post(
        @Url url: String,
        @FieldMap fieldMap: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>
    ): ResponseBody

    @POST
    suspend fun postBody(
        @Url url: String,
        @Body body: Any,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>
    ): ResponseBody
}
