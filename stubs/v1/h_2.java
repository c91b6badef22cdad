// Stand-in for the shrunk name v1.h_2: the real kotlin.coroutines.CoroutineContext (j = minusKey, t = get).
package v1;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public interface h_2 extends CoroutineContext {
    /** minusKey */
    default h_2 j(CoroutineContext.Key key) {
        return of(minusKey(d_2.real(key)));
    }

    /** get */
    default CoroutineContext.Element t(CoroutineContext.Key key) {
        return get(d_2.real(key));
    }

    /** The given real context under this type. */
    static h_2 of(CoroutineContext context) {
        if (context instanceof h_2) return (h_2) context;
        // Every empty context maps to the one i_2.d.
        if (context == EmptyCoroutineContext.INSTANCE) return i_2.d;
        return new Of(context);
    }

    /** A real context seen as an h_2: every call hands on to it. */
    class Of implements h_2 {
        public final CoroutineContext real;

        public Of(CoroutineContext real) {
            this.real = real;
        }

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return real.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return real.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            // An Of argument is unwrapped first; the result comes back as the real context, not as
            // an h_2.
            return real.plus(context instanceof Of ? ((Of) context).real : context);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return real.minusKey(key);
        }

        @Override
        public boolean equals(Object other) {
            // Equal to the wrapped context itself and to any Of around an equal one.
            return other instanceof Of ? real.equals(((Of) other).real) : real.equals(other);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
