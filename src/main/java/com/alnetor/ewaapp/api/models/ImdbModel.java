/*
 * A rating value and an address, held as plain fields.
 */
package com.alnetor.ewaapp.api.models;

public class ImdbModel {
    public float rating;
    public String url;
}
