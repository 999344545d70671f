/*
 * Wraps one native client, held as a static integer handle, behind static methods: create() makes
 * it once, start, stop and restart log it on and off, createTunnel and closeTunnel open and close
 * tunnels to servers by id, and destroy() frees it. The native side reports back through the
 * private static On* relays, which pass each event to the single registered EventListener and drop
 * it when none is set. getFreePort supplies local ports for tunnels by probing upward from 35000.
 */
package com.tordetra.tsxconnect;

import android.os.Build;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class LibTSXConnect {

	public static final int STATUS_INVALID = -1;
	public static final int STATUS_OFFLINE = 0;
	public static final int STATUS_ONLINE = 1;
	public static final int STATUS_CONNECTING = 2;
	public static final int STATUS_DISCONNECTING = 3;
	
	public static final int REASON_INVALID = -1;
	public static final int REASON_NONE = 0;
	public static final int REASON_LOGIN_FAILED = 1;
	public static final int REASON_CONNECTION_ERROR = 2;
	public static final int REASON_RECONNECTING = 3;

	public static final int TUNNEL_STATUS_INVALID = -1;
	public static final int TUNNEL_STATUS_OPEN = 0;
	public static final int TUNNEL_STATUS_CLOSED = 1;

	public static final int ERROR_INVALID = -1;
	public static final int ERROR_NONE = 0;
	public static final int ERROR_GENERIC_ERROR = 1;
	public static final int ERROR_WRONG_PASSWORD = 2;
	public static final int ERROR_INVALID_USERNAME = 3;
	public static final int ERROR_INVALID_INVOCATION = 4;
	
	private static EventListener listener;
	/**
	 * A shared counter that only grows: each probe consumes one port, so a port tried once,
	 * whether it bound or not, is not offered again in this process.
	 */
	private static int nextTSXConnectPort = 35000;
	/**
	 * Handle of the native client; 0 means none exists, and create, destroy, start, stop, restart
	 * and getStatus test it before use.
	 */
	private static int instance = 0;

	public static int getFreePort()
	{
		// Tries at most 15 ports, binding a socket on the local host address to each and closing
		// it at once; the first that binds is returned, or -1 if all 15 fail. For example, on the
		// first call with 35000 busy, 35001 binds and is returned, and the next call starts at
		// 35002. The socket is closed again, so the port is free at that moment but not held.
		for (int i = 0; i < 15; ++i) {
			int port = nextTSXConnectPort++;
			try (Socket s = new Socket()) {
				s.bind(new InetSocketAddress(InetAddress.getLocalHost(), port));
			} catch (Exception e) {
				continue;
			}
			return port;
		}
		return -1;
	}
	
	public static void setEventListener(EventListener l) {
		listener = l;
	}

	public static void create() {
		// Repeated calls keep the existing client rather than making a second one.
		if (instance == 0) {
			instance = create_client();
		}
	}
	
	public static void destroy() {
		if (instance != 0) {
			free_client(instance);
			instance = 0;
		}
	}
	
	public static void start(String username, String password) {
		// Skipped silently when no client exists or either credential is null or empty; the device
		// model is sent as the client name.
		if (instance != 0 && username != null && username.length() > 0 && password != null && password.length() > 0) {
			client_start(instance, Build.MODEL, username, password);
		}
	}
	
	public static void stop() {
		if (instance != 0) {
			client_stop(instance);
		}
	}
	
	public static void restart(String username, String password) {
		// With a client, it stops and starts again without checking the credentials; without one,
		// it defers to start, whose own handle check then skips it.
		if (instance != 0) {
			client_stop(instance);
			client_start(instance, Build.MODEL, username, password);
		} else {
			start(username, password);
		}
	}
	
	public static boolean createTunnel(String id, int port) {
		// The handle is passed unchecked and the native result returned as is.
		return client_create_tunnel(instance, id, port);
	}
	
	public static void closeTunnel(String id) {
		client_close_tunnel(instance, id);
	}
	
	public static int getStatus() {
		if (instance == 0) {
			// reported when no client exists
			return STATUS_OFFLINE;
		} else {
			return client_get_status(instance);
		}
	}

	/* Methods called from native code */
	private static void OnStatusChanged(int status, int reason, int error)
	{
		if (listener != null)
			listener.OnStatusChanged(status, reason, error);
	}

	private static void OnServerAdded(String id, String jid, String name)
	{
		if (listener != null)
			listener.OnServerAdded(id, jid, name);
	}

	private static void OnServerRemoved(String id, String jid)
	{
		if (listener != null)
			listener.OnServerRemoved(id, jid);
	}

	private static void OnTunnelError(int error)
	{
		if (listener != null)
			listener.OnTunnelError(error);
	}

	private static void OnTunnelStatusChanged(String id, String host, int port, int status)
	{
		if (listener != null)
			listener.OnTunnelStatusChanged(id, host, port, status);
	}

	private static void OnIncompatibleServer(String id, String version, String ourVersion)
	{
		if (listener != null)
			listener.OnIncompatibleServer(id, version, ourVersion);
	}
	
	/* Native methods */
	private static native int create_client();
	private static native void free_client(int instance_handle);
	private static native void client_start(int instance_handle, String client_name, String username, String password);
	private static native void client_stop(int instance_handle);
	private static native boolean client_create_tunnel(int instance_handle, String server_id, int local_port);
	private static native boolean client_close_tunnel(int instance_handle, String server_id);
	private static native int client_get_status(int instance_handle);
	
	/**
	 * Receiver of the forwarded events; each method matches one private static relay above by name
	 * and argument order.
	 */
	public interface EventListener {
		void OnStatusChanged(int status, int reason, int loginError);
		void OnServerAdded(String id, String jid, String name);
		void OnServerRemoved(String id, String jid);
		void OnTunnelError(int errorCode);
		void OnTunnelStatusChanged(String id, String tunnelName, int port, int status);
		void OnIncompatibleServer(String id, String serverVersion, String clientVersion);
	}
}
