/*
 * Clears activeChild on each DragTargetNode a walk reaches, skipping the subtree of any node whose
 * d.p is false, so nodes below it keep their value.
 */
package app.tree;

import D1.c_2;

import E1.k_2;

import x0.q0_2;

public final class ResetDragVisitor extends k_2 implements c_2 {
    public ResetDragVisitor(int i) {
        super(i);
    }

    @Override
    public final Object j(Object obj) {
        DragTargetNode dragTargetNode = (DragTargetNode) obj;
        if (!dragTargetNode.d.p) {
            return q0_2.SkipSubtreeAndContinueTraversal;
        }
        dragTargetNode.activeChild = null;
        return q0_2.ContinueTraversal;
    }
}
