/*
 * Data holder for a multi-day forecast reply: the city's sunrise, sunset and timezone values and a
 * list of timed entries, each with temperatures, an empty clouds object and weather descriptions.
 * The toString methods print fixed placeholders (null, 0, 0.0) for labels such as cod, message,
 * cnt, wind and pop that have no field here, so those labels never show real data.
 */
package app.model;


import java.util.List;

public final class Forecast5Day {
    public City city;
    public List<ForecastItem> list;

    @Override 
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Weather5DayBean{cod='");
        sb.append((Object) null);
        sb.append('\'');
        sb.append(", message=");
        sb.append(0);
        sb.append(", cnt=");
        sb.append(0);
        sb.append(", city=");
        sb.append(city);
        sb.append(", list=");
        sb.append(list);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Has no toString, so a city prints in Object's default ClassName@hash form inside
     * Forecast5Day.toString.
     */
    public static final class City {
        public long sunriseTime;
        public long sunsetTime;
        public long timezone;
    }

    public static final class ForecastItem {
        public long dt;
        public ForecastMain main;
        public ForecastClouds clouds;
        public List<ForecastWeather> weather;

        @Override 
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ListBean{dt=");
            sb.append(dt);
            sb.append(", main=");
            sb.append(main);
            sb.append(", clouds=");
            sb.append(clouds);
            sb.append(", wind=");
            sb.append((Object) null);
            sb.append(", visibility=");
            sb.append(0);
            sb.append(", pop=");
            sb.append(0.0);
            sb.append(", sys=");
            sb.append((Object) null);
            sb.append(", dt_txt='");
            sb.append((Object) null);
            sb.append('\'');
            sb.append(", rain=");
            sb.append((Object) null);
            sb.append(", snow=");
            sb.append((Object) null);
            sb.append(", weather=");
            sb.append(weather);
            sb.append('}');
            return sb.toString();
        }

        /**
         * Has no fields, so any clouds values in the reply are not kept, and an instance prints in
         * Object's default form.
         */
        public static final class ForecastClouds {
        }

        public static final class ForecastMain {
            public double temp;
            public double tempMin;
            public double tempMax;

            /**
             * Subtracts 273.15, reading temp as kelvin; for example, 293.15 gives about 20.0, up
             * to floating-point rounding.
             */
            public double getTempCelsius() {
                return temp - 273.15;
            }

            /**
             * Same conversion for tempMin; tempMax has no Celsius getter.
             */
            public double getTempMinCelsius() {
                return tempMin - 273.15;
            }
        }

        public static final class ForecastWeather {
            public int id;
            public String main;
            public String description;
            public String icon;
            public int iconUrl;

            /**
             * Same format as CurrentWeather.WeatherItem, including the quoted int icon_url.
             */
            @Override 
            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("WeatherBean{id=");
                sb.append(id);
                sb.append(", main='");
                sb.append(main).append('\'').append(", description='");
                sb.append(description).append('\'').append(", icon='");
                sb.append(icon).append('\'').append(", icon_url='");
                sb.append(iconUrl);
                sb.append('\'');
                sb.append('}');
                return sb.toString();
            }
        }
    }
}
