/*
 * Genre items plus totalCount, in the same shape as the other list replies.
 */
package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewaapp.api.models.GenreModel;

import java.util.List;

public class GenreResponseModel {

    public List<GenreModel> items;

    public int totalCount;
}
