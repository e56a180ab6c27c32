/*
 * Works out the color a surface should take at a given elevation, using theme values read once in
 * the constructor. The constructor stores whether the overlay is on, the overlay, accent and
 * surface colors, and the display density. applyElevation then uses only these stored values, so a
 * provider does not follow later theme or density changes.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import themes.ThemeAttributes;

import blood.heartrate.bloodsugar.blood.R;

import colors.ThemeColors;

import graphics.ColorOps;

public final class ElevationOverlayProvider {

    /**
     * Math.round(2.0 * 2.55) = round(5.1) = 5, the alpha the accent color gets before it is
     * composited over the result.
     */
    public static final int ACCENT_ALPHA = (int) Math.round(2.0f * 2.55d);

    public final int accentColor;
    public final float density;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(@NonNull Context context) {
        boolean enabled = ThemeAttributes.getBoolean(context, false, R.attr.elevationOverlayEnabled);
        int color = ThemeColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accent = ThemeColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = ThemeColors.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = enabled;
        this.overlayColor = color;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = density;
    }

    // Blends the overlay color into a surface-colored background according to the elevation.
    public final int applyElevation(float elevation, int color) {
        int overlay;
        float opacity;
        // Only input matching the surface color is tinted. Every other color, and every color when
        // the overlay is off, comes back untouched, so callers may pass any color.
        if (!this.overlayEnabled || ColorOps.withAlpha(color, 255) != this.surfaceColor) {
            return color;
        }
        // A zero or negative density is treated like no elevation; without this, elevation /
        // density would give infinity or NaN below.
        if ((this.density <= 0.0f) || elevation <= 0.0f) {
            opacity = 0.0f;
        } else {
            // The percentage grows with the log of elevation in density units. Density 2 and
            // elevation 8 give ln(5) * 4.5 + 2 ≈ 9.24, so 0.0924 after dividing by 100; the cap at
            // 1 only matters at very large elevations.
            opacity = (((float) Math.log1p(elevation / this.density)) * 4.5f) + 2.0f;
            opacity = Math.min(opacity / 100.0f, 1.0f);
        }
        // The input's alpha is kept here and put back on the last line, so the result keeps the
        // caller's transparency.
        int alpha = Color.alpha(color);
        int blend = ColorOps.withAlpha(color, 255);
        int base = ThemeColors.blendColors(opacity, blend, this.overlayColor);
        // The accent is added only when some overlay was applied and an accent color is set, so at
        // zero elevation no accent is added.
        if (opacity > 0.0f && this.accentColor != 0) {
            base =
                    ColorOps.compositeColors(
                            ColorOps.withAlpha(this.accentColor, ACCENT_ALPHA), base);
        }
        return ColorOps.withAlpha(base, alpha);
    }
}
