package dns.state;

import H.o0_2;

import t.C_2;

public final class NodeInvalidator {
    public final o0_2 scheduler;
    public final MethodReference root;
    public final C_2 aNodes = new C_2();
    public final C_2 bNodes = new C_2();
    public final C_2 cNodes = new C_2();
    public final C_2 dNodes = new C_2();

    public NodeInvalidator(o0_2 scheduler, MethodReference root) {
        this.scheduler = scheduler;
        this.root = root;
    }

    public final boolean hasPending() {
        // dNodes is not counted as pending.
        return this.aNodes.h() || this.cNodes.h() || this.bNodes.h();
    }

    // Schedules a single invalidation pass when the first pending node is added.
    public final void markDirty(C_2 nodes, Object node) {
        // A pass is queued only when the a, b and c sets together hold exactly one node; nodes
        // added later wait for that pass, and dNodes never triggers one.
        if (nodes.a(node) && this.aNodes.d + this.bNodes.d + this.cNodes.d == 1) {
            this.scheduler.j(new MethodReference(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 0) {
                @Override
                public Object a() {
                    invalidateNodes();
                    return r1.m_2.a;
                }
            });
        }
    }

    // The pass: the pending nodes are taken and the owner's state is invalidated through root.
    public final void invalidateNodes() {
        this.aNodes.clear();
        this.bNodes.clear();
        this.cNodes.clear();
        this.dNodes.clear();
        this.root.a();
    }
}
