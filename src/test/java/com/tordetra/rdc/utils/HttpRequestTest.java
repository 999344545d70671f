/*
 * Checks HttpRequest.sendPost against a local HttpServer and against a closed port. The first test
 * proves the post is asynchronous: the handler records the request only after the caller has
 * already moved past sendPost. The second expects a refused connection to end in a log entry
 * rather than an exception.
 */
package com.tordetra.rdc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

	@Test
	public void sendPostPostsTheBodyOffTheCallersThread() throws Exception {
		BlockingQueue<String> received = new ArrayBlockingQueue<String>(1);
		CountDownLatch returned = new CountDownLatch(1);
		// Port 0 lets the system choose a free port on the loopback address.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// If sendPost blocked until the response, the caller could never count down. The wait
			// would time out after 5 seconds, and the record would start with false instead of
			// true.
			boolean callerWentOn = await(returned);
			received.add(callerWentOn + " " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
					+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// Status 204 with length -1 sends no response body.
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
		try {
			new HttpRequest().sendPost("http://localhost:" + server.getAddress().getPort() + "/welcome/email/ann", "hello");
			returned.countDown();
			assertEquals("true POST /welcome/email/ann hello", received.poll(20, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
		}
	}

	private static boolean await(CountDownLatch latch) {
		try {
			return latch.await(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			return false;
		}
	}

	@Test
	public void aFailedPostIsLoggedNotThrown() throws Exception {
		int closedPort;
		// Binding and then closing a server socket yields a port that nothing listens on.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		new HttpRequest().sendPost("http://localhost:" + closedPort + "/", "");
		// The post runs on its own thread, so the log is polled up to 200 times at 100 ms, about
		// 20 seconds in all.
		for (int i = 0; i < 200 && ShadowLog.getLogsForTag("HttpRequest").isEmpty(); i++)
			Thread.sleep(100);
		assertTrue(ShadowLog.getLogsForTag("HttpRequest").get(0).msg.contains("failed"));
	}
}
