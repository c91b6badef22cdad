// Stand-in for an androidx.collection constant (not the library).
package t;

public final class G_2 {
    public static final int a = 0;

    private G_2() {}
}
