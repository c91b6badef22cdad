// Stand-in for renamed library internals (the default target constant of the Compose node machinery under an own-looking name).
package dns.state;

public final class NodeTarget {
    public static final NodeTarget DEFAULT = new NodeTarget();

    private NodeTarget() {}
}
