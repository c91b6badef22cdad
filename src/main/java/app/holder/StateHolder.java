/*
 * Holds one static S0_2 built around the null-returning EmptyValue.EMPTY function.
 */
package app.holder;

import Q.S0_2;

public abstract class StateHolder {
    public static final S0_2 holder = new S0_2(EmptyValue.EMPTY);
}
