// Stand-in for the shrunk name E1.u_2: kotlin.jvm.internal.Ref.ObjectRef (d = element).
package E1;

public final class u_2 {
    public Object d;
}
