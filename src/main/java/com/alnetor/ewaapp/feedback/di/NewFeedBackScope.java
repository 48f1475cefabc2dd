package com.alnetor.ewaapp.feedback.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Lifetime is one NewFeedBackComponent, held by NewFeedBackInjector.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface NewFeedBackScope {
}
