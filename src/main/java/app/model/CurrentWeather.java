/*
 * Data holder for a current-weather JSON reply, with one nested class per JSON object. The Gson
 * SerializedName annotation on Rain shows that Gson fills the public fields. Each class carries
 * only data and a toString that prints every field. Strings are wrapped in single quotes and
 * nested objects print through their own toString, so a missing nested object shows as null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CurrentWeather {
    public Coord coord;
    public String base;
    public Main main;
    /**
     * visibility, id and cod are primitive ints, so they read as 0 when the value is absent.
     */
    public int visibility;
    public Wind wind;
    public Rain rain;
    public Clouds clouds;
    /**
     * A boxed Long, unlike the primitive times in Sys, so an absent value stays null and prints as
     * null rather than 0.
     */
    public Long dt;
    public Sys sys;
    public Long timezone;
    public int id;
    public String name;
    public int cod;
    /**
     * Printed through List.toString, with each item shown as WeatherBean{...}.
     */
    public List<WeatherItem> weather;

    /**
     * For example, name Paris and cod 200 print as name='Paris', cod=200, and a null name prints
     * as name='null'.
     */
    @Override 
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CurrentWeatherBean{coord=");
        sb.append(coord);
        sb.append(", base='");
        sb.append(base).append('\'').append(", main=");
        sb.append(main);
        sb.append(", visibility=");
        sb.append(visibility);
        sb.append(", wind=");
        sb.append(wind);
        sb.append(", rain=");
        sb.append(rain);
        sb.append(", clouds=");
        sb.append(clouds);
        sb.append(", dt=");
        sb.append(dt);
        sb.append(", sys=");
        sb.append(sys);
        sb.append(", timezone=");
        sb.append(timezone);
        sb.append(", id=");
        sb.append(id);
        sb.append(", name='");
        sb.append(name).append('\'').append(", cod=");
        sb.append(cod);
        sb.append(", weather=");
        sb.append(weather);
        sb.append('}');
        return sb.toString();
    }

    public static final class Clouds {
        public int all;

        /**
         * With all=75 the result is CloudsBean{all=75}.
         */
        @Override 
        public final String toString() {
            return new StringBuilder("CloudsBean{all=").append(all).append('}').toString();
        }
    }

    public static final class Coord {
        public double lon;
        public double lat;

        @Override 
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CoordBean{lon=");
            sb.append(lon);
            sb.append(", lat=");
            sb.append(lat);
            sb.append('}');
            return sb.toString();
        }
    }

    public static final class Main {
        public double temp;
        /**
         * The toString labels use snake_case such as feels_like while the fields are camelCase;
         * the labels are only output text.
         */
        public double feelsLike;
        public double tempMin;
        public double tempMax;
        public int pressure;
        public int humidity;
        public int seaLevel;
        public int grndLevel;

        @Override 
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("MainBean{temp=");
            sb.append(temp);
            sb.append(", feels_like=");
            sb.append(feelsLike);
            sb.append(", temp_min=");
            sb.append(tempMin);
            sb.append(", temp_max=");
            sb.append(tempMax);
            sb.append(", pressure=");
            sb.append(pressure);
            sb.append(", humidity=");
            sb.append(humidity);
            sb.append(", sea_level=");
            sb.append(seaLevel);
            sb.append(", grnd_level=");
            return sb.append(grndLevel).append('}').toString();
        }
    }

    public static final class Rain {
        @SerializedName("1h")
        public double oneHour;

        @Override 
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("RainBean{_$1h=");
            sb.append(oneHour);
            sb.append('}');
            return sb.toString();
        }
    }

    public static final class Sys {
        public int type;
        public int id;
        public String country;
        /**
         * A primitive long, so an absent sunrise or sunset reads as 0, not null.
         */
        public long sunrise;
        public long sunset;

        @Override 
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("SysBean{type=");
            sb.append(type);
            sb.append(", id=");
            sb.append(id);
            sb.append(", country='");
            sb.append(country).append('\'').append(", sunrise=");
            sb.append(sunrise);
            sb.append(", sunset=");
            return sb.append(sunset).append('}').toString();
        }
    }

    public static final class WeatherItem {
        public int id;
        public String main;
        public String description;
        public String icon;
        /**
         * An int, yet toString wraps it in single quotes like the string fields, for example
         * icon_url='0'.
         */
        public int iconUrl;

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

    public static final class Wind {
        public double speed;
        public int deg;
        public double gust;

        @Override 
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            // speed 3.5, deg 220 and gust 0.0 print as WindBean{speed=3.5, deg=220, gust=0.0}.
            sb.append("WindBean{speed=");
            sb.append(speed);
            sb.append(", deg=");
            sb.append(deg);
            sb.append(", gust=");
            sb.append(gust);
            sb.append('}');
            return sb.toString();
        }
    }
}
