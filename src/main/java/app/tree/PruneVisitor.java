/*
 * One callback class whose j does one of two jobs, chosen by mode: the three-argument constructor
 * sets mode 0 and the one-argument constructor sets mode 1. Mode 0 steers a walk over
 * DragTargetNode objects. Mode 1 stops a walk at the first r0.k_2 whose r is true and sets the
 * shared flag's d to false.
 */
package app.tree;

import C.w_2;

import D1.c_2;

import E1.k_2;
import E1.q_2;

import x0.q0_2;

public final class PruneVisitor extends k_2 implements c_2 {
    public final int mode;
    public final q_2 state;

    public PruneVisitor(w_2 event, DragTargetNode node, q_2 flag) {
        super(1);
        this.mode = 0;
        this.state = flag;
    }

    public PruneVisitor(q_2 flag) {
        super(1);
        this.mode = 1;
        this.state = flag;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.mode) {
            case 0:
                DragTargetNode dragTargetNode = (DragTargetNode) obj;
                // only attached nodes are visited further
                if (dragTargetNode.p) {
                    q_2 flag = this.state;
                    flag.d = flag.d;
                    return q0_2.ContinueTraversal;
                }
                return q0_2.SkipSubtreeAndContinueTraversal;
            default:
                // Cancelling means no later node is visited, so once state.d is set to false here,
                // this walk does not change it again.
                if (((r0.k_2) obj).r) {
                    this.state.d = false;
                    return q0_2.CancelTraversal;
                } else {
                    return q0_2.ContinueTraversal;
                }
        }
    }
}
