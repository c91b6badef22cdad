/*
 * Takes an index, looks it up in items, and returns null in every variant.
 */
package screens;

import java.util.List;

public final class ListItemGetter extends E1.k_2 implements D1.c_2 {
    public final int variant;
    public final List items;

    public ListItemGetter(int variant, List list) {
        super(1);
        this.variant = variant;
        this.items = list;
    }

    @Override
    public final Object j(Object obj) {
        int i = this.variant;
        // All seven branches perform the same lookup and return null whatever the variant. An
        // index outside the list throws from List.get.
        int index = ((Number) obj).intValue();
        switch (i) {
            case 0:
                this.items.get(index);
                return null;
            case 1:
                this.items.get(index);
                return null;
            case 2:
                this.items.get(index);
                return null;
            case 3:
                this.items.get(index);
                return null;
            case 4:
                this.items.get(index);
                return null;
            case 5:
                this.items.get(index);
                return null;
            default:
                this.items.get(index);
                return null;
        }
    }
}
