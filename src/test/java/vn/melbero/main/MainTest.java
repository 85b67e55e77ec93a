/*
 * Starts the server on a background thread, polls the price path until it returns the joined lines
 * of conf/Petroleum.properties, then checks that an unregistered path gets 404.
 */
package vn.melbero.main;

import static org.junit.Assert.assertEquals;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class MainTest {
	private static HttpURLConnection get(String path) throws Exception {
		return (HttpURLConnection) new URL("http://localhost:" + Contanst.PORT + path).openConnection();
	}

	@Test
	public void servesPricesAndRefusesUnknownTopic() throws Exception {
		new Thread(() -> {
			try {
				Main.main(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
		String prices = String.join("\n", Files.readAllLines(Path.of("conf/Petroleum.properties")));
		String body = "";
		// Allows up to 100 tries 100 ms apart, about ten seconds; connection errors during startup
		// are ignored and retried.
		for (int i = 0; i < 100 && !body.equals(prices); i++) {
			Thread.sleep(100);
			try {
				body = new String(get("/GetPriceGas").getInputStream().readAllBytes());
			} catch (Exception e) {
			}
		}
		assertEquals(prices, body);
		assertEquals(404, get("/GetPrice").getResponseCode());
	}
}
