/*
 * Sets the log filter state: classId 0 clears it to null, 1 selects "dns" and any other value
 * selects "conn".
 */
package screens;

import Q.MutableState;
import kotlin.Unit;

public final class FilterSetter implements D1.Function0 {
    public final int classId;
    public final MutableState filterState;

    public FilterSetter(MutableState mutableState, int classId) {
        this.classId = classId;
        this.filterState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // A null filter matches neither "dns" nor "conn", so both LogQuery branches return
                // an empty list.
                this.filterState.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.filterState.setValue("dns");
                return Unit.INSTANCE;
            default:
                this.filterState.setValue("conn");
                return Unit.INSTANCE;
        }
    }
}
