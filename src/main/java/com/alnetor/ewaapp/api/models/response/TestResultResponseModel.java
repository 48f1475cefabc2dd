/*
 * Reply of verifyWords, carrying only the resulting UserModel.
 */
package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewaapp.api.models.UserModel;

public class TestResultResponseModel {
    public UserModel user;
}
