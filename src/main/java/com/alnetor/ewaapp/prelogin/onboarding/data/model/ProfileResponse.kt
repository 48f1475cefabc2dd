/*
 * Wraps a profile model in one non-null result field.
 */
package com.alnetor.ewaapp.prelogin.onboarding.data.model

import com.alnetor.ewaapp.api.models.response.ProfileResponseModel

data class ProfileResponse(val result: ProfileResponseModel)
