package Q;

/** Stand-in: the app's name for MutableIntState, read and written as Q.g0_2 g()/h(int). */
public interface MutableIntState extends R0_2 {
    int g();

    void h(int value);

    default int getIntValue() {
        return g();
    }

    default void setIntValue(int value) {
        h(value);
    }
}
