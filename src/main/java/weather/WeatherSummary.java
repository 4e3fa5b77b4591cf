/*
 * Flattens a city's weather into eight fields that only the constructor sets; with no getters, it
 * is read through Gson, which turns names such as wind_dir into JSON keys.
 */
package weather;

/**
 * Short summary of a city's current weather.
 */
public class WeatherSummary {
	private String cityName;
	private String description;
	private double temp;
	private double temp_max;
	private double temp_min;
	private double wind_dir;
	private double wind_speed;
	private String icon;

	public WeatherSummary(String cityName, String description, double temp,
			double temp_max, double temp_min, double wind_dir,
			double wind_speed, String icon) {
		this.cityName = cityName;
		this.description = description;
		this.temp = temp;
		this.temp_max = temp_max;
		this.temp_min = temp_min;
		this.wind_dir = wind_dir;
		this.wind_speed = wind_speed;
		this.icon = icon;
	}
}
