package Q;

import compose.host.Host;
import compose.host.Node;

/**
 * Stand-in for Compose's ComposerImpl (not Jetpack Compose). It runs every composable body (getSkipping is always
 * false), keeps remembered values by position within groups found by (key, occurrence), and collects the emitted
 * nodes for the host to draw as Android views.
 */
public class p_2 {
    /** inserting: the current group is new in this pass. */
    public boolean O;
    /** compoundKeyHash of the current group. */
    public int P;
    /** The app's readable names of O and P, kept equal to them. */
    public boolean inserting;
    public int compoundKeyHash;
    /** parentContext; b.h() is the coroutine context of effects. */
    public final Host b;
    final compose.host.Slots slots;

    public p_2(Host host) {
        this.b = host;
        this.slots = new compose.host.Slots(this);
    }

    public compose.host.Slots slots() {
        return slots;
    }

    // groups

    /** startReplaceGroup. */
    public void Q(int key) {
        slots.start(key);
    }

    /** startReplaceableGroup. */
    public void R(int key) {
        slots.start(key);
    }

    /** startRestartGroup. */
    public p_2 S(int key) {
        slots.start(key);
        return this;
    }

    /** end(isNode): endNode when true, else endGroup. */
    public void p(boolean node) {
        if (node) {
            slots.endNode();
        } else {
            slots.end();
        }
    }

    /** endRestartGroup: the scope whose d gets the restart lambda (the host recomposes from the root). */
    public r0_2 r() {
        slots.end();
        // A new scope is returned even when the group read no state, where Compose returns null.
        return new r0_2();
    }

    /** getSkipping: never, every body runs. */
    public boolean x() {
        return false;
    }

    /** skipToGroupEnd. */
    public void L() {
    }

    // remembered values

    /** rememberedValue. */
    public Object G() {
        return slots.next();
    }

    /** updateRememberedValue. */
    public void a0(Object value) {
        slots.update(value);
    }

    /** changed(Object). */
    public boolean f(Object value) {
        return slots.changed(value, false);
    }

    /** changedInstance. */
    public boolean h(Object value) {
        return slots.changed(value, true);
    }

    /** changed(int). */
    public boolean d(int value) {
        return slots.changed(value, false);
    }

    /** changed(boolean). */
    public boolean g(boolean value) {
        return slots.changed(value, false);
    }

    /** changed(long). */
    public boolean e(long value) {
        return slots.changed(value, false);
    }

    // nodes

    /** startReusableNode: a node group whose node the following setters fill. */
    public void U() {
        slots.startNode(125);
    }

    /** createNode. */
    public void l(Object factory) {
    }

    /** useNode. */
    public void d0() {
    }

    /** Starts a node group (for leaf composables) and returns its node. */
    public Node startNode(int key) {
        return slots.startNode(key);
    }

    /** The node being filled. */
    public Node node() {
        return slots.node();
    }

    // locals

    /** currentCompositionLocalMap. */
    public n0_2 m() {
        return slots.locals();
    }

    /** consume(local). */
    public Object k(Object local) {
        return slots.consume(local);
    }

    // the app's readable names of the members above

    public void end(boolean node) {
        p(node);
    }

    public Object rememberedValue() {
        return G();
    }

    public void updateRememberedValue(Object value) {
        a0(value);
    }

    public void startReplaceableGroup(int key) {
        Q(key);
    }

    public boolean changed(Object value) {
        return f(value);
    }

    public boolean changed(int value) {
        return d(value);
    }

    public boolean changed(boolean value) {
        return g(value);
    }

    public boolean changed(long value) {
        return e(value);
    }

    public boolean changedInstance(Object value) {
        return h(value);
    }

    public boolean getSkipping() {
        return x();
    }

    public void skipToGroupEnd() {
        L();
    }

    public void startReusableNode() {
        U();
    }

    public void createNode(Object factory) {
        l(factory);
    }

    public void useNode() {
        d0();
    }

    public n0_2 currentCompositionLocalMap() {
        return m();
    }
}
