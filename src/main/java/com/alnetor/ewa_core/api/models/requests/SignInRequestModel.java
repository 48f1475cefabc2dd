/*
 * Email-and-password sign-in body; the inherited fields value goes out as _fields.
 */
package com.alnetor.ewa_core.api.models.requests;

public class SignInRequestModel extends BaseFieldsRequestModel {
    public String email;
    public String password;

    public SignInRequestModel(String email, String password, String fields) {
        super(fields);
        this.email = email;
        this.password = password;
    }
}
