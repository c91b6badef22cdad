// Stand-in for foundation's DefaultDebugIndication (not Jetpack Compose); f is LocalIndication's default factory.
package x;

import kotlin.jvm.functions.Function0;

public final class Q_2 implements O_2 {
    public static final Q_2 INSTANCE = new Q_2();
    public static final Function0<Object> f = () -> INSTANCE;

    private Q_2() {}
}
