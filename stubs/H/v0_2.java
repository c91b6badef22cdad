// Stand-in for foundation's indication composed factory (not Jetpack Compose).
package H;

import androidx.compose.foundation.IndicationModifierElement;

public final class v0_2 extends E1.k_2 implements D1.f_2 {
    public final x.O_2 e;
    public final int f;
    public final A.k_2 g;

    public v0_2(x.O_2 indication, int id, A.k_2 interactionSource) {
        super(3);
        this.e = indication;
        this.f = id;
        this.g = interactionSource;
    }

    @Override
    public final Object e(Object receiver, Object composer, Object changed) {
        // Remembers nothing through the composer, so each call builds a new element.
        return new IndicationModifierElement(g, e);
    }
}
