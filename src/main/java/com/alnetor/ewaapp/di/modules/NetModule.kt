/*
 * Wires the networking graph for Dagger: one Gson, several OkHttp clients, and the Retrofit-backed
 * API services that sit on them. Gson is built around a factory that unwraps a "result" object
 * before parsing, plus three type-specific deserializers. The word-craft and learning clients each
 * put their own endpoint interceptor ahead of the shared "headers", "logging", "errors", Brotli
 * and "flipper" interceptors, and each feeds its own Retrofit. The game websocket client leaves
 * out the endpoint and error interceptors and never times out reads. The nested interface binds
 * the endpoint providers under the names that the endpoint interceptor providers ask for.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewa_core.di.network.EndpointProvider
import com.alnetor.ewaapp.api.ApiClient
import com.alnetor.ewaapp.api.ApiClientImpl
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.api.fields.FieldsHelper
import com.alnetor.ewaapp.books.books.data.frontmodel.RealmString
import com.alnetor.ewaapp.books.books.data.frontmodel.RealmStringPair
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.data.network.api.LearningApi
import com.alnetor.ewaapp.data.network.api.WordCraftApi
import com.alnetor.ewaapp.data.network.interceptors.LearningEndpointInterceptor
import com.alnetor.ewaapp.data.network.interceptors.WordCraftEndpointInterceptor
import com.alnetor.ewaapp.data.network.parsing.RealmStringDeserializer
import com.alnetor.ewaapp.data.network.parsing.RealmStringPairDeserializer
import com.alnetor.ewaapp.data.network.parsing.WordSelectionCardDeserializer
import com.alnetor.ewaapp.di.annotations.WordCraft
import com.alnetor.ewaapp.di.providers.endpoint.DuelsEndpointProvider
import com.alnetor.ewaapp.di.providers.endpoint.LearningEndpointProvider
import com.alnetor.ewaapp.di.providers.endpoint.WordcraftEndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.WordSelectionCard
import com.alnetor.network.interceptor.BrotliInterceptor
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import dagger.Binds
import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import io.realm.RealmList

import kotlin.collections.listOf

import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module(includes = [NetModule.AbstractNetModule::class])
class NetModule {

    /**
     * Receives the WordcraftEndpointProvider that AbstractNetModule binds under
     * "wordcraft_endpoint_provider".
     */
    @Provides
    @Named("word_craft_endpoint")
    @Singleton
    fun provideWordCraftEndpointInterceptor(@Named("wordcraft_endpoint_provider") endpointProvider: EndpointProvider): Interceptor =
        WordCraftEndpointInterceptor(endpointProvider)

    /**
     * With IDENTITY naming, JSON keys must match Kotlin field names exactly. Gson gives later
     * registrations precedence, so the three type-specific deserializers are consulted before the
     * envelope factory for their own types.
     */
    @Provides
    @Singleton
    internal fun providesGson(
        typeAdapterFactory: TypeAdapterFactory
    ): Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .registerTypeAdapterFactory(typeAdapterFactory)
        .registerTypeAdapter(WordSelectionCard::class.java, WordSelectionCardDeserializer())
        .registerTypeAdapter(RealmString::class.java, RealmStringDeserializer())
        .registerTypeAdapter(object : TypeToken<RealmList<RealmStringPair>>() {}.type, RealmStringPairDeserializer())
        .create()

    /**
     * Carries the game websocket, so it has no endpoint interceptor, no "errors" interceptor and
     * no connect or write timeouts of its own.
     */
    @Provides
    @Named("game_websocket")
    @Singleton
    internal fun providesGameOkHttpClient(
        @Named("headers") headersInterceptor: Interceptor,
        @Named("logging") loggingInterceptor: Interceptor,
        @Named("flipper") flipperInterceptor: Interceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
        .addInterceptor(headersInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(BrotliInterceptor)
        .addInterceptor(flipperInterceptor)
        .readTimeout(0, TimeUnit.NANOSECONDS)
        .build()

    /**
     * OkHttp runs application interceptors in the order they are added, so the endpoint
     * interceptor acts first and each later interceptor sees the request as it left the earlier
     * ones.
     */
    @Provides
    @Named("word_craft_http_client")
    @Singleton
    internal fun providesWordCraftOkHttpClient(
        @Named("word_craft_endpoint") endpointInterceptor: Interceptor,
        @Named("headers") headersInterceptor: Interceptor,
        @Named("logging") loggingInterceptor: Interceptor,
        @Named("errors") errorsInterceptor: Interceptor,
        @Named("flipper") flipperInterceptor: Interceptor
        ): OkHttpClient = OkHttpClient.Builder()
        .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
        .addInterceptor(endpointInterceptor)
        .addInterceptor(headersInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(errorsInterceptor)
        .addInterceptor(BrotliInterceptor)
        .addInterceptor(flipperInterceptor)
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build()

    @Provides
    @Singleton
    internal fun providerApiClient(
        retrofit: Retrofit,
        preferencesManager: PreferencesManager
    ): ApiClient = ApiClientImpl(retrofit, preferencesManager)

    @Provides
    @Singleton
    internal fun providerQdslHelper(
        preferencesManager: PreferencesManager
    ): QdslHelper = QdslHelper(preferencesManager)

    @Provides
    @Singleton
    internal fun providerFieldsHelper(): FieldsHelper = FieldsHelper()

    /**
     * Wraps the adapter of every type that reaches this factory, so the envelope check runs at
     * each nesting level, not only on the top-level response.
     */
    @Provides
    @Singleton
    internal fun providesTypeAdapterFactory(): TypeAdapterFactory = object : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
            // getDelegateAdapter skips this factory and returns the adapter Gson would otherwise
            // choose; calling getAdapter(type) here would return this wrapper again and recurse.
            val delegateAdapter = gson.getDelegateAdapter(this, type)
            // The whole value is first read into a JsonElement tree so its shape can be inspected
            // before the real adapter runs.
            val adapter = gson.getAdapter(JsonElement::class.java)
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T) {
                    // Writing adds no envelope; values are serialized exactly as the delegate
                    // writes them.
                    delegateAdapter.write(out, value)
                }

                // Unwraps a "result" object envelope before delegating
                override fun read(`in`: JsonReader): T {
                    // For {"result":{"id":1}} the delegate parses {"id":1}, while {"id":1} alone
                    // is passed through unchanged.
                    var element = adapter.read(`in`)
                    if (element.isJsonObject) {
                        val jsonObject = element.asJsonObject
                        if (jsonObject.has("result")) {
                            val result = jsonObject["result"]
                            // Only an object under "result" is unwrapped: for {"result":[1,2]} or
                            // {"result":5} the delegate gets the whole outer object.
                            if (result.isJsonObject) {
                                element = jsonObject["result"]
                            }
                        }
                    }
                    // fromJsonTree lets the delegate parse the already-read tree instead of the
                    // stream, which has been consumed.
                    return delegateAdapter.fromJsonTree(element)
                }
            }.nullSafe()
        }

    }

    /**
     * The older service of the video material screens, over the same main Retrofit.
     */
    @Provides
    @Singleton
    internal fun provideLegacyApiService(retrofit: Retrofit): com.alnetor.ewaapp.network.ApiService =
        com.alnetor.ewaapp.network.ApiClient(retrofit.create(com.alnetor.ewaapp.network.ApiService::class.java))

    /**
     * Combines two Retrofit instances: ApiService calls go through the main one and WordCraftApi
     * calls through the word-craft one with its own client.
     */
    @Provides
    @Singleton
    internal fun provideApiService(
        retrofit: Retrofit,
        @WordCraft wordCraftRetrofit: Retrofit
    ): ApiService = com.alnetor.ewaapp.data.network.ApiClient(
        retrofit.create(ApiService::class.java),
        wordCraftRetrofit.create(WordCraftApi::class.java)
    )

    @Provides
    @Named("learning_endpoint")
    @Singleton
    fun provideLearningEndpointInterceptor(@Named("learning_endpoint_provider") endpointProvider: EndpointProvider): Interceptor =
        LearningEndpointInterceptor(endpointProvider)

    /**
     * Uses the same interceptor order and timeouts as the word-craft client; only the endpoint
     * interceptor differs.
     */
    @Provides
    @Named("learning_http_client")
    @Singleton
    internal fun provideLearningOkHttpClient(
        @Named("learning_endpoint") endpointInterceptor: Interceptor,
        @Named("headers") headersInterceptor: Interceptor,
        @Named("logging") loggingInterceptor: Interceptor,
        @Named("errors") errorsInterceptor: Interceptor,
        @Named("flipper") flipperInterceptor: Interceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
        .addInterceptor(endpointInterceptor)
        .addInterceptor(headersInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(errorsInterceptor)
        .addInterceptor(BrotliInterceptor)
        .addInterceptor(flipperInterceptor)
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * Builds a dedicated Retrofit on the learning client and keeps only the LearningApi made from
     * it; unlike the word-craft Retrofit, it has no scalars converter.
     */
    @Provides
    @Singleton
    internal fun providesLearningApi(
        @Named("learning_http_client") okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        callAdapterFactory: CallAdapter.Factory
    ): LearningApi = Retrofit.Builder()
        .baseUrl("http://fakeurl.xxx/")
        .client(okHttpClient)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(callAdapterFactory)
        .build()
        .create(LearningApi::class.java)

    @Provides
    @WordCraft
    internal fun provideRetrofitWordCraft(
        @Named("word_craft_http_client") okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        callAdapterFactory: CallAdapter.Factory
    ): Retrofit = Retrofit.Builder()
        .baseUrl("http://fakeurl.xxx/")
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(callAdapterFactory)
        .build()

    @Provides
    @Singleton
    internal fun provideWordCraftApiService(
        @WordCraft retrofit: Retrofit
    ): WordCraftApi = retrofit.create(WordCraftApi::class.java)

    /**
     * Each binding hands out the concrete provider as an EndpointProvider under a name, since the
     * three share one type and could not be told apart otherwise.
     */
    @Module
    interface AbstractNetModule {

        @Binds
        @Singleton
        @Named("learning_endpoint_provider")
        fun provideLearningEndpointProvider(endpointProvider: LearningEndpointProvider): EndpointProvider

        @Binds
        @Singleton
        @Named("wordcraft_endpoint_provider")
        fun provideWordcraftEndpointProvider(endpointProvider: WordcraftEndpointProvider): EndpointProvider

        // Bound under "duels_endpoint_provider" for any consumer that injects it by that name.
        @Binds
        @Singleton
        @Named("duels_endpoint_provider")
        fun provideDuelsEndpointProvider(
            endpointProvider: DuelsEndpointProvider
        ): EndpointProvider

    }
}
