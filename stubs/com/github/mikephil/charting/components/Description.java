// Stand-in for MPAndroidChart's Description (not served); this chart draws no description, the app hides it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
