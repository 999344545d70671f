/*
 * Subclasses the core application class without adding or overriding anything.
 */
package com.tordetra.rdc.application;

public class GlobalApp extends com.welnenia.freerdpcore.application.GlobalApp
{
}
