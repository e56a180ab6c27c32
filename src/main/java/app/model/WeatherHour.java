/*
 * Row model for one hourly weather entry. Its three constructors fill different subsets of the
 * fields and leave the rest at 0 or null, so readers must know which constructor built an
 * instance.
 */
package app.model;


public final class WeatherHour {
    public long timeLong;
    public String timeString;
    public String tempString;
    public double temp;
    public int image;
    public int resId;

    public WeatherHour(String timeString) {
        this.timeString = timeString;
        // Placeholder text used before a temperature is known; timeLong, temp and both image ids
        // stay 0.
        this.tempString = "- -";
    }

    public WeatherHour(long timeLong, String tempString, int resId) {
        this.timeLong = timeLong;
        this.tempString = tempString;
        this.resId = resId;
    }

    public WeatherHour(long timeLong, double temp, int image) {
        this.timeLong = timeLong;
        this.temp = temp;
        this.image = image;
    }

    /**
     * Prints every field, so an instance from any constructor shows its unset fields as 0 or null.
     */
    @Override 
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WeatherHourBean{timeLong=");
        sb.append(timeLong);
        sb.append(", timeString='");
        sb.append(timeString).append('\'').append(", tempString='");
        sb.append(tempString).append('\'').append(", temp=");
        sb.append(temp);
        sb.append(", image='");
        sb.append(image);
        sb.append('\'');
        sb.append(", resId=");
        return sb.append(resId).append('}').toString();
    }
}
