/*
 * Sign-up body with login and password plus the inherited _fields key.
 */
package com.alnetor.ewa_core.api.models.requests;

public class SignUpRequestModel extends BaseFieldsRequestModel {
    public String login;
    public String password;

    public SignUpRequestModel(String login, String password, String fields) {
        super(fields);
        this.login = login;
        this.password = password;
    }
}
