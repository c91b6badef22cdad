package Q;

/** Stand-in for MutableIntState: g() = intValue, h(v) sets it. */
public interface g0_2 extends MutableIntState, c0_2 {
}
