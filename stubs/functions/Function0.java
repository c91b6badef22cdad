// Stand-in for the readable alias functions.Function0 of D1.a_2 (kotlin.jvm.functions.Function0).
package functions;

public interface Function0 extends D1.Function0 {}
