// Stand-in for the readable alias app.tuples.SensorSnapshot: kotlin.Triple under its readable field names.
package app.tuples;

public final class SensorSnapshot {
    public final Object first;
    public final Object second;
    public final Object third;

    public SensorSnapshot(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
