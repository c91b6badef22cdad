/*
 * Node whose c method only runs the stored content block on the given scope.
 */
package shield.ui.util;

import flow.n_2;

import x0.F_2;
import x0.o_2;

public final class ContentNode extends n_2 implements o_2 {
    public D1.c_2 content;

    @Override // x0.o_2
    public final void c(F_2 scope) {
        this.content.j(scope);
    }
}
