/*
 * Request body that holds a single difficulty rating value.
 */
package com.alnetor.ewaapp.api.models.request;

public class RateDifficultyRequestModel {
    public int rating;

    public RateDifficultyRequestModel(int rating) {
        this.rating = rating;
    }
}
