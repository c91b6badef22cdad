/*
 * A Kotlin Function0 lambda whose invoke always returns null, shared through the single EMPTY
 * instance.
 */
package app.holder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyValue extends Lambda implements Function0 {
    public static final EmptyValue EMPTY = new EmptyValue(0);

    public EmptyValue(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
