/*
 * Implements b_2 by forwarding A and e to the density of the current provider. That provider
 * starts as DefaultDensityProvider.EMPTY and can be replaced.
 */
package shield.ui.util;

import C.w_2;
import S0.b_2;

public final class DensityScopeImpl implements b_2 {
    public DensityProvider provider = DefaultDensityProvider.EMPTY;
    public w_2 node;

    @Override // S0.b_2
    public final float A() {
        return this.provider.getDensity().A();
    }

    @Override // S0.b_2
    public final float e() {
        return this.provider.getDensity().e();
    }

    public final w_2 createMeasureNode(D1.c_2 block) {
        // Stores the block in the new w_2's e field and keeps the node in this.node, so each call
        // replaces the node kept by the previous one.
        w_2 result = new w_2(18, false);
        result.e = (E1.k_2) block;
        this.node = result;
        return result;
    }
}
