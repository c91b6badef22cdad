// Stand-in for the readable alias base.Unit: hands on to the real kotlin.Unit (INSTANCE).
package base;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}
