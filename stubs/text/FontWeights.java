// Stand-in alias of the FontWeight stand-in L0.k_2 (the same runtime type).
package text;

public final class FontWeights extends L0.k_2 {
    public static final FontWeights titleWeight = new FontWeights(L0.k_2.i.weight);

    private FontWeights(int weight) {
        super(weight);
    }
}
