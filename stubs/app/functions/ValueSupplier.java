// Stand-in for the readable alias app.functions.ValueSupplier of D1.a_2 (kotlin.jvm.functions.Function0): implementors write get().
package app.functions;

public interface ValueSupplier extends D1.a_2 {
    Object get();

    @Override
    default Object a() {
        return get();
    }
}
