// Stand-in for MPAndroidChart's Legend (not served); this chart draws no legend, the app hides it.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
