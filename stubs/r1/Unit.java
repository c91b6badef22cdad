// Stand-in for the readable alias r1.Unit: hands on to the real kotlin.Unit (INSTANCE).
package r1;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}
