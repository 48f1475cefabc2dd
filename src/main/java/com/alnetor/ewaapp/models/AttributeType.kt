package com.alnetor.ewaapp.models

/**
 * Book paragraph attributes. A major type says what the paragraph is (text, footer, quote,
 * image); the others style a range of its text.
 */
enum class AttributeType(val majorType: Boolean) {
    TEXT(true),
    FOOTER(true),
    QUOTE(true),
    IMAGE(true),
    H1(false),
    H2(false),
    BOLD(false),
    ITALIC(false),
    LINK(false)
}
