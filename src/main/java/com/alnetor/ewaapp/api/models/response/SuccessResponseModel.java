/*
 * An answer that only reports whether the request succeeded.
 */
package com.alnetor.ewaapp.api.models.response;

public class SuccessResponseModel {
    public boolean success;
}
