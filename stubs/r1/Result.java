// Stand-in for the readable alias r1.Result of kotlin.Result, for callers that test `instanceof Result.Failure`:
// its Failure is a type of every failure the app makes (r1.h_2).
package r1;

public final class Result {
    private Result() {}

    public interface Failure {}
}
