/*
 * Draws a bar chart of daily DNS counts on a canvas, with one slot per DayStat holding a query bar
 * and a blocked bar, both scaled against total.
 */
package screens;

import app.db.DayStat;
import kotlin.Unit;
import shield.ui.util.ShieldUiKt;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BarChartDraw implements D1.Function1 {
    public final List items;
    public final long total;

    public BarChartDraw(List list, long total) {
        this.items = list;
        this.total = total;
    }

    @Override
    public final Object invoke(Object obj) {
        l0.DrawScope scope = (l0.DrawScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        // Splits the i0.Size.d extent evenly: 280 over 7 items gives 40, so each bar is 28 wide
        // (70%) and starts 6 in (15%), centred in its slot.
        float slotWidth = i0.Size.d(scope.d()) / this.items.size();
        Iterator it = this.items.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                s1.k_2.a0();
                throw null;
            }
            DayStat dayStat = (DayStat) next;
            // Items are laid out from the right edge leftwards
            float x = i0.Size.d(scope.d()) - (i2 * slotWidth);
            long j = this.total;
            // Heights are fractions of the i0.Size.b extent: with extent 200, 30 queries and a
            // total of 60, the bar is 100 tall, and its top sits at extent minus height so it
            // rests on the bottom.
            float totalHeight = (i0.Size.b(scope.d()) * dayStat.dnsQueries) / j;
            float blockedHeight = (i0.Size.b(scope.d()) * dayStat.dnsBlocked) / j;
            l0.DrawScope.j(scope, j0.r_2.b(0.18f, ShieldComponents.accentColor), ShieldUiKt.packOffset((0.15f * slotWidth) + x, i0.Size.b(scope.d()) - totalHeight), ShieldUiKt.packSize(slotWidth * 0.7f, totalHeight), 120);
            // Drawn after the query bar, so the blocked part sits on top of it.
            l0.DrawScope.j(scope, ShieldComponents.dangerColor, ShieldUiKt.packOffset((0.15f * slotWidth) + x, i0.Size.b(scope.d()) - blockedHeight), ShieldUiKt.packSize(slotWidth * 0.7f, blockedHeight), 120);
            i = i2;
        }
        return Unit.INSTANCE;
    }
}
