/*
 * Marks static fields for ServiceRegistry.inject; runtime retention lets reflection see it.
 */
package org.zaldevio.core.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface InjectService
{}
