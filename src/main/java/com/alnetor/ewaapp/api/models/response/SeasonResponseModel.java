/*
 * Season items plus totalCount, in the same shape as the other list replies.
 */
package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewaapp.api.models.SeasonModel;

import java.util.List;

public class SeasonResponseModel {
    public List<SeasonModel> items;

    public int totalCount;
}
