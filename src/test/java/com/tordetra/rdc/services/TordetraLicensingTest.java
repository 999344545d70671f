/*
 * Checks that the licensing class keeps only its most recent listener. After two registrations,
 * the private static OnAppNotLicensed callback, called by reflection, reaches only the second
 * listener and hands it RDH_PRODUCT_ID. Once the listener is set to null, the callback is dropped
 * without error and the earlier listener hears nothing more.
 */
package com.tordetra.rdc.services;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the licensing bridge's outside callers: the app registers a listener, the native core
 * reports "not licensed" through the private static callback as JNI calls it.
 */
public class TordetraLicensingTest {

	@Test
	public void notLicensedAsksTheLastRegisteredListenerForTheBuyDialog() {
		List<String> first = new ArrayList<String>();
		List<String> last = new ArrayList<String>();
		TordetraLicensing.setEventListener(first::add);
		TordetraLicensing.setEventListener(last::add);
		ReflectionHelpers.callStaticMethod(TordetraLicensing.class, "OnAppNotLicensed");
		assertEquals("[]", first.toString());
		assertEquals("[" + TordetraLicensing.RDH_PRODUCT_ID + "]", last.toString());

		TordetraLicensing.setEventListener(null);
		ReflectionHelpers.callStaticMethod(TordetraLicensing.class, "OnAppNotLicensed");
		assertEquals(1, last.size());
	}
}
