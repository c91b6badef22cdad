// Stand-in for the readable alias app.functions.Function0 of D1.a_2 (kotlin.jvm.functions.Function0).
package app.functions;

public interface Function0 extends D1.Function0 {}
