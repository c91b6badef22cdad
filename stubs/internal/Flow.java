// Stand-in for the readable alias internal.Flow of E1.k_2 (the real kotlin.jvm.internal.Lambda; the name is misleading).
package internal;

public abstract class Flow extends E1.k_2 {
    public Flow(int arity) {
        super(arity);
    }
}
