package com.alnetor.ewaapp.prelogin.login.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Bindings created once per LoginComponent.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LoginScope {
}
