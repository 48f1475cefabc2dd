/*
 * Lets entity-package code use the model package's AvatarUndefined without an import.
 */
package com.alnetor.ewaapp.domain.entity

typealias AvatarUndefined = com.alnetor.ewaapp.domain.model.AvatarUndefined
