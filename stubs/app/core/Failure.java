// Stand-in for the readable alias app.core.Failure of r1.h_2 (kotlin.Result.Failure): every r1.h_2 is one.
package app.core;

public interface Failure {}
