/*
 * An episode reuses every field and the parceling of MovieModel.
 */
package com.alnetor.ewaapp.api.models;

public class EpisodeModel extends MovieModel {
}
