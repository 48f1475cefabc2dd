/*
 * Wraps the user with the UserModel from the ewa_core package, not this package's UserModel.
 */
package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewa_core.api.models.UserModel;

public class ProfileResponseModel {
    public UserModel user;
}
