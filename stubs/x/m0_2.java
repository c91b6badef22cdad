// Stand-in for foundation's ScrollState (not Jetpack Compose): the ScrollView keeps the position.
package x;

public final class m0_2 implements z.k0_2 {
    /** The internal interaction source. */
    public final A.l_2 c = new A.l_2();
}
