/*
 * Holds one ad placement's settings in public mutable fields set by the constructor. Only adUrl
 * has a getter, so the other fields are read directly.
 */
package app.ads;

public final class AdConfig2 {

    public String adUrl;

    public String format;

    public String placementId;

    /**
     * priority is a boxed Integer, so it can hold null.
     */
    public Integer priority;

    public String title;

    public AdConfig2(
        String placementId,
        String title,
        String format,
        String adUrl,
        Integer priority
    ) {
        this.placementId = placementId;
        this.title = title;
        this.format = format;
        this.adUrl = adUrl;
        this.priority = priority;
    }

    public final String getAdUrl() {
        return adUrl;
    }

}
