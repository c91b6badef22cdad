// Stand-in for the shrunk name D1.a_2: the real kotlin.jvm.functions.Function0, invoke() handing on to a().
package D1;

public interface a_2 extends kotlin.jvm.functions.Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
