/*
 * Carries the material id, its type and a field selector string for a request adding a learning
 * material; the constructor sets these three and leaves sid unset.
 */
package com.alnetor.ewaapp.api.models.request;

public class AddLearningMaterialRequestModel {
    private String sid;
    private String materialId;
    private String type;
    private String _fields;

    public AddLearningMaterialRequestModel(String materialId, String type, String fields) {
        this.materialId = materialId;
        this.type = type;
        this._fields = fields;
    }
}
