package flow;

/** Stand-in for Modifier.Element. */
public interface m_2 extends c0.o_2 {
}
