package com.alnetor.ewa_core.api.models.requests;

/**
 * Registers (or signs back in) the account bound to this device.
 */
public class AnonymousAuthRequestModel extends BaseFieldsRequestModel {
    public String androidId;

    public AnonymousAuthRequestModel(String androidId, String fields) {
        super(fields);
        this.androidId = androidId;
    }
}
