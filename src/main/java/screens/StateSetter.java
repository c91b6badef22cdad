/*
 * Writes a callback argument into one shared MutableState. classId 2 takes a Boolean and every
 * other value takes a String, so the field named searchState also holds a plain flag for branch 2.
 */
package screens;

import Q.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StateSetter implements D1.Function1 {
    public final int classId;
    public final MutableState searchState;

    public StateSetter(MutableState mutableState, int classId) {
        this.classId = classId;
        this.searchState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Branches 0, 1, 3, 4 and the default behave identically, so only the classId passed by
        // the caller tells them apart.
        switch (this.classId) {
            case 0:
                String str = (String) obj;
                // Rejects a null String before the state changes, so these branches never write
                // null into the state.
                Intrinsics.checkNotNullParameter(str, "it");
                this.searchState.setValue(str);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                this.searchState.setValue(str2);
                return Unit.INSTANCE;
            case 2:
                Boolean value = (Boolean) obj;
                // Unboxing throws on a null Boolean, so null never reaches the state.
                value.booleanValue();
                this.searchState.setValue(value);
                return Unit.INSTANCE;
            case 3:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                this.searchState.setValue(str3);
                return Unit.INSTANCE;
            case 4:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "it");
                this.searchState.setValue(str4);
                return Unit.INSTANCE;
            default:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "it");
                this.searchState.setValue(str5);
                return Unit.INSTANCE;
        }
    }
}
