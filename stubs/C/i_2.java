// Stand-in for foundation's LazyListScope (not Jetpack Compose): records the items, then composes all of them.
package C;

import compose.host.Fn;

import java.util.ArrayList;
import java.util.List;

public final class i_2 {
    private static final c_2 ITEM_SCOPE = new c_2() {};

    /** Per item: {index or null for item{}, key function, content}. */
    private final List<Object[]> items = new ArrayList<>();

    /** item$default(scope, content): content(itemScope, composer, changed). */
    public static void a(i_2 scope, Object content) {
        scope.items.add(new Object[] {null, null, content});
    }

    /** items(count, key, contentType, itemContent): itemContent(itemScope, index, composer, changed). */
    public void b(int count, Object key, Object contentType, Object itemContent) {
        for (int i = 0; i < count; i++) {
            // contentType is dropped here, whereas LazyColumn uses it to reuse compositions
            // between items of the same type.
            items.add(new Object[] {i, key, itemContent});
        }
    }

    /** LazyColumn's body: runs content on a new scope and composes every item in a group keyed by its key. */
    public static void compose(Object content, Object composerArg) {
        Q.p_2 composer = (Q.p_2) composerArg;
        i_2 scope = new i_2();
        Fn.call(content, scope);
        int n = 0;
        for (Object[] item : scope.items) {
            Object key = item[1] != null ? Fn.call(item[1], item[0]) : n;
            n++;
            composer.Q(String.valueOf(key).hashCode());
            if (item[0] == null) {
                Fn.call(item[2], ITEM_SCOPE, composer, 0);
            } else {
                Fn.call(item[2], ITEM_SCOPE, item[0], composer, 0);
            }
            composer.p(false);
        }
    }
}
