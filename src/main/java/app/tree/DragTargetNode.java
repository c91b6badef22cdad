/*
 * Routes a drag among nested drag-target nodes, with activeChild recording which child currently
 * holds the drag. dispatchDragEvent picks a target from the event position, sends enter and exit
 * notices when the target changes, and forwards the event down. dispatchDragLocation, dispatchDrop
 * and dragEntered pass straight to activeChild, and dragExited does the same before clearing it.
 * q0 and dragExited both clear activeChild, so the next event starts a fresh search.
 */
package app.tree;

import B.L_2;

import C.w_2;

import E1.j_2;
import E1.u_2;

import android.view.DragEvent;

import flow.n_2;

import x0.f_2;
import x0.l_2;
import x0.r0_2;

public final class DragTargetNode extends n_2 implements r0_2, l_2 {
    /**
     * Child that took the last drag event, or null; reassigned at the end of every
     * dispatchDragEvent.
     */
    public DragTargetNode activeChild;

    public final void dispatchDragEvent(w_2 event) {
        DragTargetNode target;
        DragTargetNode current = this.activeChild;
        // the current child keeps the drag while the position stays inside it
        boolean stillInside = false;
        if (current != null) {
            DragEvent dragEvent = (DragEvent) event.e;
            stillInside = a.a_2.k(current, g0.d_2.f(dragEvent.getX(), dragEvent.getY()));
        }
        if (stillInside) {
            target = current;
        } else {
            // The search runs only when this.d.p holds; otherwise no child can take the drag.
            // result.d is read after f_2.x returns and taken as the found target.
            r0_2 found;
            if (!this.d.p) {
                found = null;
            } else {
                u_2 result = new u_2();
                f_2.x(this, new L_2(result, this, event, 8));
                found = (r0_2) result.d;
            }
            target = (DragTargetNode) found;
        }
        // Four cases: a first target is entered; losing every target exits the old one; a switch
        // enters the new target before exiting the old one; the same target just receives the
        // event again.
        if (target != null && current == null) {
            target.dragEntered(event);
            target.dispatchDragEvent(event);
        } else if (target == null && current != null) {
            current.dragExited(event);
        } else if (!j_2.a(target, current)) {
            if (target != null) {
                target.dragEntered(event);
                target.dispatchDragEvent(event);
            }
            if (current != null) {
                current.dragExited(event);
            }
        } else if (target != null) {
            target.dispatchDragEvent(event);
        }
        this.activeChild = target;
    }

    public final void dispatchDragLocation(w_2 event) {
        DragTargetNode dragTargetNode = this.activeChild;
        if (dragTargetNode != null) {
            dragTargetNode.dispatchDragLocation(event);
        }
    }

    @Override
    public final Object I() {
        return DragTargetKey.INSTANCE;
    }

    @Override
    public final void q0() {
        this.activeChild = null;
    }

    public final boolean dispatchDrop(w_2 event) {
        DragTargetNode dragTargetNode = this.activeChild;
        if (dragTargetNode == null) {
            return false;
        }
        // Returns false when no child holds the drag, so the drop is not taken.
        return dragTargetNode.dispatchDrop(event);
    }

    public final void dragEntered(w_2 event) {
        DragTargetNode dragTargetNode = this.activeChild;
        if (dragTargetNode != null) {
            dragTargetNode.dragEntered(event);
        }
    }

    public final void dragExited(w_2 event) {
        DragTargetNode dragTargetNode = this.activeChild;
        if (dragTargetNode != null) {
            dragTargetNode.dragExited(event);
        }
        // Cleared after the exit is passed down, so the next event searches again.
        this.activeChild = null;
    }
}
