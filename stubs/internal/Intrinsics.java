// Stand-in for the readable alias internal.Intrinsics of E1.j_2: hands on to the real kotlin.jvm.internal.Intrinsics.
package internal;

public final class Intrinsics extends E1.Intrinsics {}
