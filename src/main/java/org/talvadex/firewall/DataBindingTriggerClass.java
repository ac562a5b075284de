/*
 * An empty public class; it declares no fields, methods or constructors.
 */
package org.talvadex.firewall;

public class DataBindingTriggerClass {}
