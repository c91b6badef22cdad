// Stand-in for renamed library internals (a Compose node-properties builder under an own-looking name): the flag that setFlag sets.
package dns.state;

public class NodeProperties {
    public boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
