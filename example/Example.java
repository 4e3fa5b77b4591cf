import com.google.gson.Gson;
import weather.OpenWeather;

/** Prints the weather summary of each city it is given as JSON. */
public class Example {
	public static void main(String[] args) {
		OpenWeather weather = new OpenWeather();
		// One instance serves every city, so a repeated city reuses its kept summary.
		for (String city : args)
			System.out.println(new Gson().toJson(weather.getWeatherSummary(city)));
	}
}
