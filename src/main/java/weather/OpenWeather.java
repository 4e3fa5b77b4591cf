package weather;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Scanner;

/**
 * <h1>OpenWeather</h1>
 * <p>
 * The <code>OpenWeather</code>class provides methods to connect to the
 * OpenWeather server and to receive and store current weather data for a
 * city.
 * </p>
 * <p>
 * Method <code>getWeatherSummary</code> provides a summary of local weather
 * for a chosen city and method <code>getWeatherFromWeb</code> internally
 * retrieves the complete weather data stored within a hash table.
 * </p>
 *
 */
public class OpenWeather {
	// JSON source
	public static final String URL_SOURCE = "http://api.openweathermap.org/data/2.5/weather?q=";
	// English  is the required language for the response
	public static final String LANG = "&lang=en";
	// Weather data for each city is stored in a hash table provided to
	// avoid repeated call to the server
	private Hashtable<String, WeatherData> table = new Hashtable<>();

	/**
	 * Get, possibly from local cache if already done, a <code>WeatherData</code>
	 * object containing the weather information passed by the OpenWeather
	 * server
	 * 
	 *
	 * @param city
	 *            name of the city for which weather data is requested
	 * @return data object containing the weather information, or null if it
	 *         could not be retrieved
	 */
	private WeatherData getWeatherFromWeb(String city) {
		WeatherData weather = table.get(city);
		// Starts empty so the connection error message still prints if reading the key file fails
		// before the URL is built.
		String urlString = "";
		// The whole try block is the body of this if, so a cached city skips both reading the key
		// file and the network call.
		if (weather == null) 
		try {
			Properties info = new Properties();
			// A missing key file returns null with no message; its catch must come before
			// IOException, its superclass.
			info.load(new FileInputStream("key.ini"));
			// Encoding makes names with spaces valid in the query, e.g. "New York" becomes
			// "New+York".
			URL url = new URL (URL_SOURCE + URLEncoder.encode(city, "UTF-8") + LANG + 
						"&APPID=" + info.getProperty("api_key") );
			urlString = url.toString();
			// Access to the server using the Java.util.Scanner class and the
			// URL.openStream method
			InputStreamReader isr = new InputStreamReader(url.openStream(), "UTF-8");
			Scanner sc = new Scanner(isr);
			String line = "";
			// Concatenation of the lines within a single JSON string
			while (sc.hasNext()) {
				line += sc.nextLine();
			}
			sc.close();
			// Building of the weather data object using Google Gson library to
			// interpret the JSON format
			weather = new Gson().fromJson(line, WeatherData.class);
			// An entry is stored only after parsing succeeds, so a failed request is retried on
			// the next call.
			table.put(city, weather);
		} catch (FileNotFoundException fex) {
		} catch (IOException e) {
			System.out.println("ERROR: Cannot connect to " + urlString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return weather;
	}

	/**
	 * Reads an already loaded weather data and builds a short summary
	 * 
	 *
	 * @param city
	 *            name of the city for which weather data is requested
	 * @return summary object with the summary of local weather data
	 */
	public WeatherSummary getWeatherSummary(String city) {
		WeatherData wd = getWeatherFromWeb(city);
		WeatherSummary result = null;
		if (wd != null) {
			String cityName = wd.getName();
			// Description and icon both come from the first entry of the weather array.
			String description = wd.getWeather()[0].getDescription();
			double temp = wd.getMain().getTemp();
			double temp_max = wd.getMain().getTemp_max();
			double temp_min = wd.getMain().getTemp_min();
			double wind_dir = wd.getWind().getDeg();
			double wind_speed = wd.getWind().getSpeed();
			String icon = wd.getWeather()[0].getIcon();
			result = new WeatherSummary(cityName, description, temp, temp_max,
					temp_min, wind_dir, wind_speed,
					icon);
		} else {
			System.out.println("Error getting weather data for " + city);
		}
		return result;
	}
}
