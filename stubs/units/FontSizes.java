// Stand-in alias of Compose's TextUnitKt.sp (G1.a_2.U).
package units;

public final class FontSizes {
    private FontSizes() {}

    public static long size(int sp) {
        return G1.a_2.U(sp);
    }

    public static long fontSize(int sp) {
        return G1.a_2.U(sp);
    }
}
