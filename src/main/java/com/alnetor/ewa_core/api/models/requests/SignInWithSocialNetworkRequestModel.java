/*
 * Social sign-in body serialized with five keys: name, token, email, ewaToken and the inherited
 * _fields, each set once from the constructor.
 */
package com.alnetor.ewa_core.api.models.requests;

/**
 * name is the social network, token its access token.
 */
public class SignInWithSocialNetworkRequestModel extends BaseFieldsRequestModel {
    public String name;
    public String token;
    public String email;
    public String ewaToken;

    public SignInWithSocialNetworkRequestModel(String name, String token, String email, String ewaToken, String fields) {
        super(fields);
        this.name = name;
        this.token = token;
        this.email = email;
        this.ewaToken = ewaToken;
    }
}
