/*
 * Kinds of sale; the interactor prunes only KNOCKER plans by language.
 */
package com.alnetor.ewaapp.sales.domain

enum class SaleType {
    PUSH_SALE,
    KNOCKER
}
