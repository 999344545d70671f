/*
 * Tests TSXConnectService end to end, with one account registered with ShadowLibTSXConnect that
 * owns two servers. setUp stores the user name so the bookmark gateway lists that account's
 * servers. It also idles the main looper so GlobalApp holds the bound service, and it registers a
 * listener that records status and server events as strings. The tests follow logon through
 * bookmarks and open tunnels, servers going offline, the error toasts, logging on at service
 * start, and destroy.
 */
package com.tordetra.tsxconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.tordetra.rdc.domain.TSXConnectBookmark;
import com.welnenia.freerdpcore.R;
import com.welnenia.freerdpcore.application.GlobalApp;
import com.welnenia.freerdpcore.application.GlobalSettings;
import com.welnenia.freerdpcore.domain.BookmarkBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TSXConnectServiceTest {

	private static final String USER = "ann@tsxconnect.test";

	private TSXConnectService service;
	private final List<String> heard = new ArrayList<String>();

	@Before
	public void setUp() {
		ShadowLibTSXConnect.addAccount(USER, "secret");
		ShadowLibTSXConnect.addServer(USER, "srv-1", "Office PC");
		ShadowLibTSXConnect.addServer(USER, "srv-2", "Build server");
		GlobalSettings.setTSXConnectUsername(USER);
		idle(); // the service binding
		service = GlobalApp.getTSXConnectService();
		service.setListener(new TSXConnectService.EventListener() {
			@Override
			public void OnServiceStatusChanged(int status, int reason, int error) {
				heard.add("status " + status);
			}

			@Override
			public void OnServerStatusChanged(String id, boolean online) {
				heard.add(id + (online ? " online" : " offline"));
			}
		});
	}

	@After
	public void tearDown() {
		ShadowLibTSXConnect.clearDirectory();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private TSXConnectBookmark bookmark(String serverId) {
		return (TSXConnectBookmark) service.getBookmarkGateway().findByServerId(serverId);
	}

	@Test
	public void serversBecomeBookmarksReachedThroughOpenTunnels() throws IOException {
		service.Logon(USER, "secret");
		// Events are not delivered inside Logon but on the main looper, so nothing is heard until
		// idle() runs.
		assertTrue(heard.isEmpty());
		idle();
		// Two status changes come first, then each server goes online.
		assertEquals("[status 2, status 1, srv-1 online, srv-2 online]", heard.toString());

		List<BookmarkBase> all = service.getBookmarkGateway().findAll();
		assertEquals(2, all.size());
		// findAll lists by label, so index 0 is "Build server".
		TSXConnectBookmark build = (TSXConnectBookmark) all.get(0);
		assertEquals("Build server", build.getLabel());
		assertEquals("srv-2", build.getServerId());
		assertEquals(USER, build.getJID());
		assertEquals("localhost", build.getHostname());
		assertTrue(service.isServerOnline("srv-2"));
		assertTrue(service.hasActiveTunnel(build));
		// Connecting to the bookmark's host and port proves the tunnel listens; the constructor
		// throws if nothing accepts.
		new Socket(build.getHostname(), build.getPort()).close();
		assertTrue(bookmark("srv-1").getPort() > 0);

		service.Logoff();
		// Logging off and on again yields the same two bookmarks, not duplicates.
		service.Logon(USER, "secret");
		assertEquals(2, service.getBookmarkGateway().findAll().size());
	}

	@Test
	public void aClosedTunnelOrARemovedServerTakesTheServerOffline() {
		service.Logon(USER, "secret");
		idle();
		heard.clear();

		// Each of these two paths takes its server offline and resets that bookmark's port to -1.
		LibTSXConnect.closeTunnel("srv-1");
		ShadowLibTSXConnect.removeServer(USER, "srv-2");
		idle();

		assertEquals("[srv-1 offline, srv-2 offline]", heard.toString());
		assertFalse(service.isServerOnline("srv-1"));
		assertEquals(-1, bookmark("srv-1").getPort());
		assertFalse(service.hasActiveTunnel(bookmark("srv-2")));
		assertEquals(-1, bookmark("srv-2").getPort());
	}

	@Test
	public void aTunnelErrorAndAnIncompatibleServerShowTheirFormattedToasts() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		service.Logon(USER, "secret");
		service.Logoff();
		// While logged off, a tunnel request fails and the toast shows ERROR_INVALID_INVOCATION.
		// While logged on, a port already taken makes it fail with ERROR_GENERIC_ERROR.
		assertFalse(LibTSXConnect.createTunnel("srv-1", LibTSXConnect.getFreePort()));
		idle();
		assertEquals(app.getString(R.string.error_tsxconnect_tunnel_error, LibTSXConnect.ERROR_INVALID_INVOCATION),
				ShadowToast.getTextOfLatestToast());

		service.Logon(USER, "secret");
		try (ServerSocket taken = new ServerSocket(0)) {
			assertFalse(LibTSXConnect.createTunnel("srv-1", taken.getLocalPort()));
		}
		idle();
		assertEquals(app.getString(R.string.error_tsxconnect_tunnel_error, LibTSXConnect.ERROR_GENERIC_ERROR),
				ShadowToast.getTextOfLatestToast());

		// The incompatible-server toast is formatted with the first version argument, 1.2, not
		// 2.0.
		onNativeThread("OnIncompatibleServer", ClassParameter.from(String.class, "srv-1"),
				ClassParameter.from(String.class, "1.2"), ClassParameter.from(String.class, "2.0"));
		idle();
		assertEquals(app.getString(R.string.info_tsxconnect_incompatible_server, "1.2"), ShadowToast.getTextOfLatestToast());

		onNativeThread("OnTunnelError", ClassParameter.from(int.class, LibTSXConnect.ERROR_WRONG_PASSWORD));
		idle();
		assertEquals(app.getString(R.string.error_tsxconnect_tunnel_error, LibTSXConnect.ERROR_WRONG_PASSWORD),
				ShadowToast.getTextOfLatestToast());
	}

	/** Makes a callback as the native library does, from its own thread, which has no looper. */
	private static void onNativeThread(final String callback, final ClassParameter<?>... parameters) throws Exception {
		// A one-element array carries a failure out of the thread, since an exception thrown there
		// would not fail the test.
		final Throwable[] failure = new Throwable[1];
		// Code that makes a Handler or Toast directly on this thread fails here, because Android
		// requires a Looper for both.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ReflectionHelpers.callStaticMethod(LibTSXConnect.class, callback, parameters);
				} catch (Throwable t) {
					failure[0] = t;
				}
			}
		});
		thread.start();
		// join() makes sure the callback has finished before the test idles the main looper.
		thread.join();
		if (failure[0] != null)
			throw new AssertionError(callback + " failed on the native thread", failure[0]);
	}

	@Test
	public void startLogsOnByItselfOnlyWithAutoConnectAndBothCredentials() {
		assertNotNull(service);
		// setUp stores only the user name, so the password is added first. Without auto-connect,
		// the new service still stays offline.
		GlobalSettings.setTSXConnectPassword("secret");
		assertEquals(LibTSXConnect.STATUS_OFFLINE, statusAfterStart());

		GlobalSettings.setTSXConnectAutoConnect(true);
		assertEquals(LibTSXConnect.STATUS_ONLINE, statusAfterStart());

		// With auto-connect on but an empty password, starting the service does not log on.
		GlobalSettings.setTSXConnectPassword("");
		assertEquals(LibTSXConnect.STATUS_OFFLINE, statusAfterStart());
	}

	/** Starts a service as Android does, and returns the status its client reached. */
	private static int statusAfterStart() {
		// A second service instance, separate from the bound one. create() runs its onCreate, and
		// destroy() ends it after its status is read.
		ServiceController<TSXConnectService> started = Robolectric.buildService(TSXConnectService.class).create();
		int status = started.get().getLastStatus();
		started.destroy();
		return status;
	}

	@Test
	public void destroyStopsAndFreesTheClient() {
		service.Logon(USER, "secret");
		// The port is read straight after Logon, with no idle in between.
		int port = bookmark("srv-1").getPort();
		service.onDestroy();

		assertEquals(LibTSXConnect.STATUS_OFFLINE, LibTSXConnect.getStatus());
		assertFalse(service.isServerOnline("srv-1"));
		// After onDestroy, the port must refuse connections; a successful connect fails the test.
		try {
			new Socket("localhost", port).close();
			throw new AssertionError("the tunnel still listens");
		} catch (IOException expected) {
		}
	}
}
