/*
 * Receives one error of a type bounded by ErrorMarker, such as BaseAdError.
 */
package ads2;

public interface ErrorHandler<T extends ErrorMarker> {
    void handleError(T error);
}
