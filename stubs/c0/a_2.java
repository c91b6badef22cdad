/*
 * Unlike Compose, which hands a modifier with no composed part back as is, d always rebuilds it as
 * a new chain.
 */
package c0;

import compose.host.Chain;
import compose.host.Fn;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for ComposedModifierKt: b = composed(modifier, factory), d = materialize(composer, modifier). */
public final class a_2 {
    private a_2() {}

    /** A modifier made by a composable factory (modifier, composer, changed) when materialized. */
    static final class Composed implements o_2 {
        final Object factory;

        Composed(Object factory) {
            this.factory = factory;
        }
    }

    public static o_2 b(o_2 modifier, Object factory) {
        return modifier.e(new Composed(factory));
    }

    public static o_2 d(Q.p_2 composer, Object modifier) {
        List<Object> elements = new ArrayList<>();
        Chain.flatten(modifier, elements);
        o_2 out = l_2.a;
        for (Object e : elements) {
            if (e instanceof Composed) {
                composer.Q(0x48ae8da7);
                Object made = Fn.call(((Composed) e).factory, l_2.a, composer, 0);
                out = out.e(d(composer, made));
                composer.p(false);
            } else if (e instanceof o_2) {
                out = out.e((o_2) e);
            }
        }
        return out;
    }
}
