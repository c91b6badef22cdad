/*
 * Button content lambda that emits one text label, chosen by the resume flag given at
 * construction.
 */
package screens;

import N.U0;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonLabelContent implements Function3 {
    public final boolean resume;

    public ButtonLabelContent(boolean resume) {
        this.resume = resume;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        B.W_2 button = (B.W_2) obj;
        Q.p_2 composer = (Q.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // A null receiver throws here, before any text is emitted.
        Intrinsics.checkNotNullParameter(button, "$this$Button");
        // Mask 17 keeps bits 0 and 4 of the third argument. composer.L() runs only when they equal
        // 16 and composer.x() returns true. For example, 16 and 18 both give 16 and can take that
        // path, while 17 gives 17 and always emits the label.
        if ((intValue & 17) != 16 || !composer.x()) {
            U0.b(this.resume ? "לחדש" : "השהיה ל-10 דקות", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.L();
        }
        return Unit.INSTANCE;
    }
}
