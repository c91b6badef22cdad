/*
 * Supplies a packed size, a density object and a layout direction to callers.
 */
package shield.ui.util;

import S0.b_2;
import S0.k_2;

public interface DensityProvider {
    long getPackedSize();
    b_2 getDensity();
    k_2 getLayoutDirection();
}
