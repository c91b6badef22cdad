// Stand-in for the readable alias errors.UnmatchedBranchException of N1.o_2 (the real kotlin.NoWhenBranchMatchedException).
package errors;

public final class UnmatchedBranchException extends N1.o_2 {}
