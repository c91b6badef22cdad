// Stand-in for material3 ButtonColors (not Jetpack Compose).
package N;

/**
 * Holds no disabled colours, unlike material3 ButtonColors.
 */
public final class i_2 {
    public final long container;
    public final long content;

    public i_2(long container, long content) {
        this.container = container;
        this.content = content;
    }
}
