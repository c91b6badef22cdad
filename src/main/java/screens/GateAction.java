/*
 * Writes a fixed index into a shared gate state when invoked; both classId branches do the same,
 * so classId never changes the value written.
 */
package screens;

import Q.MutableIntState;
import kotlin.Unit;

public final class GateAction implements D1.Function0 {
    public final int classId;
    /**
     * The value written; LogQuery reads 1 as blocked only and 2 as allowed only.
     */
    public final int index;
    public final MutableIntState $gate;

    public GateAction(int index, MutableIntState gate, int classId) {
        this.classId = classId;
        this.index = index;
        this.$gate = gate;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$gate.setIntValue(this.index);
                return Unit.INSTANCE;
            default:
                this.$gate.setIntValue(this.index);
                return Unit.INSTANCE;
        }
    }
}
