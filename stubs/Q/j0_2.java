package Q;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Stand-in for SnapshotMutableStateImpl (not Jetpack Compose): a value that recomposes, from the root, every host
 * whose pass read it, when it is set to a value that is not equal. Also the int state of mutableIntStateOf.
 */
public class j0_2 implements c0_2, g0_2 {
    private Object value;
    private final Map<compose.host.Host, Boolean> readers = Collections.synchronizedMap(new WeakHashMap<>());

    public j0_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        compose.host.Host h = compose.host.Host.composing();
        if (h != null) {
            readers.put(h, Boolean.TRUE);
        }
        return value;
    }

    @Override
    public void setValue(Object v) {
        if (Objects.equals(value, v)) {
            return;
        }
        value = v;
        // Every host that ever read this state is invalidated, unlike Compose, which tracks only
        // the latest reads.
        for (compose.host.Host h : readers.keySet().toArray(new compose.host.Host[0])) {
            h.invalidate();
        }
    }

    @Override
    public int g() {
        return ((Number) getValue()).intValue();
    }

    @Override
    public void h(int v) {
        setValue(v);
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
