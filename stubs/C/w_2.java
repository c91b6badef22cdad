// Stand-in for Compose's DragAndDropEvent class as R8 merged it (not Jetpack Compose): e = the payload (a DragEvent).
package C;

public final class w_2 {
    public final int id;
    public final boolean flag;
    public Object e;

    public w_2(int id, boolean flag) {
        this.id = id;
        this.flag = flag;
    }
}
