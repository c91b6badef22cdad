/*
 * Applies one of five fixed actions to its argument, chosen by kind; CLEAR through DEFAULT hold
 * kinds 0 to 4.
 */
package dns.state;

public final class StateAction extends E1.k_2 implements D1.c_2 {
    public static final StateAction CLEAR = new StateAction(1,0);
    public static final StateAction ROOT = new StateAction(1,1);
    public static final StateAction NODES = new StateAction(1,2);
    public static final StateAction SUMMARY = new StateAction(1,3);
    public static final StateAction DEFAULT = new StateAction(1,4);
    public final int kind;

    public StateAction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object j(Object arg) {
        switch (kind) {
            // Kind 0 sets the builder's flag to false and returns r1.m_2.a.
            case 0: {
                NodeProperties builder = (NodeProperties) arg;
                builder.setFlag(false);
                return r1.m_2.a;
            }
            // Kinds 1 and 2 both take a JobRequest and return NodeTarget.DEFAULT.
            case 1: {
                JobRequest request = (JobRequest) arg;
                int value = request.value;
                return NodeTarget.DEFAULT;
            }
            case 2: {
                var request = (JobRequest) arg;
                int value = request.value;
                return NodeTarget.DEFAULT;
            }
            // Kind 3 and every kind above it look the node up through NodeLookup.find; an argument
            // of the wrong type throws ClassCastException.
            case 3: {
                var node = (TargetNode) arg;
                return NodeLookup.find(node);
            }
            default: {
                var node = (TargetNode) arg;
                return NodeLookup.find(node);
            }
        }
    }
}
