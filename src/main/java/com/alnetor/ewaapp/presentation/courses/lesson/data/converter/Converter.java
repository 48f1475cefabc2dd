package com.alnetor.ewaapp.presentation.courses.lesson.data.converter;

/**
 * Turns one model into another.
 */
public interface Converter<TO, FROM> {

    TO convert(FROM from);
}
