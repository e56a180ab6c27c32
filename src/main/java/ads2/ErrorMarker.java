/*
 * Empty marker type; BaseAdError implements it so its errors fit ErrorHandler's type bound.
 */
package ads2;

public interface ErrorMarker {
}
