/*
 * Pairs a test variant with its mark; null know means unselected and untinted.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords

import com.alnetor.ewaapp.presentation.vocabulary.domain.TestVariant

data class TestVariantViewItem(
    val variant: TestVariant,
    val know: Boolean? = null,
)
