/*
 * Runs the stub server as a child process, routes this JVM's HTTP through it as a proxy, and
 * checks that a city's summary is fetched once and then served again without the network.
 */
package weather;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import java.util.Scanner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Tests OpenWeather against the stand-in server of stubs/. */
public class OpenWeatherTest {
	private static final String PORT = "8089";
	private static Process server;
	private static Scanner requests;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new ProcessBuilder("java", "stubs/OpenWeatherServer.java", PORT, "stand-in").start();
		requests = new Scanner(server.getInputStream());
		// Waits for the server's Listening line, so that no request is sent before the port is
		// bound.
		requests.nextLine();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", PORT);
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Test
	public void summaryIsAskedOnceAndKept() {
		OpenWeather weather = new OpenWeather();
		String expected = new Gson().toJson(new WeatherSummary("São Paulo",
				"scattered clouds", 297.45, 299.05, 295.95, 140, 3.6, "03d"));
		assertEquals(expected, new Gson().toJson(weather.getWeatherSummary("São Paulo")));
		// With the proxy moved to port 1, a second São Paulo answer can only come from the first
		// call, and London, never fetched, gives null.
		System.setProperty("http.proxyPort", "1");
		try {
			assertEquals(expected, new Gson().toJson(weather.getWeatherSummary("São Paulo")));
			assertNull(weather.getWeatherSummary("London"));
		} finally {
			System.setProperty("http.proxyPort", PORT);
		}
		assertNull(weather.getWeatherSummary("Atlantis"));
		while (!requests.nextLine().contains("Paulo"));
		assertTrue(requests.nextLine().contains("Atlantis"));
	}
}
