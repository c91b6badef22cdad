/*
 * Returns a constant from a(): kind 0 gives Boolean.FALSE and any other kind gives r1.m_2.a. FALSE
 * and UNIT are shared instances of kinds 0 and 1.
 */
package dns.state;

public final class ConstantFunction extends E1.k_2 implements D1.a_2 {
    public static final ConstantFunction FALSE = new ConstantFunction(0,0);
    public static final ConstantFunction UNIT = new ConstantFunction(0,1);
    public final int kind;

    public ConstantFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                return Boolean.FALSE;
            }
            default: {
                return r1.m_2.a;
            }
        }
    }
}
