package com.alnetor.ewaapp.books.preview.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Lives as long as one BookPreviewComponent.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface BookPreviewScope {
}
