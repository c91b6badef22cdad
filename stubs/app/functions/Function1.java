// Stand-in for the readable alias app.functions.Function1 of D1.c_2 (kotlin.jvm.functions.Function1).
package app.functions;

public interface Function1 extends D1.Function1 {}
