/*
 * Request body holding the current and new password for a password change; both fields are set
 * once in the constructor.
 */
package com.alnetor.ewaapp.api.models.request;

public class UserPasswordRequestModel {
    private String currentPassword;
    private String newPassword;

    public UserPasswordRequestModel(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }
}
