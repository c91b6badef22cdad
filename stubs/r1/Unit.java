// Stand-in for the readable alias r1.Unit of r1.m_2 (kotlin.Unit); the app uses it as a type, so it is its own class.
package r1;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
