/*
 * Node whose c method runs the stored content block on the scope, then calls scope.a().
 */
package shield.ui.util;

import flow.n_2;

import x0.F_2;
import x0.o_2;

public final class ContentDrawNode extends n_2 implements o_2 {
    public D1.c_2 content;

    @Override // x0.o_2
    public final void c(F_2 scope) {
        this.content.j(scope);
        scope.a();
    }
}
