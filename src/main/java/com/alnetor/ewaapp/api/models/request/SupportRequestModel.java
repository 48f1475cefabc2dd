/*
 * Request body that carries the text of a support message.
 */
package com.alnetor.ewaapp.api.models.request;

public class SupportRequestModel {
    public String text;

    public SupportRequestModel(String text) {
        this.text = text;
    }
}
