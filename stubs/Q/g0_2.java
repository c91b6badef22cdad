package Q;

/** Stand-in for MutableIntState: g() = intValue, h(v) sets it; like the real one it is also a MutableState. */
public interface g0_2 extends MutableIntState, c0_2 {
}
