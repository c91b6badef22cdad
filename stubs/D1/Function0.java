// Stand-in for the readable alias D1.Function0 of D1.a_2 (kotlin.jvm.functions.Function0): implementors write invoke().
package D1;

public interface Function0 extends a_2 {
    @Override
    Object invoke();

    @Override
    default Object a() {
        return invoke();
    }
}
