/*
 * Fixed DensityProvider with one shared EMPTY instance. Its density is a c_2 built from 1.0f and
 * 1.0f, its layout direction is k_2.Ltr, and its packed size is a constant long.
 */
package shield.ui.util;

import S0.b_2;
import S0.c_2;
import S0.k_2;

public final class DefaultDensityProvider implements DensityProvider {
    public static final DefaultDensityProvider EMPTY;
    public static final c_2 UNIT_DENSITY;

    static {
        EMPTY = new DefaultDensityProvider();
        // A single c_2 instance is created here, and getDensity returns that same object on every
        // call.
        UNIT_DENSITY = new c_2(1.0f, 1.0f);
    }

    @Override // shield.ui.util.DensityProvider
    public final b_2 getDensity() {
        return UNIT_DENSITY;
    }

    @Override // shield.ui.util.DensityProvider
    public final k_2 getLayoutDirection() {
        return k_2.Ltr;
    }

    @Override // shield.ui.util.DensityProvider
    public final long getPackedSize() {
        return 9205357640488583168L;
    }
}
