/*
 * An empty marker whose instances, lacking equals, match as map keys only by identity.
 */
package org.zaldevio.core.economy;

public class Currency
{}
