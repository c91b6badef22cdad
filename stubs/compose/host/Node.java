package compose.host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Compose's layout node: what one composition pass emitted, later drawn as an Android view. */
public final class Node {
    /** "column", "row", "box", "text"...; a layout node gets its kind from its measure policy. */
    public String kind;
    public final Map<String, Object> props = new HashMap<>();
    public Object modifier;
    public Object policy;
    /** LocalLayoutDirection is Rtl here. */
    public boolean rtl;
    public final List<Node> children = new ArrayList<>();

    /** The kind to draw: the given one, else the measure policy's, else a box. */
    public String kind() {
        if (kind != null) {
            return kind;
        }
        return policy instanceof Kind ? ((Kind) policy).kind() : "box";
    }

    /** A measure policy that names the layout it stands for. */
    public interface Kind {
        String kind();

        /** Sets what the policy decides (orientation, spacing, alignment) on the node's view. */
        default void apply(android.view.View view) {}
    }
}
