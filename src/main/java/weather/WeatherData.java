package weather;

/**
 * Current weather data of a city, as read by Gson from the JSON of the
 * OpenWeather server.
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

	/** Description of the weather and its icon */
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
