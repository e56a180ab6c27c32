/*
 * Row model for one day of a weekly forecast, holding a day label, minimum, maximum and current
 * temperatures and an image id. The first constructor sets only the label, the second adds min,
 * max and image, and the third builds the current day under the label Today. Numbers left unset
 * stay 0.0 or 0.
 */
package app.model;


public final class WeatherWeek {
    public String currentDay;
    public double minTemp;
    public double maxTemp;
    public double currentTemp;
    public int image;

    public WeatherWeek(String currentDay) {
        this.currentDay = currentDay;
    }

    public WeatherWeek(String currentDay, double minTemp, double maxTemp, int image) {
        this.currentDay = currentDay;
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        this.image = image;
    }

    public WeatherWeek(double minTemp, double maxTemp, double currentTemp, int image) {
        // A fixed label; this is the only constructor that sets currentTemp.
        this.currentDay = "Today";
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        this.currentTemp = currentTemp;
        this.image = image;
    }

    @Override 
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WeatherWeekBean{currentDay='");
        sb.append(currentDay).append('\'').append(", minTemp=");
        sb.append(minTemp);
        sb.append(", maxTemp=");
        sb.append(maxTemp);
        sb.append(", currentTemp=");
        sb.append(currentTemp);
        sb.append(", image='");
        sb.append(image);
        sb.append('\'');
        // cityName, weatherName and the noti labels have no fields and always print null or 0.
        sb.append(", cityName='");
        sb.append((String) null);
        sb.append('\'');
        sb.append(", weatherName='");
        sb.append((String) null);
        sb.append('\'');
        sb.append(", notiMinTemp=");
        sb.append(0);
        sb.append(", notiMaxTemp=");
        sb.append(0);
        sb.append(", notiCureentTemp=");
        sb.append(0);
        sb.append('}');
        return sb.toString();
    }
}
