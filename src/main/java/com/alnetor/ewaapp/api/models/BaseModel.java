package com.alnetor.ewaapp.api.models;

/**
 * Base of the server models that carry an id.
 */
public class BaseModel {
    public String _id;
}
