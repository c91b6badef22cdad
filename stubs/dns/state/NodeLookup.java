// Stand-in for renamed library internals (a Compose node lookup under an own-looking name): with no node tree here, a node finds itself.
package dns.state;

public final class NodeLookup {
    private NodeLookup() {}

    public static Object find(TargetNode node) {
        return node;
    }
}
