package androidx.appcompat.widget;

/** A chart series: c is its name, d its values and e its colour. */
public class n4_2 {
    public String c;
    public Object[] d;
    public String e;

    public n4_2(int mode) {
    }
}
