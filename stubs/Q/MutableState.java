package Q;

/** Stand-in: the app's name for MutableState; Q.c0_2 is the same type under its shrunk name. */
public interface MutableState extends R0_2 {
    void setValue(Object value);
}
