// Stand-in for the readable alias functions.BinaryOperation of D1.e_2 (kotlin.jvm.functions.Function2).
package functions;

public interface BinaryOperation extends D1.Function2 {}
