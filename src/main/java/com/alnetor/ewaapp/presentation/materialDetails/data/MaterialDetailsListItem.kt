/*
 * Base list row whose equality checks only the row type and leaves content comparison to
 * subclasses.
 */
package com.alnetor.ewaapp.presentation.materialDetails.data

open class MaterialDetailsListItem(val type: MaterialDetailsItemType) {
    override fun equals(other: Any?): Boolean {
        return (other is MaterialDetailsListItem) && this.type == other.type
    }
}
