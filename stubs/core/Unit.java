// Stand-in for the readable alias core.Unit: hands on to the real kotlin.Unit (INSTANCE).
package core;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}
