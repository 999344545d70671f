/*
 * Stand-in for the native library "tsxconnect" and the TSX Connect server that it talks to, which
 * cannot be had here: a Robolectric shadow of LibTSXConnect's seven native methods, registered for
 * every run in robolectric.properties. It keeps a directory of accounts and their servers that a
 * run or a test fills, and reports through LibTSXConnect's own private static callbacks, as the
 * native code does through JNI. A tunnel is a listening socket on the local port; nothing is
 * forwarded through it.
 */
package com.tordetra.tsxconnect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@Implements(LibTSXConnect.class)
public class ShadowLibTSXConnect {

	private static class Account {
		String password;
		final Map<String, String> servers = new LinkedHashMap<String, String>();
	}

	private static class Client {
		String username;
		int status = LibTSXConnect.STATUS_OFFLINE;
		final Map<String, ServerSocket> tunnels = new HashMap<String, ServerSocket>();
	}

	private static final Map<String, Account> accounts = new HashMap<String, Account>();
	private static final Map<Integer, Client> clients = new HashMap<Integer, Client>();
	private static int nextHandle = 1;

	/* The directory of the stand-in server */

	public static void addAccount(String username, String password) {
		Account account = new Account();
		account.password = password;
		accounts.put(username, account);
	}

	public static void addServer(String username, String id, String name) {
		accounts.get(username).servers.put(id, name);
	}

	/**
	 * Takes the server from the account; a client logged on to it loses the server's tunnel and
	 * hears that the server is gone.
	 */
	public static void removeServer(String username, String id) {
		accounts.get(username).servers.remove(id);
		for (Client client : new ArrayList<Client>(clients.values())) {
			if (client.status == LibTSXConnect.STATUS_ONLINE && username.equals(client.username)) {
				close(client.tunnels.remove(id));
				callback("OnServerRemoved", ClassParameter.from(String.class, id),
						ClassParameter.from(String.class, username + "/" + id));
			}
		}
	}

	public static void clearDirectory() {
		accounts.clear();
	}

	/* The native methods */

	@Implementation
	protected static int create_client() {
		clients.put(nextHandle, new Client());
		return nextHandle++;
	}

	@Implementation
	protected static void free_client(int instance_handle) {
		Client client = clients.remove(instance_handle);
		if (client != null) {
			for (ServerSocket socket : client.tunnels.values())
				close(socket);
		}
	}

	@Implementation
	protected static void client_start(int instance_handle, String client_name, String username, String password) {
		Client client = clients.get(instance_handle);
		if (client == null)
			return;
		client.status = LibTSXConnect.STATUS_CONNECTING;
		statusChanged(LibTSXConnect.STATUS_CONNECTING, LibTSXConnect.REASON_NONE, LibTSXConnect.ERROR_NONE);

		Account account = accounts.get(username);
		if (account == null || !account.password.equals(password)) {
			client.status = LibTSXConnect.STATUS_OFFLINE;
			statusChanged(LibTSXConnect.STATUS_OFFLINE, LibTSXConnect.REASON_LOGIN_FAILED,
					account == null ? LibTSXConnect.ERROR_INVALID_USERNAME : LibTSXConnect.ERROR_WRONG_PASSWORD);
			return;
		}
		client.username = username;
		client.status = LibTSXConnect.STATUS_ONLINE;
		statusChanged(LibTSXConnect.STATUS_ONLINE, LibTSXConnect.REASON_NONE, LibTSXConnect.ERROR_NONE);
		for (Map.Entry<String, String> server : new ArrayList<Map.Entry<String, String>>(account.servers.entrySet())) {
			callback("OnServerAdded", ClassParameter.from(String.class, server.getKey()),
					ClassParameter.from(String.class, username + "/" + server.getKey()),
					ClassParameter.from(String.class, server.getValue()));
		}
	}

	@Implementation
	protected static void client_stop(int instance_handle) {
		Client client = clients.get(instance_handle);
		if (client == null)
			return;
		for (String id : new ArrayList<String>(client.tunnels.keySet()))
			client_close_tunnel(instance_handle, id);
		client.status = LibTSXConnect.STATUS_OFFLINE;
		statusChanged(LibTSXConnect.STATUS_OFFLINE, LibTSXConnect.REASON_NONE, LibTSXConnect.ERROR_NONE);
	}

	@Implementation
	protected static boolean client_create_tunnel(int instance_handle, String server_id, int local_port) {
		Client client = clients.get(instance_handle);
		Account account = (client == null || client.status != LibTSXConnect.STATUS_ONLINE) ? null : accounts.get(client.username);
		if (account == null || !account.servers.containsKey(server_id)) {
			tunnelError(LibTSXConnect.ERROR_INVALID_INVOCATION);
			return false;
		}
		ServerSocket socket;
		try {
			socket = new ServerSocket(local_port);
		} catch (IOException e) {
			tunnelError(LibTSXConnect.ERROR_GENERIC_ERROR);
			return false;
		}
		close(client.tunnels.put(server_id, socket));
		tunnelStatusChanged(server_id, local_port, LibTSXConnect.TUNNEL_STATUS_OPEN);
		return true;
	}

	@Implementation
	protected static boolean client_close_tunnel(int instance_handle, String server_id) {
		Client client = clients.get(instance_handle);
		ServerSocket socket = client == null ? null : client.tunnels.remove(server_id);
		if (socket == null)
			return false;
		close(socket);
		tunnelStatusChanged(server_id, socket.getLocalPort(), LibTSXConnect.TUNNEL_STATUS_CLOSED);
		return true;
	}

	@Implementation
	protected static int client_get_status(int instance_handle) {
		Client client = clients.get(instance_handle);
		return client == null ? LibTSXConnect.STATUS_INVALID : client.status;
	}

	/* Calls into LibTSXConnect, as JNI makes them */

	private static void statusChanged(int status, int reason, int error) {
		callback("OnStatusChanged", ClassParameter.from(int.class, status),
				ClassParameter.from(int.class, reason), ClassParameter.from(int.class, error));
	}

	private static void tunnelStatusChanged(String id, int port, int status) {
		callback("OnTunnelStatusChanged", ClassParameter.from(String.class, id),
				ClassParameter.from(String.class, "localhost"), ClassParameter.from(int.class, port),
				ClassParameter.from(int.class, status));
	}

	private static void tunnelError(int error) {
		callback("OnTunnelError", ClassParameter.from(int.class, error));
	}

	private static void callback(String method, ClassParameter<?>... parameters) {
		ReflectionHelpers.callStaticMethod(LibTSXConnect.class, method, parameters);
	}

	private static void close(ServerSocket socket) {
		if (socket == null)
			return;
		try {
			socket.close();
		} catch (IOException e) {
			// the socket is given up either way
		}
	}
}
