// Stand-in for material3 SelectableChipColors (not Jetpack Compose).
package N;

/**
 * Only holds the colours; material3's choice of colour by enabled and selected state is absent
 * here.
 */
public final class C0_2 {
    public final long a, b, c, d, e, f, g, h, i, j, k, l, m;

    public C0_2(long container, long label, long leadingIcon, long trailingIcon, long disabledContainer,
            long disabledLabel, long disabledLeadingIcon, long disabledTrailingIcon, long selectedContainer,
            long disabledSelectedContainer, long selectedLabel, long selectedLeadingIcon, long selectedTrailingIcon) {
        this.a = container;
        this.b = label;
        this.c = leadingIcon;
        this.d = trailingIcon;
        this.e = disabledContainer;
        this.f = disabledLabel;
        this.g = disabledLeadingIcon;
        this.h = disabledTrailingIcon;
        this.i = selectedContainer;
        this.j = disabledSelectedContainer;
        this.k = selectedLabel;
        this.l = selectedLeadingIcon;
        this.m = selectedTrailingIcon;
    }
}
