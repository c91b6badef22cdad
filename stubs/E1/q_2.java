// Stand-in for the shrunk name E1.q_2: kotlin.jvm.internal.Ref.BooleanRef (d = element).
package E1;

public final class q_2 {
    public boolean d;
}
