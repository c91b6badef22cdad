// Stand-in for Compose's FontWeight (not Jetpack Compose): a weight from 100 to 900.
package L0;

public class k_2 {
    public static final k_2 f = new k_2(500);
    public static final k_2 h = new k_2(600);
    public static final k_2 i = new k_2(700);

    public final int weight;

    public k_2(int weight) {
        this.weight = weight;
    }
}
