/*
 * Retrofit interface for listing and fetching movies, seasons and episodes and for rating a
 * material's difficulty. Each call returns an RxJava 1 Observable, so no request is sent until
 * something subscribes. Every call passes the session id in the X-Session-Id header and a
 * `_fields` query that selects which fields the server returns.
 */
package com.alnetor.ewaapp.api.services;

import com.alnetor.ewaapp.api.models.EpisodeModel;
import com.alnetor.ewaapp.api.models.MovieModel;
import com.alnetor.ewaapp.api.models.SeasonModel;
import com.alnetor.ewaapp.api.models.request.RateDifficultyRequestModel;
import com.alnetor.ewaapp.api.models.response.EpisodesResponseModel;
import com.alnetor.ewaapp.api.models.response.MovieResponseModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface MovieService {
    /**
     * Java tells the two getMovies overloads apart only by parameter types: here the two ints come
     * first, and in the next one a String comes first.
     */
    @GET("movies")
    Observable<MovieResponseModel> getMovies(@Query("limit") int limit, @Query("skip") int skip,
                                             @Query("search") String query, @Query("series") String series,
                                             @Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    /**
     * Same endpoint and query names as the overload above; Retrofit leaves out any query whose
     * String argument is null.
     */
    @GET("movies")
    Observable<MovieResponseModel> getMovies(@Query("search") String query, @Query("skip") int skip, @Query("limit") int limit,
                                             @Query("_fields") String fields, @Query("series") String series, @Header("X-Session-Id") String sessionId);

    @GET("movies/{id}")
    Observable<MovieModel> getMovie(@Path("id") String id, @Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    @GET("seasons/{id}")
    Observable<SeasonModel> getSeason(@Path("id") String id, @Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    /**
     * The {id} path segment is the season id; the episodes arrive wrapped with a totalCount.
     */
    @GET("seasons/{id}/episodes")
    Observable<EpisodesResponseModel> getEpisodesList(@Path("id") String id, @Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    @GET("episodes/{id}")
    Observable<EpisodeModel> getEpisode(@Path("id") String id, @Query("_fields") String fields, @Header("X-Session-Id") String sessionId);

    /**
     * Retrofit URL-encodes both path values into the URL, and the rating travels in the body. The
     * reply is read as a MovieModel whatever the type value is.
     */
    @POST("materials/{type}/{id}/difficulty")
    Observable<MovieModel> rateDifficulty(@Path("type") String type, @Path("id") String id, @Body RateDifficultyRequestModel body,
                                          @Header("X-Session-Id") String sessionId, @Query("_fields") String fields);
}
