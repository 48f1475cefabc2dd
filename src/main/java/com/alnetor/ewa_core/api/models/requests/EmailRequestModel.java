/*
 * Request body carrying only an email, under the key email.
 */
package com.alnetor.ewa_core.api.models.requests;

public class EmailRequestModel {
    public String email;

    public EmailRequestModel(String email) {
        this.email = email;
    }
}
