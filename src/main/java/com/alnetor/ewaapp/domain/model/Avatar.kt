/*
 * Lets model-package avatars extend the entity Avatar without an import.
 */
package com.alnetor.ewaapp.domain.model

typealias Avatar = com.alnetor.ewaapp.domain.entity.Avatar
