/*
 * Reply of both getMovies overloads: movie items plus an int totalCount.
 */
package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewaapp.api.models.MovieModel;

import java.util.List;

public class MovieResponseModel {
    public List<MovieModel> items;

    public int totalCount;
}
