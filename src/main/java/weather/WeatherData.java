/*
 * Mirrors the server's JSON reply so that Gson can fill it by reflection: the nested classes match
 * its weather array and its main and wind objects, and the getters give back the parsed values
 * without setters.
 */
package weather;

/**
 * A city's current weather, as Gson reads the OpenWeather server's JSON.
 */
public class WeatherData {
	private String name;
	private Weather[] weather;
	private Main main;
	private Wind wind;

	public String getName() {
		return name;
	}

	public Weather[] getWeather() {
		return weather;
	}

	public Main getMain() {
		return main;
	}

	public Wind getWind() {
		return wind;
	}

	/** A weather condition */
	public static class Weather {
		private String description;
		private String icon;

		public String getDescription() {
			return description;
		}

		public String getIcon() {
			return icon;
		}
	}

	/** Temperatures */
	public static class Main {
		private double temp;
		/**
		 * Field names must equal the JSON keys, since Gson binds by field name by default, so
		 * renaming temp_max or temp_min would leave them at 0.
		 */
		private double temp_max;
		private double temp_min;

		public double getTemp() {
			return temp;
		}

		public double getTemp_max() {
			return temp_max;
		}

		public double getTemp_min() {
			return temp_min;
		}
	}

	/** Wind speed and direction */
	public static class Wind {
		private double speed;
		private double deg;

		public double getDeg() {
			return deg;
		}

		public double getSpeed() {
			return speed;
		}
	}
}
