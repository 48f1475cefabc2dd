/*
 * Builds the Retrofit call adapter and the Gson converter used to turn responses into models. The
 * converter registers a custom deserializer for each response type that needs one, so Gson sends
 * those types through the project's deserializers instead of plain reflection. Retrofit later
 * reads both factories from the graph.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewa_core.prelogin.models.StatusResponseModelInner
import com.alnetor.ewaapp.api.models.response.BookResponseModel
import com.alnetor.ewaapp.api.models.response.BooksResponseModel
import com.alnetor.ewaapp.api.models.response.DictionaryPutResponseModel
import com.alnetor.ewaapp.api.models.response.DictionaryResponseModel
import com.alnetor.ewaapp.api.models.response.ProfileResponseModel
import com.alnetor.ewaapp.api.models.response.SuccessResponseModel
import com.alnetor.ewaapp.books.books.data.frontmodel.RealmString
import com.alnetor.ewaapp.books.books.data.frontmodel.RealmStringPair
import com.alnetor.ewaapp.data.network.model.memento.MementoGameResponse
import com.alnetor.ewaapp.data.network.parsing.RealmStringDeserializer
import com.alnetor.ewaapp.data.network.parsing.RealmStringPairDeserializer
import com.alnetor.ewaapp.data.network.parsing.ResultResponseDeserializer
import com.alnetor.ewaapp.data.network.parsing.WordSelectionCardDeserializer
import com.alnetor.ewaapp.models.WordSelectionCard
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import io.realm.RealmList
import javax.inject.Singleton
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class DependenciesRetrofitModule {

    @Provides
    internal fun provideCallAdapterFactory2(): CallAdapter.Factory {
        return RxJava2CallAdapterFactory.create()
    }

    @Provides
    @Singleton
    internal fun provideConverterFactory2(): Converter.Factory {
        // IDENTITY keeps JSON keys exactly as the Kotlin field names, with no case conversion.
        val gsonBuilder = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)

        //register adapters
        gsonBuilder.registerTypeAdapter(BookResponseModel::class.java, ResultResponseDeserializer<BookResponseModel>())
        // registerTypeAdapter matches the exact type given, so each response class needs its own
        // line, and a subclass of one of these models would not use this deserializer.
        gsonBuilder.registerTypeAdapter(BooksResponseModel::class.java, ResultResponseDeserializer<BooksResponseModel>())
        gsonBuilder.registerTypeAdapter(DictionaryPutResponseModel::class.java, ResultResponseDeserializer<DictionaryPutResponseModel>())
        gsonBuilder.registerTypeAdapter(ProfileResponseModel::class.java, ResultResponseDeserializer<ProfileResponseModel>())
        gsonBuilder.registerTypeAdapter(DictionaryResponseModel::class.java, ResultResponseDeserializer<DictionaryResponseModel>())
        gsonBuilder.registerTypeAdapter(StatusResponseModelInner::class.java, ResultResponseDeserializer<StatusResponseModelInner>())
        gsonBuilder.registerTypeAdapter(SuccessResponseModel::class.java, ResultResponseDeserializer<SuccessResponseModel>())
        // A plain List class would not match List<MementoGameResponse>, so the parameterized type
        // is built to key the deserializer to that exact list type.
        val mementoGamesType = TypeToken.getParameterized(List::class.java, MementoGameResponse::class.java)
        gsonBuilder.registerTypeAdapter(mementoGamesType.type, ResultResponseDeserializer<List<MementoGameResponse>>())

        // Each WordSelectionCard in a response is parsed by WordSelectionCardDeserializer instead
        // of by reflection.
        gsonBuilder.registerTypeAdapter(WordSelectionCard::class.java, WordSelectionCardDeserializer())

        // Realm's RealmString and RealmList types get their own deserializers for their JSON
        // shape.
        gsonBuilder.registerTypeAdapter(RealmString::class.java, RealmStringDeserializer())
        // The anonymous TypeToken subclass keeps the generic type RealmList<RealmStringPair>,
        // which a class literal would lose to erasure.
        gsonBuilder.registerTypeAdapter(object : TypeToken<RealmList<RealmStringPair>>() {}.type, RealmStringPairDeserializer())

        // The Gson instance is built only after every adapter is registered, because later
        // registrations do not reach a Gson that is already built.
        return GsonConverterFactory.create(gsonBuilder.create())
    }
}
