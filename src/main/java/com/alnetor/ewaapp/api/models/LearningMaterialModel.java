package com.alnetor.ewaapp.api.models;

/**
 * A material (video or book) the user added to his learning list.
 */
public class LearningMaterialModel {
    public String _id;
    public String materialId;
    public String type;
    public MovieModel material;
}
