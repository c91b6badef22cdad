// Stand-in for the readable alias base.CharSequenceHolder of r1.f_2 (kotlin.Pair) under the field names one caller
// reads (text = first, count = second); every r1.f_2 is one.
package base;

public class CharSequenceHolder {
    public final Object text;
    public final Object count;

    public CharSequenceHolder(Object first, Object second) {
        this.text = first;
        this.count = second;
    }
}
