/*
 * Stand-in for the OpenWeather server, answering from stubs/weather.json.
 * Start it in the project's folder: java stubs/OpenWeatherServer.java PORT KEY
 * and reach it with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT.
 */
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/** Answers /data/2.5/weather requests. */
public class OpenWeatherServer {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost",
				Integer.parseInt(args[0])), 0);
		server.createContext("/data/2.5/weather", exchange -> {
			System.out.println(exchange.getRequestURI());
			Map<String, String> query = new HashMap<>();
			for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], URLDecoder.decode(kv[kv.length - 1], UTF_8));
			}
			// Only q, cut at its first comma and lowercased, and APPID are read; parameters that
			// the OpenWeather server honours, such as units or lang, are ignored here.
			String city = query.getOrDefault("q", "").split(",")[0].toLowerCase();
			int code = 404;
			String body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
			for (String line : Files.readAllLines(Path.of("stubs/weather.json")))
				if (line.toLowerCase().contains("\"name\":\"" + city + "\"")) {
					code = 200;
					body = line;
				}
			if (!args[1].equals(query.get("APPID"))) {
				code = 401;
				body = "{\"cod\":401,\"message\":\"Invalid API key\"}";
			}
			byte[] bytes = body.getBytes(UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(code, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		System.out.println("Listening");
	}
}
