/*
 * Exercises LibTSXConnect's static client directly and records its events through a proxy
 * listener. The tests cover getFreePort skipping an occupied port, calls being ignored without
 * credentials or without a client, and callbacks being dropped when no listener is set.
 */
package com.tordetra.tsxconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibTSXConnectTest {

	private final List<String> heard = new ArrayList<String>();

	private LibTSXConnect.EventListener recorder() {
		// A dynamic Proxy implements every EventListener method at once, recording each call's
		// method name and returning null.
		return (LibTSXConnect.EventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { LibTSXConnect.EventListener.class }, (proxy, method, args) -> {
					heard.add(method.getName());
					return null;
				});
	}

	@After
	public void tearDown() {
		ShadowLibTSXConnect.clearDirectory();
	}

	@Test
	public void getFreePortSkipsATakenPort() throws IOException {
		int port = LibTSXConnect.getFreePort();
		try (ServerSocket taken = new ServerSocket(port + 1)) {
			// If the first call returned 5000, binding 5001 makes the next call skip it and return
			// 5002.
			assertEquals(port + 2, LibTSXConnect.getFreePort());
		}
	}

	@Test
	public void callsAreIgnoredWithoutCredentialsOrWithoutAClient() {
		ShadowLibTSXConnect.addAccount("ann@tsxconnect.test", "secret");
		LibTSXConnect.setEventListener(recorder());
		// An empty password and a null user name each produce no event.
		LibTSXConnect.start("ann@tsxconnect.test", "");
		LibTSXConnect.start(null, "secret");
		assertTrue(heard.isEmpty());

		// After destroy, even valid credentials do nothing, and the status reads offline.
		LibTSXConnect.destroy();
		LibTSXConnect.start("ann@tsxconnect.test", "secret");
		LibTSXConnect.restart("ann@tsxconnect.test", "secret");
		LibTSXConnect.stop();
		assertTrue(heard.isEmpty());
		assertEquals(LibTSXConnect.STATUS_OFFLINE, LibTSXConnect.getStatus());

		LibTSXConnect.create();
		LibTSXConnect.start("ann@tsxconnect.test", "secret");
		// Once create() has made a client again, a valid start reports two status changes and ends
		// online.
		assertEquals("[OnStatusChanged, OnStatusChanged]", heard.toString());
		assertEquals(LibTSXConnect.STATUS_ONLINE, LibTSXConnect.getStatus());
	}

	@Test
	public void eventsWithoutAListenerAreDropped() {
		LibTSXConnect.setEventListener(null);
		// The test passes if neither callback throws while the listener is null.
		ReflectionHelpers.callStaticMethod(LibTSXConnect.class, "OnServerAdded",
				ClassParameter.from(String.class, "srv-1"), ClassParameter.from(String.class, "ann@tsxconnect.test/srv-1"),
				ClassParameter.from(String.class, "Office PC"));
		ReflectionHelpers.callStaticMethod(LibTSXConnect.class, "OnTunnelError", ClassParameter.from(int.class, 1));
	}
}
