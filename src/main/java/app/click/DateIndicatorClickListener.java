/*
 * Click listener that stores a date indicator, a tab position, the tab views, two colors and a
 * text view, and on each click hands them all, plus the clicked view, to the indicator's
 * onTabClicked.
 */
package app.click;

import ai.healthtracker.android.base.view.DateIndicator;

import android.view.View;
import android.widget.TextView;

public final class DateIndicatorClickListener implements View.OnClickListener {

    public final DateIndicator label;
    public final int position;
    public final int defaultColor;
    public final View[] view;
    public final int selectedColor;
    public final TextView textView;

    public DateIndicatorClickListener(DateIndicator dateIndicator, int pos, View[] views, int selectedColor, int defaultColor, TextView textView) {
        this.label = dateIndicator;
        this.position = pos;
        this.view = views;
        this.selectedColor = selectedColor;
        this.defaultColor = defaultColor;
        this.textView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Arguments go in constructor order, not field order, and the clicked view is appended
        // last.
        this.label.onTabClicked(this.position, this.view, this.selectedColor, this.defaultColor, this.textView, v);
    }
}
