// Stand-in for the R8 lambda group of LazyColumn item keys (not Jetpack Compose): index -> key(list[index]).
package B;

import java.util.List;

public final class d0_2 extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Object keyFn;
    public final int id;
    public final List<?> list;

    public d0_2(Object keyFn, int id, List<?> list) {
        super(1);
        this.keyFn = keyFn;
        this.id = id;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        return compose.host.Fn.call(keyFn, list.get((Integer) index));
    }
}
