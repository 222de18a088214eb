package com.velmelix.paymentsapi;

import java.io.IOException;
import java.util.Collections;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import paymentsstub.PaymentsServer;

/**
 * Starts the server replacement of stubs/ in-process on a free port for the tests of a class.
 */
public abstract class StubServerTest {

	protected static final String CLIENT_KEY = "test-client-key";
	protected static final String API_KEY = "test-api-key";
	protected static final String SECRET = "test-secret";

	protected static PaymentsServer server;
	protected static String url;

	@BeforeClass
	public static void startServer() throws IOException {
		server = new PaymentsServer(Collections.singleton(CLIENT_KEY), Collections.singletonMap(API_KEY, SECRET)).start(0);
		url = server.url();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** A fresh 36-character idempotent request key. */
	protected static String requestKey() {
		return UUID.randomUUID().toString();
	}
}
