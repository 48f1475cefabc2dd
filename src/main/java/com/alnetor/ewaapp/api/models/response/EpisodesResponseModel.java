/*
 * Reply of getEpisodesList: episode items plus an int totalCount, zero by default.
 */
package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewaapp.api.models.EpisodeModel;

import java.util.List;

public class EpisodesResponseModel {
    public List<EpisodeModel> items;

    public int totalCount;
}
