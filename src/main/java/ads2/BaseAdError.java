/*
 * Generic ad error that keeps a category enum, a description and the arguments given at
 * construction. Domain and code default to null and -1, and subclasses override them where they
 * have real values.
 */
package ads2;

public class BaseAdError implements ErrorMarker {
    private Enum _errorCategory;
    public String _description;
    public Object[] _errorArguments;

    public BaseAdError(Enum<?> errorCategory, String description, Object... errorArguments) {
        _errorCategory = errorCategory;
        _description = description;
        _errorArguments = errorArguments;
    }

    /**
     * Default is null; GmaError overrides this with its own domain.
     */
    public String getDomain() {
        return null;
    }

    public int getCode() {
        return -1;
    }

    public String getDescription() {
        return _description;
    }

    /**
     * Returns the stored array itself, so a change made through it is seen by every later caller.
     */
    public Object[] getErrorArguments() {
        return _errorArguments;
    }

    public Enum<?> getErrorCategory() {
        return _errorCategory;
    }

}
