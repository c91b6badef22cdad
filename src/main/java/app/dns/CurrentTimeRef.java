/*
 * Wraps System.currentTimeMillis as a callable object: a() returns the current time in
 * milliseconds boxed as a Long, and CURRENT_TIME is the shared instance.
 */
package app.dns;

public final class CurrentTimeRef extends E1.h_2 implements D1.a_2 {
    public static final CurrentTimeRef CURRENT_TIME = new CurrentTimeRef(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object a() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
