/*
 * Ad error reported in the "GMA" domain. Two factories build it from the placement of an
 * AdConfig2, and a varargs constructor builds it for the SCAR_NOT_PRESENT case.
 */
package ads2;

import app.ads.AdConfig2;

public final class GmaError extends BaseAdError {

    /**
     * The arguments are always placement id, title, then the formatted message again;
     * missingQueryInfo uses the same layout. Placement "p1" gives "Cannot show ad that is not
     * loaded for placement p1".
     */
    public static GmaError notLoaded(AdConfig2 adConfig2) {
        String format = String.format("Cannot show ad that is not loaded for placement %s", adConfig2.placementId);
        return new GmaError(GmaErrorCode.AD_NOT_LOADED_ERROR, format, adConfig2.placementId, adConfig2.title, format);
    }

    public static GmaError missingQueryInfo(AdConfig2 adConfig2) {
        String format = String.format("Missing queryInfoMetadata for ad %s", adConfig2.placementId);
        return new GmaError(GmaErrorCode.QUERY_NOT_FOUND_ERROR, format, adConfig2.placementId, adConfig2.title, format);
    }

    public GmaError(GmaErrorCode gmaErrorCode, String message, Object... args) {
        super(gmaErrorCode, message, args);
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }

    /**
     * Takes only arguments: the category is fixed to SCAR_NOT_PRESENT and the description is null,
     * so getDescription returns null for these errors.
     */
    public GmaError(Object... args) {
        super(GmaErrorCode.SCAR_NOT_PRESENT, null, args);
    }
}
