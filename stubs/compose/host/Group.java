package compose.host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for a group of Compose's slot table: remembered values kept by position, child groups by key. */
final class Group {
    final Group parent;
    final int hash;
    final List<Object> slots = new ArrayList<>();
    final Map<String, Group> children = new HashMap<>();
    final Map<Integer, Integer> seen = new HashMap<>();
    boolean inserting = true;
    int pass;
    int cursor;
    int lastRead = -1;

    Group(Group parent, int hash) {
        this.parent = parent;
        this.hash = hash;
    }

    /** Starts a pass over this group: the child with key found the n-th time, made when missing. */
    Group child(int key, int pass) {
        Integer n = seen.merge(key, 1, Integer::sum);
        String id = key + "#" + n;
        Group g = children.get(id);
        if (g == null) {
            g = new Group(this, Integer.rotateLeft(hash, 3) ^ key ^ (n - 1));
            children.put(id, g);
        } else {
            g.inserting = false;
        }
        g.pass = pass;
        g.cursor = 0;
        g.lastRead = -1;
        g.seen.clear();
        return g;
    }

    /** Drops children not visited in this pass, telling their remembered values they are forgotten. */
    void prune(int pass, List<Remembered> forgotten) {
        children.values().removeIf(g -> {
            if (g.pass != pass) {
                g.forget(forgotten);
                return true;
            }
            return false;
        });
    }

    void forget(List<Remembered> forgotten) {
        for (Group g : children.values()) {
            g.forget(forgotten);
        }
        for (Object o : slots) {
            if (o instanceof Remembered) {
                forgotten.add((Remembered) o);
            }
        }
    }
}
