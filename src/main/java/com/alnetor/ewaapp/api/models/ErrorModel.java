package com.alnetor.ewaapp.api.models;

/**
 * The "error" object of a failed answer.
 */
public class ErrorModel {
    public String id;
    public String code;
    public String message;
    public Object data;
    public String eventId;
}
