/*
 * Each group keeps its remembered values by position and finds a child by its key and how often
 * that key has come up under it in this pass, so two sibling groups with the same key keep
 * separate state; children a pass skips are dropped and their Remembered values queued in
 * forgotten.
 */
package compose.host;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Stand-in for Compose's slot table and applier: the group tree, the node being filled, the provided locals. */
public final class Slots {
    private final Q.p_2 composer;
    private final Group root = new Group(null, 0);
    private Group group = root;
    private final ArrayDeque<Node> nodes = new ArrayDeque<>();
    private final ArrayDeque<Locals> locals = new ArrayDeque<>();
    private final ArrayDeque<Group> nodeGroups = new ArrayDeque<>();
    private int pass;
    /** Values that left the composition and values that entered it in this pass, in order. */
    final List<Remembered> forgotten = new ArrayList<>();
    final List<Remembered> remembered = new ArrayList<>();

    public Slots(Q.p_2 composer) {
        this.composer = composer;
    }

    /** Starts a pass from the root: the returned node collects what the pass emits. */
    Node begin(Locals provided) {
        pass++;
        root.pass = pass;
        root.cursor = 0;
        root.lastRead = -1;
        root.seen.clear();
        root.inserting = pass == 1;
        group = root;
        nodes.clear();
        locals.clear();
        locals.push(provided);
        Node n = new Node();
        n.kind = "box";
        nodes.push(n);
        sync();
        return n;
    }

    void forgetAll(List<Remembered> out) {
        root.forget(out);
        root.children.clear();
        root.slots.clear();
    }

    void finish() {
        root.prune(pass, forgotten);
        group = root;
    }

    private void sync() {
        composer.O = group.inserting;
        composer.P = group.hash;
        composer.inserting = composer.O;
        composer.compoundKeyHash = composer.P;
    }

    public void start(int key) {
        group = group.child(key, pass);
        sync();
    }

    public void end() {
        group.prune(pass, forgotten);
        if (group.parent != null) {
            group = group.parent;
        }
        sync();
    }

    public Node startNode(int key) {
        start(key);
        Node n = new Node();
        n.rtl = consume(y0.g0_2.l) == S0.k_2.Rtl;
        nodes.peek().children.add(n);
        nodes.push(n);
        nodeGroups.push(group);
        return n;
    }

    public void endNode() {
        if (nodes.size() > 1) {
            nodes.pop();
        }
        // a node's own groups are closed by the caller; close up to the node's group
        Group g = nodeGroups.isEmpty() ? group : nodeGroups.pop();
        while (group != g && group.parent != null) {
            end();
        }
        end();
    }

    public Node node() {
        return nodes.peek();
    }

    // slots

    public Object next() {
        Group g = group;
        if (g.cursor < g.slots.size()) {
            g.lastRead = g.cursor;
            return g.slots.get(g.cursor++);
        }
        g.lastRead = -1;
        return Q.l_2.a;
    }

    public void update(Object value) {
        Group g = group;
        Object old = null;
        if (g.lastRead >= 0) {
            old = g.slots.set(g.lastRead, value);
            g.lastRead = -1;
        } else if (g.cursor < g.slots.size()) {
            old = g.slots.set(g.cursor++, value);
        } else {
            g.slots.add(value);
            g.cursor++;
        }
        if (old != value) {
            if (old instanceof Remembered) {
                forgotten.add((Remembered) old);
            }
            if (value instanceof Remembered) {
                remembered.add((Remembered) value);
            }
        }
    }

    public boolean changed(Object value, boolean identity) {
        Object old = next();
        // One call covers two Compose calls: identity true compares by reference as
        // changedInstance does, and false compares by equals as changed does.
        if (old == Q.l_2.a || (identity ? old != value : !Objects.equals(old, value))) {
            update(value);
            return true;
        }
        return false;
    }

    // locals

    public Q.n0_2 locals() {
        return locals.peek();
    }

    /** Pushes provided (local, value) over the current locals. */
    public void provide(Locals provided) {
        locals.push(new Locals(locals.peek(), provided.local, provided.value));
    }

    public void unprovide() {
        locals.pop();
    }

    public Object consume(Object local) {
        Object[] out = new Object[1];
        Locals l = locals.peek();
        if (l != null && l.find(local, out)) {
            return out[0];
        }
        return ((app.composition.ProvidableLocal) local).defaultValue();
    }
}
