// Stand-in for material3 CardColors (not Jetpack Compose).
package N;

public final class s_2 {
    public final long a;
    public final long b;
    public final long c;
    public final long d;

    public s_2(long container, long content, long disabledContainer, long disabledContent) {
        this.a = container;
        this.b = content;
        this.c = disabledContainer;
        this.d = disabledContent;
    }
}
