/*
 * Holds a subscription activation request: the product id and purchase token, plus the fields
 * string passed up to the base request model.
 */
package com.alnetor.ewaapp.subscription.data.model;

import com.alnetor.ewa_core.api.models.requests.BaseFieldsRequestModel;

public class ActivateSubscriptionRequestModel extends BaseFieldsRequestModel {
    private String productId;
    private String purchaseToken;

    public ActivateSubscriptionRequestModel(String fields, String productId, String purchaseToken) {
        super(fields);
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
