/*
 * A genre with its id and display title.
 */
package com.alnetor.ewaapp.api.models;

public class GenreModel {
    public String _id;
    public String title;

    public String getTitle() {
        return title;
    }
}
