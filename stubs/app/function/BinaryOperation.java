// Stand-in for the readable alias app.function.BinaryOperation of D1.e_2 (kotlin.jvm.functions.Function2): implementors write apply(p1, p2).
package app.function;

public interface BinaryOperation extends D1.e_2 {
    Object apply(Object p1, Object p2);

    @Override
    default Object f(Object p1, Object p2) {
        return apply(p1, p2);
    }
}
