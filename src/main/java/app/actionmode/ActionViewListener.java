/*
 * Declares callbacks for an action view being expanded or collapsed.
 */
package app.actionmode;

@Deprecated
public interface ActionViewListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
